/*
 * Reports whether any network known to ConnectivityManager is currently connected.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 网络工具类
 */
public class NetworkUtils {

    /**
     * @describe 判断网络是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Missing INTERNET permission or a null ConnectivityManager returns false without a toast;
        // any other false result, including no connected network, first shows a short toast.
        if (!ContextUtils.hasPermission(context, Manifest.permission.INTERNET)) {
            return false;
        }
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (EmptyUtils.isNotEmpty(networkInfos)) {
                // Returns true at the first entry whose state is CONNECTED; one connected network
                // is enough.
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        Toast.makeText(context, "Unable to connect to the network.", Toast.LENGTH_SHORT).show();
        return false;
    }
}
