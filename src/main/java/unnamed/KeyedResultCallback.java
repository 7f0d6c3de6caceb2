/*
 * Response callback that passes its stored key and value to the DataCallback only when the request
 * fails; a successful response is ignored.
 */
package unnamed;

class KeyedResultCallback implements ResponseCallback<String> {

    final DataCallback callback;

    final String key;

    final String value;

    KeyedResultCallback(DataCallback callback, String key, String value) {
        this.callback = callback;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onSuccess(String content) {

    }

    @Override
    public void onFail(Exception error) {
        callback.onResult(key, value);
    }
}
