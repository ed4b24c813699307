/*
 * Copies the bundled cn_addr asset byte for byte into the app's database folder, creating the
 * folder if needed and replacing any file already there. At startup it is called only when that
 * file is missing; AddressDbHelper later opens the file by the same name. An IOException is not
 * thrown to the caller: it is reported with a stack trace and a short toast, and the streams are
 * closed in finally.
 */
package cn.renrito.com.app.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AddrDbUtil {

    /**
     * assets의 cn_addr 파일(cn 주소DB)을 DatabasePath로 복사
     */
    public static void copyAssetDatabase(Context context) {
        AssetManager assetMgr = context.getAssets();
        String dbFullPath = context.getDatabasePath("cn_addr").getAbsolutePath();
        // replace removes every occurrence of the name, so a path ending in databases/cn_addr
        // becomes one ending in databases/, the parent folder.
        String fullPathNoFileName = dbFullPath.replace("cn_addr", "");

        String destPath = context.getDatabasePath("cn_addr").getAbsolutePath();

        // database folder
        File fFolderPathNoFileName = new File(fullPathNoFileName);

        // get target file
        File fDestPath = new File(destPath);

        InputStream assets = null;
        FileOutputStream fo = null;
        try {
            // get assets
            assets = assetMgr.open("cn_addr");
            BufferedInputStream bi = new BufferedInputStream(assets);

            // check folder existence
            if (fFolderPathNoFileName.exists() == false) {
                // create folder
                if (fFolderPathNoFileName.mkdirs()) {
                    Log.i("AddrDBUtil", "folder creation ok");
                }
            }

            // check file existence
            if (fDestPath.exists()) {
                // delete file at first
                if (fDestPath.delete()) {
                    Log.i("AddrDBUtil", "file delection ok");
                }

                // create file
                if (fDestPath.createNewFile()) {
                    Log.i("AddrDBUtil", "file creation ok");
                }
            }

            // open output stream
            fo = new FileOutputStream(fDestPath);
            BufferedOutputStream bo = new BufferedOutputStream(fo);

            // file transfer
            int file_size = 1024;
            int bufferSize = file_size;
            byte[] bufferTotal = new byte[file_size];
            int size = 0;

            // Reads up to 1024 bytes at a time until read returns -1; a 2500-byte asset, for
            // example, is written as 1024, 1024 and 452 bytes.
            for (; ; ) {
                size = bi.read(bufferTotal, 0, bufferSize);

                if (size == -1) {
                    break;
                }

                // write buffer to file
                bo.write(bufferTotal, 0, size);
            }

            // close all streams
            bo.flush();
            bo.close();
            fo.close();
            bi.close();
            assets.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Fail to copy cn_addr", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs after both success and failure; streams already closed above are closed again,
            // and a stream left null because opening failed is skipped.
            closeQuietly(fo);
            closeQuietly(assets);
        }
    }

    /**
     * Closes without letting an IOException escape, so cleanup in finally cannot replace the
     * earlier outcome.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
