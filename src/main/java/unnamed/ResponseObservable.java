/*
 * Wraps a bolts Task together with a cancellation source. Each subscribe or continuation call
 * wraps the Task that bolts returns and passes the same source on, so cancel() on any link reaches
 * continuations registered with that token. Static factories start a chain with a new source.
 * Callbacks receive the finished stage in a new wrapper with its own unshared source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

/**
 * The app's task type: a thin wrapper over bolts.Task, which does all the work. Continuations are
 * ResultCallback3s and see the finished task as a ResponseObservable.
 */
public class ResponseObservable<T> {
    /**
     * Bolts' own executors, re-exported so callers can pick a thread without importing bolts.
     */
    public static final Executor BACKGROUND_EXECUTOR = Task.BACKGROUND_EXECUTOR;
    public static final Executor UI_THREAD_EXECUTOR = Task.UI_THREAD_EXECUTOR;

    private final Task<T> task;
    /** Shared along a chain of subscriptions: cancel() skips the steps that have not run yet. */
    private final CancellationTokenSource cancellation;

    private ResponseObservable(Task<T> task) {
        this(task, new CancellationTokenSource());
    }

    private ResponseObservable(Task<T> task, CancellationTokenSource cancellation) {
        this.task = task;
        this.cancellation = cancellation;
    }

    public static <T> ResponseObservable<T> callInBackground(Callable<T> callable) {
        return new ResponseObservable<>(Task.callInBackground(callable));
    }

    public static <T> ResponseObservable<T> call(Callable<T> callable) {
        return new ResponseObservable<>(Task.call(callable));
    }

    public static <T> ResponseObservable<T> call(Callable<T> callable, Executor executor) {
        return new ResponseObservable<>(Task.call(callable, executor));
    }

    public static <T> ResponseObservable<T> cancelled() {
        return new ResponseObservable<>(Task.<T>cancelled());
    }

    public static ResponseObservable<Void> whenAll(Collection<? extends ResponseObservable<?>> observables) {
        List<Task<?>> tasks = new ArrayList<>();
        for (ResponseObservable<?> observable : observables) {
            tasks.add(observable.task);
        }
        return new ResponseObservable<>(Task.whenAll(tasks));
    }

    public <R> ResponseObservable<R> subscribe(ResultCallback3<T, R> callback) {
        // Runs the callback once this task finishes, whatever its outcome; the callback sees
        // success, fault or cancellation through the wrapper it receives.
        return new ResponseObservable<>(task.continueWith(result(callback), cancellation.getToken()), cancellation);
    }

    public <R> ResponseObservable<R> subscribe(ResultCallback3<T, R> callback, Executor executor) {
        return new ResponseObservable<>(task.continueWith(result(callback), executor, cancellation.getToken()), cancellation);
    }

    public <R> ResponseObservable<R> subscribe(ResultCallback3<T, R> callback, Executor executor, CancellationToken token) {
        // Uses the caller's token in place of the shared one, yet the result still carries the
        // shared source, so cancel() on the result does not reach this step.
        return new ResponseObservable<>(task.continueWith(result(callback), executor, token), cancellation);
    }

    public <R> ResponseObservable<R> continueWithTask(ResultCallback3<T, ResponseObservable<R>> callback) {
        // The callback returns the next observable, and the chain completes with that observable's
        // task.
        return new ResponseObservable<>(task.continueWithTask(next(callback), cancellation.getToken()), cancellation);
    }

    public <R> ResponseObservable<R> onSuccessTask(ResultCallback3<T, ResponseObservable<R>> callback, Executor executor) {
        // The callback runs only if this task succeeded; a fault or cancellation passes straight
        // to the result without calling it.
        return new ResponseObservable<>(task.onSuccessTask(next(callback), executor, cancellation.getToken()), cancellation);
    }

    public void cancel() {
        // Only continuations not yet started are skipped; a chain's first task was started without
        // the token, so cancel() cannot stop it.
        cancellation.cancel();
    }

    public boolean isCompleted() {
        return task.isCompleted();
    }

    public boolean isCancelled() {
        return task.isCancelled();
    }

    public boolean isFaulted() {
        return task.isFaulted();
    }

    public T getResult() {
        return task.getResult();
    }

    public Exception getException() {
        return task.getError();
    }

    private static <T, R> Continuation<T, R> result(final ResultCallback3<T, R> callback) {
        return new Continuation<T, R>() {
            @Override
            public R then(Task<T> finished) {
                // The wrapper gets a new source, so cancel() inside a callback does not touch the
                // chain's shared source.
                return callback.then(new ResponseObservable<>(finished));
            }
        };
    }

    private static <T, R> Continuation<T, Task<R>> next(final ResultCallback3<T, ResponseObservable<R>> callback) {
        return new Continuation<T, Task<R>>() {
            @Override
            public Task<R> then(Task<T> finished) {
                ResponseObservable<R> following = callback.then(new ResponseObservable<>(finished));
                // A null observable from the callback is passed on as a null task instead of being
                // dereferenced.
                return following == null ? null : following.task;
            }
        };
    }
}
