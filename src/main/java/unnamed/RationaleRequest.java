/*
 * Callback for a rationale prompt, adding a retry choice to RequestCallback.
 */
package unnamed;

/**
 * 对用户需要显示拒绝原因请求
 */

public interface RationaleRequest extends RequestCallback {

    void onRetry();

}
