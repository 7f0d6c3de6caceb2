package unnamed;

/**
 * Synchronous result callback.
 *
 * @param <T> 对象类型.
 */
public interface SyncResultCallback<T> extends ResultCallback<T> {

    /**
     * Called on the worker thread before onResult is posted to the main thread.
     */
    void onSyncResult(ApiResponse<T> response);
}
