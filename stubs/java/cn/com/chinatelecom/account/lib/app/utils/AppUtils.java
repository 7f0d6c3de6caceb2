package cn.com.chinatelecom.account.lib.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the one-click sign-in SDK's device helper (see CtAuth): the active network. */
public class AppUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = activeNetwork(context);
        return network != null && network.isConnected();
    }

    /** The active network's type name (WIFI, MOBILE…), or "NONE". */
    public static String getNetworkType(Context context) {
        NetworkInfo network = activeNetwork(context);
        return network == null || !network.isConnected() ? "NONE" : network.getTypeName();
    }
}
