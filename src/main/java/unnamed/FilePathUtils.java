/*
 * Resolves a Uri to a path string. A file Uri returns its own path. Any other Uri is queried
 * through the ContentResolver for the media DATA column, and the Uri's own path is the fallback
 * when the query gives no cursor or no row.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a file or media Uri.
 */
public class FilePathUtils {

    public static String getFilePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The projection asks for that one column, which is why index 0 is read below.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            // Closed in finally so the cursor is released on every return path, including when
            // getString throws.
            cursor.close();
        }
    }
}
