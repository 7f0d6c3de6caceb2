package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The deep-link and share modules' context helpers.
 */
class ContextUtils {

    static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
