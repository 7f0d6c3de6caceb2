/*
 * Holds cancelled and paused flags behind one lock, so request threads can poll them while another
 * thread calls cancel.
 */
package unnamed;

public class CancelToken {
    private final Object lock = new Object();
    private boolean cancelled = false;
    private boolean paused = false;

    public void cancel() {
        synchronized (lock) {
            cancelled = true;
        }
    }


    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isPaused() {
        synchronized (lock) {
            return paused;
        }
    }
}
