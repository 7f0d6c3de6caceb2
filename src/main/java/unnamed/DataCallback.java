package unnamed;

/**
 * Takes back a parameter (key and value) that the deep-link service could not send.
 */
interface DataCallback {
    /**
     * key and value are the pair that could not be sent.
     */
    void onResult(String key, String value);
}
