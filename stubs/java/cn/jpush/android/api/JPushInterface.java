package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Stand-in for the JPush SDK's JPushInterface (push service, not served by any registry): only
 * the members the app calls. init starts nothing (no push service here); setAlias keeps the
 * alias, the name pushes would be addressed to, and reports the result to the app's
 * JPushMessageReceiver as a broadcast, as the SDK does. Pushes reach the app's receiver as the
 * SDK's broadcasts (cn.jpush.android.intent.MESSAGE_RECEIVED, NOTIFICATION_OPENED…).
 */
public class JPushInterface {
    public static String alias;

    public static void init(Context context) {
    }

    /**
     * Reports error code 0 every time; JPush can report failures.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        Intent result = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        result.setPackage(context.getPackageName());
        result.addCategory(context.getPackageName());
        result.putExtra(JPushMessageReceiver.EXTRA_ALIAS_RESULT, new JPushMessage(sequence, alias, 0));
        context.sendBroadcast(result);
    }
}
