/*
 * An OkHttp request body that streams either a byte array or a file in 1024-byte chunks. After
 * each chunk it calls the listener with the running byte count, the total length and a percentage.
 * The length is fixed at construction and returned as contentLength. setCancel may be called from
 * another thread to stop the write early, because the flag is volatile.
 */
package global.wemakeprice.com.network;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
    private static final int DEFAULT_BUFFER_SIZE = 1024;
    private final File mFile;
    private final byte[] mBytes;
    private final long mLenght;
    private ProgressRequestBody$UploadCallbacks mListener;
    private final MediaType mMediaType;
    private volatile boolean mCancel = false;

    public ProgressRequestBody(final File file, final MediaType contentType, ProgressRequestBody$UploadCallbacks listener) throws FileNotFoundException {
        // The length is taken from the file at construction time, not when the body is written.
        this(null, file, file.length(), contentType, listener);
    }

    public ProgressRequestBody(final byte[] bytes,
                               final MediaType contentType,
                               ProgressRequestBody$UploadCallbacks listener) {
        this(bytes, null, bytes.length, contentType, listener);
    }

    /**
     * One of bytes or file should be non-null. createInputStream uses bytes first, falls back to
     * file, and throws if both are null.
     */
    private ProgressRequestBody(final byte[] bytes,
                                final File file,
                                final long length,
                                final MediaType contentType,
                                ProgressRequestBody$UploadCallbacks listener) {
        mBytes = bytes;
        mFile = file;
        mLenght = length;
        mMediaType = contentType;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mMediaType;
    }

    @Override
    public long contentLength() throws IOException {
        return mLenght;
    }

    public void setCancel(boolean isCancel) {
        mCancel = isCancel;
    }

    @Override
    public synchronized void writeTo(BufferedSink sink) throws IOException {
        InputStream is = createInputStream();

        try {
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            long uploaded = 0;
            int read;
            // Cancel is checked only after each read, so the chunk just read is dropped rather
            // than sent. The method then returns normally with a shortened body.
            while ((read = is.read(buffer)) != -1 && !mCancel) {
                sink.write(buffer, 0, read);

                uploaded += read;
                // The percentage is computed in float: 512 of 2048 bytes gives 100 * 512 / 2048 =
                // 25.
                mListener.onProgressUpdate(uploaded, mLenght, (int) (100.0F * uploaded / mLenght));
            }
        } finally {
            // The stream is closed even if writing or the listener throws; errors from close are
            // only printed.
            closeInputStream(is);
        }
    }

    private InputStream createInputStream() throws FileNotFoundException {
        InputStream is;
        if (mBytes != null) {
            is = new ByteArrayInputStream(mBytes);
        } else if (mFile != null) {
            is = new FileInputStream(mFile);
        } else {
            throw new IllegalArgumentException("File and bytes are null");
        }

        return is;
    }

    private void closeInputStream(InputStream is) {
        try {
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
