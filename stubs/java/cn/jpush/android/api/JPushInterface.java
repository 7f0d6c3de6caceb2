package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's JPushInterface (push service, not served by any registry): only
 * the members the app calls. init starts nothing (no push service here); setAlias keeps the
 * alias, the name pushes would be addressed to.
 */
public class JPushInterface {
    public static String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
