package unnamed;

import java.io.File;
import java.util.Locale;

/**
 * The share module's helpers: its message language and the cache of images fetched for shares.
 */
class ShareUtils {

    /** The Chinese text on a Chinese system, the English one elsewhere. */
    static String localize(String chinese, String english) {
        return "zh".equals(Locale.getDefault().getLanguage()) ? chinese : english;
    }

    static File cacheDir() {
        File dir = new File(AppContext.getContext().getCacheDir(), "share");
        // An existing directory is reused, and the result of mkdirs is ignored.
        dir.mkdirs();
        return dir;
    }

    static void clearCache() {
        // listFiles is null when the directory cannot be read. Only entries directly inside it are
        // deleted.
        File[] files = cacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
