package com.zennotia.common.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registered by every base activity for itself: exitApp broadcasts the exit action and each open
 * activity finishes, which closes the app.
 */
public class ExitReceiver extends BroadcastReceiver {
    /**
     * Each base activity registers its own receiver for this action.
     */
    private static final String ACTION_EXIT = "com.zennotia.common.helper.ExitReceiver.EXIT";
    private final Activity activity;

    public ExitReceiver(Activity activity) {
        this.activity = activity;
    }

    public static void exitApp(Context context) {
        // setPackage limits the broadcast to receivers in this app.
        context.sendBroadcast(new Intent(ACTION_EXIT).setPackage(context.getPackageName()));
    }

    public IntentFilter getIntentFilter() {
        return new IntentFilter(ACTION_EXIT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each receiver finishes only the activity it was built with.
        activity.finish();
    }
}
