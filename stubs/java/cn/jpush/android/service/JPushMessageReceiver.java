package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/**
 * Stand-in for the JPush SDK's JPushMessageReceiver (push service, not served by any registry):
 * a broadcast receiver for the results of the app's own push operations. The operation results
 * arrive as the RECEIVE_MESSAGE broadcast that JPushInterface sends; the alias result is handed
 * to onAliasOperatorResult, the only operation the app starts.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_ALIAS_RESULT = "cn.jpush.android.ALIAS_RESULT";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dispatches alias results only; JPush also calls the tag and mobile-number handlers.
        if (intent.hasExtra(EXTRA_ALIAS_RESULT)) {
            onAliasOperatorResult(context, (JPushMessage) intent.getSerializableExtra(EXTRA_ALIAS_RESULT));
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
