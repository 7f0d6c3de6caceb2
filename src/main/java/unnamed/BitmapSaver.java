package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.OutputStream;

/**
 * Writes a bitmap as JPEG to a content or file Uri.
 */
public class BitmapSaver {

    /**
     * Returns false when there is no bitmap or the write fails.
     */
    public static boolean save(Context context, Uri saveUri, Bitmap bitmap, int quality) {
        if (bitmap == null || saveUri == null) {
            return false;
        }
        try {
            OutputStream out = context.getContentResolver().openOutputStream(saveUri);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }
}
