/*
 * Reports and clears the app's internal and external cache folders. getCacheSize adds both
 * folders' recursive sizes and formats the total, and clearCache empties both trees.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's cache folders (internal and external): their size for the settings screen, and
 * clearing them.
 */
public class CacheManager {

    public static String getCacheSize(Context context) {
        // A null or missing external cache folder counts as 0 bytes, so only the internal size is
        // shown.
        return Formatter.formatFileSize(context, sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the folder can't be read, and then it adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first so each folder is already empty when deleted; the two
                // cache roots themselves are kept, and failed deletes are ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
