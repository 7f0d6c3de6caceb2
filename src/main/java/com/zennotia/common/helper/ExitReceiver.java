package com.zennotia.common.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registered by every base activity: exitApp broadcasts the exit action and each open activity
 * finishes itself, which closes the app.
 */
public class ExitReceiver extends BroadcastReceiver {
    private static final String ACTION_EXIT = "com.zennotia.common.helper.ExitReceiver.EXIT";

    public static void exitApp(Context context) {
        context.sendBroadcast(new Intent(ACTION_EXIT).setPackage(context.getPackageName()));
    }

    public IntentFilter getIntentFilter() {
        return new IntentFilter(ACTION_EXIT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
