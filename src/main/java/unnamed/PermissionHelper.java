/*
 * Static entry points for the permission flow. One method checks for permissions whose request
 * rationale the system no longer wants shown; the others are factories that wire an Activity into
 * the rationale dialog, the denied dialog and a permission requester.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import java.util.List;

public class PermissionHelper {

    /**
     * 检查是否有权限不再显示申请理由（可能已被永久拒绝）
     */
    public static boolean hasAlwaysDeniedPermission(@NonNull Activity activity, @NonNull List<String> permissions) {
        // 6.0以下不需要
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        if (permissions.size() == 0) {
            return false;
        }

        for (String permission : permissions) {
            // shouldShowRequestPermissionRationale is also false for a permission never requested,
            // so true here means possibly, not surely, permanently denied. One such permission is
            // enough.
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }

        return false;
    }

    @NonNull
    public static RationaleDialog createRationaleDialog(@NonNull Context context, RationaleRequest callback) {
        return new RationaleDialog(context, callback);
    }

    @NonNull
    public static PermissionDeniedDialog createDeniedDialog(@NonNull Activity context, final int requestCode) {
        return new PermissionDeniedDialog(context, new RequestCodeDeniedCallback(
                new ActivityLauncherAdapter(context), requestCode));
    }

    @NonNull
    public static PermissionRequester createRequester(@NonNull Activity activity) {
        return new ActivityPermissionRequester(new ActivityLauncherAdapter(activity));
    }
}
