/*
 * Writes byte arrays to files and reads them back, resolving paths through DirectoryUtils;
 * failures are logged, never thrown, and show up as null results.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CacheFileIo {

    public static File writeBytesToFile(String file, byte[] data, boolean append) {
        OutputStream os = null;
        File sdCardFile = null;

        try {
            // If path resolution throws, sdCardFile stays null and null is returned; if only the
            // write fails, the File is still returned, so a non-null result does not prove the
            // data was written.
            sdCardFile = DirectoryUtils.getWritableFile(file);
            os = new FileOutputStream(sdCardFile, append);
            os.write(data);
            os.flush();
        } catch (Exception e) {
            Log.e("FileUtil", "writeToSDCardFile:" + e.getMessage());
        } finally {
            if (os != null)
                try {
                    os.close();
                } catch (IOException e) {
                    ErrorLogger.log(e);
                }
        }
        return sdCardFile;
    }

    public static byte[] readFileBytes(String file) {
        byte[] returnBuffer = null;
        try {
            // When openInputStream returns null, readAllBytes throws, the exception is logged
            // below, and null is returned.
            returnBuffer = StreamUtils.readAllBytes(openInputStream(file));
        } catch (Exception e) {
            // Appending an empty string turns a null message into the text null before it reaches
            // Log.e.
            Log.e("IOUtil", e.getMessage() + "");
            ErrorLogger.log(e);
        }
        return returnBuffer;
    }

    public static FileInputStream openInputStream(String file) {
        FileInputStream fin = null;
        try {
            File sdCardFile = DirectoryUtils.getReadableFile(file);
            fin = new FileInputStream(sdCardFile);
        } catch (Exception e) {
            Log.e("IOUtil", e.getMessage() + "");
            ErrorLogger.log(e);
        }
        return fin;
    }
}
