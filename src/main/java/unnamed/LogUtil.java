/*
 * Wraps android.util.Log behind one static switch that silences all four levels at once. While
 * disabled, each method returns -1 without logging; otherwise it returns Log's own result. The
 * switch is process-wide and starts enabled.
 */
package unnamed;

import android.util.Log;

public class LogUtil {

    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    public static int info(String tag, String msg) {
        if (!enabled) {
            return -1;
        }
        return Log.i(tag, msg);
    }

    public static int debug(String tag, String msg) {
        if (!enabled) {
            return -1;
        }
        return Log.d(tag, msg);
    }

    public static int error(String tag, String msg) {
        if (!enabled) {
            return -1;
        }
        return Log.e(tag, msg);
    }

    public static int warn(String tag, String msg) {
        if (!enabled) {
            return -1;
        }
        return Log.w(tag, msg);
    }

}
