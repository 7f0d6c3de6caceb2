package unnamed;

import android.support.annotation.NonNull;

/**
 * 权限请求者
 */

public interface PermissionRequester {

    @NonNull
    PermissionRequester requestCode(int requestCode);

    @NonNull
    PermissionRequester callback(RequestHandler handler);

    PermissionRequester target(Object target);

    @NonNull
    PermissionRequester permissions(String... permissions);

    void request();



}
