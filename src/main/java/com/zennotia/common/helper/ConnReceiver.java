/*
 * A broadcast receiver: on each connectivity change it is registered for, it checks whether the
 * device is connected and calls either onConnected or onDisconnected on every added listener.
 */
package com.zennotia.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenUtils;

/**
 * Tells its listeners when the device gains or loses its network connection.
 */
public class ConnReceiver extends BroadcastReceiver {
    private List<ConnListener> listeners = new ArrayList<>();

    public interface ConnListener {
        void onConnected();

        void onDisconnected();
    }

    public IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    public void addListener(ConnListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The current state is read again instead of taken from the intent, so each broadcast
        // gives one call per listener, in the order they were added; a listener added twice is
        // called twice.
        boolean connected = ScreenUtils.isNetworkConnected(context);
        for (ConnListener listener : listeners) {
            if (connected) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
    }
}
