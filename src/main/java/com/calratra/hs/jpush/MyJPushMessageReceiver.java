/*
 * Forwards each JPush tag, tag-check, mobile-number and alias operation callback to the shared
 * JPushResultDispatcher for the given context, and handles no result itself.
 */
package com.calratra.hs.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import unnamed.JPushResultDispatcher;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance(context).onTagResult(jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance(context).onCheckTagResult(jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance(context).onMobileResult(jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance(context).onAliasResult(jPushMessage);

    }
}
