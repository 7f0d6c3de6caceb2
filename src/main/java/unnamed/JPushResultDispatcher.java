package unnamed;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

/**
 * Where the results of the app's JPush operations (tags, tag checks, mobile number, alias) end
 * up: each is logged with its sequence and error code (0 = done).
 */
public class JPushResultDispatcher {
    private static final String TAG = "JPushResult";
    private static JPushResultDispatcher instance;

    /**
     * The context is neither used nor kept. One shared instance is created on the first call,
     * under the class lock.
     */
    public static synchronized JPushResultDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new JPushResultDispatcher();
        }
        return instance;
    }

    public void onTagResult(JPushMessage message) {
        log("tag", message);
    }

    public void onCheckTagResult(JPushMessage message) {
        log("check tag", message);
    }

    public void onMobileResult(JPushMessage message) {
        log("mobile number", message);
    }

    public void onAliasResult(JPushMessage message) {
        log("alias " + message.getAlias(), message);
    }

    private void log(String operation, JPushMessage message) {
        String text = operation + " #" + message.getSequence() + ": code " + message.getErrorCode();
        // Only code 0 counts as done. Any other code goes to the error log.
        if (message.getErrorCode() == 0) {
            LogUtil.info(TAG, text);
        } else {
            LogUtil.error(TAG, text);
        }
    }
}
