package unnamed;

/**
 * A pending permission step the user can call off.
 */
public interface RequestCallback {

    /**
     * Runs when the user declines to go on with the pending step.
     */
    void onCancel();
}
