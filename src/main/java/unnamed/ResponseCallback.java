package unnamed;

/**
 * The outcome of one of the deep-link service's requests.
 */
interface ResponseCallback<T> {
    void onSuccess(T content);

    /**
     * Carries the exception that ended the request, in place of a result.
     */
    void onFail(Exception error);
}
