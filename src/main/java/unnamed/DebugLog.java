package unnamed;

import android.util.Log;

/**
 * The deep-link and share modules' log: lines go to logcat under LogConfig's tag while LogConfig
 * is enabled.
 */
class DebugLog {

    private static String tag() {
        // LogConfig is read on every call, so tag changes apply to the next line.
        String tag = LogConfig.getInstance().getTag();
        // Falls back to "DebugLog" when no tag is configured.
        return tag == null ? "DebugLog" : tag;
    }

    static void debug(String message) {
        if (LogConfig.getInstance().isEnabled()) {
            Log.d(tag(), message);
        }
    }

    static void info(String message) {
        if (LogConfig.getInstance().isEnabled()) {
            Log.i(tag(), message);
        }
    }

    static void error(String message) {
        if (LogConfig.getInstance().isEnabled()) {
            Log.e(tag(), message);
        }
    }

    static void json(String json) {
        // Logged as-is at debug level, so it is also gated by isEnabled().
        debug(json);
    }
}
