/*
 * On success, saves the key through PrefsStore with the application context, then refreshes
 * Session; a failed request is ignored.
 */
package unnamed;

class LogoutSuccessCallback implements ResponseCallback<String> {

    final DataCallback callback;

    final String key;

    LogoutSuccessCallback(DataCallback callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onSuccess(String content) {
        PrefsStore.save(AppContext.getContext(), key);
        Session.refresh();
    }

    @Override
    public void onFail(Exception error) {

    }
}
