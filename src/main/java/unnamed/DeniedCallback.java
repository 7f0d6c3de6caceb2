package unnamed;

/**
 * 永久拒绝回调
 */

public interface DeniedCallback extends RequestCallback {
    /**
     * 设置授权
     */
    void onSettings();
}
