package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Receives the outcome of a permission request, identified by its request code.
 */
public interface PermissionListener {

    /**
     * 权限已授予回调
     *
     * @param requestCode 请求码
     * @param permissions 授予的权限
     */
    void onGranted(int requestCode, @NonNull List<String> permissions);

    /**
     * 权限被拒绝回调
     *
     * @param requestCode 请求码
     * @param permissions 拒绝的权限
     */
    void onDenied(int requestCode, @NonNull List<String> permissions);

}
