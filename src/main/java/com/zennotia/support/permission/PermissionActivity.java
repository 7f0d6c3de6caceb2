/*
 * Runs one runtime-permission step for a caller that talks to it through static callbacks: the
 * caller sets a rationale or result callback, then starts this activity with the permission names
 * in the KEY_INPUT_PERMISSIONS extra. Each resume reads the latest intent. With a rationale
 * callback set, it reports whether any permission needs a rationale and finishes. Otherwise, with
 * a result callback set, it asks the system for the permissions and passes the grant results on.
 * Each callback is cleared once used, so it fires once per setting.
 */
package com.zennotia.support.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.M)
public final class PermissionActivity extends Activity {


    public interface RationaleCallback {
        void onRationaleResult(boolean positive);
    }

    public interface PermissionResultCallback {
        void onResult(@NonNull String[] permissions, @NonNull int[] grantResults);
    }

    /**
     * Static, so a callback set before the launch reaches the new activity instance; it also stays
     * reachable from here until it is cleared.
     */
    private static RationaleCallback rationaleCallback;
    private static PermissionResultCallback resultCallback;

    public static void setRationaleCallback(RationaleCallback callback) {
        rationaleCallback = callback;
    }

    public static void setResultCallback(PermissionResultCallback callback) {
        resultCallback = callback;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume follows and dispatches it
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatchPermissionRequest(getIntent());
    }

    /**
     * Runs on every resume, with the latest intent. A set rationale callback wins over the result
     * callback, so the permission request itself needs a later launch.
     */
    private void dispatchPermissionRequest(Intent intent) {
        //没有权限输入数据直接关闭
        String[] permissions = intent.getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        // Both callbacks are dropped here, so one left over from an earlier call cannot fire on a
        // later launch.
        if (permissions == null) {
            rationaleCallback = null;
            resultCallback = null;
            finish();
            return;
        }

        // 权限申请解释
        if (rationaleCallback != null) {
            boolean showRationale = false;
            for (String permission : permissions) {
                // Stops at the first permission that needs a rationale; for [A, B] where only B
                // does, A gives false, B gives true and the loop breaks, so true is reported.
                showRationale = shouldShowRequestPermissionRationale(permission);
                if (showRationale) {
                    break;
                }
            }
            rationaleCallback.onRationaleResult(showRationale);
            rationaleCallback = null;
            finish();
            return;
        }

        // 权限申请结果
        if (resultCallback != null) {
            // Request code 1 is not checked when the result arrives.
            requestPermissions(permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The activity finishes and the callback is cleared whether or not one was waiting.
        if (resultCallback != null) {
            resultCallback.onResult(permissions, grantResults);
        }
        resultCallback = null;
        finish();
    }
}
