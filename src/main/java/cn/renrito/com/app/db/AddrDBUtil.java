/*
 * Installs the prebuilt address database by copying the asset named AddrDB.DB_FILE_NAME into the
 * app's database path, where AddrDB opens it. isCheckDB reports whether that file already exists,
 * which lets a caller copy only when it is missing; copyDB itself replaces any existing file. The
 * copy streams the asset in BUF_SIZE chunks, and on an IOException it prints the trace and shows a
 * short toast instead of throwing.
 */
package cn.renrito.com.app.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AddrDBUtil {

    private static final int BUF_SIZE = 1024;

    public AddrDBUtil(){

    }

    public boolean isCheckDB(Context context) {
        String filePath = context.getDatabasePath(AddrDB.DB_FILE_NAME).getAbsolutePath();
        File f = new File(filePath);
        return f.exists();
    }

    public void copyDB(Context context) {
        AssetManager manager = context.getAssets();
        // Removes the file name from the database path to get its directory, which has to exist
        // before the FileOutputStream can create the file.
        String folderPath = context.getDatabasePath(AddrDB.DB_FILE_NAME).getAbsolutePath().replace(AddrDB.DB_FILE_NAME, "");
        String filePath = context.getDatabasePath(AddrDB.DB_FILE_NAME).getAbsolutePath();

        File folder = new File(folderPath);
        File file = new File(filePath);

        InputStream is = null;
        FileOutputStream fos = null;
        try {

            is = manager.open(AddrDB.DB_FILE_NAME);
            BufferedInputStream bis = new BufferedInputStream(is);

            if (!folder.exists()) {
                if (folder.mkdirs()) {
                    Log.i("AddrDBUtil","folder creation ok");
                }
            }

            // An existing database file is deleted and recreated empty before the asset bytes are
            // written into it.
            if (file.exists()) {
                if (file.delete()) {
                    Log.i("AddrDBUtil", "file delection ok");
                }

                if(file.createNewFile()) {
                    Log.i("AddrDBUtil","file creation ok");
                }
            }

            fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);

            int read = -1;
            byte[] buffer = new byte[BUF_SIZE];
            // Each read returns up to 1024 bytes, and only that count is written, so a 2500-byte
            // asset goes out as 1024, 1024 and 452 with no leftover buffer bytes.
            while ((read = bis.read(buffer, 0, BUF_SIZE)) != -1) {
                bos.write(buffer,0,read);
            }

            // Flushes the buffered output so the last chunk reaches the file before the streams
            // close.
            bos.flush();

            bos.close();
            fos.close();
            bis.close();
            is.close();

        }catch(IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Fail to copy " + AddrDB.DB_FILE_NAME, Toast.LENGTH_SHORT).show();
        } finally {
            // Closes the raw streams even when an exception skipped the closes at the end of the
            // try block.
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
