package unnamed;

/**
 * Hears how a payment ended.
 */
public interface PayCallback {
    /**
     * Receives the finished payment. getStatus and getMessage describe the outcome.
     */
    void onPayResult(PayResult result);
}
