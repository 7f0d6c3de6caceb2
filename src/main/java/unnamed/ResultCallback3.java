package unnamed;

/**
 * Represents a delegate to run when a task completes with a result.
 *
 * @param <TTaskResult>         the type of a task's result
 * @param <TContinuationResult> the type the task will complete with after the callback execution
 */
public interface ResultCallback3<TTaskResult, TContinuationResult> {
    /**
     * ListPresenter's implementation receives a finished task and reads its result.
     */
    TContinuationResult then(final ResponseObservable<TTaskResult> task);
}
