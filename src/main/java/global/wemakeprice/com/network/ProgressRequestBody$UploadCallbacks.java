/*
 * Receives upload progress after each chunk that ProgressRequestBody writes.
 */
package global.wemakeprice.com.network;

public interface ProgressRequestBody$UploadCallbacks {
    void onProgressUpdate(final long bytesWritten, final long contentLength, final int percent);
}
