package unnamed;

/**
 * The result callback.
 * 结果回调
 *
 * @param <T> 对象类型.
 */
public interface ResultCallback<T> {

    /**
     * deliverResult always posts this to the main looper, whichever thread produced the result.
     */
    void onResult(ApiResponse<T> response);
}
