package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The deep-link and share modules' context helpers.
 */
class ContextUtils {

    static boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted.
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether a callback's host must not get the result any more: an Activity that is finishing
     * or gone (LinkCallback stops on true).
     */
    static boolean isGone(Object host) {
        // Null and non-Activity hosts never count as gone.
        return host instanceof Activity && (((Activity) host).isFinishing() || ((Activity) host).isDestroyed());
    }
}
