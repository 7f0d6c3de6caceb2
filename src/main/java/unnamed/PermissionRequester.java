/*
 * Fluent builder for a permission request: set the request code, listener, optional rationale
 * handler and permissions, then call start.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * 权限请求者
 */

public interface PermissionRequester {

    @NonNull
    PermissionRequester requestCode(int requestCode);

    @NonNull
    PermissionRequester callback(PermissionListener listener);

    PermissionRequester rationale(RequestHandler handler);

    @NonNull
    PermissionRequester permission(String... permissions);

    void start();



}
