/*
 * Listens for a cellular internet network through a system network request and tells a login page
 * in a WebView whether it is available. onAvailable and onLost update the NetworkSwitcher
 * singleton's held network and the static flag, then post a WebViewNotifyTask to the main looper.
 * The task builds a JSON status and calls a JavaScript function chosen by the page URL.
 * unregisterNetworkListener releases the request registered last and clears both the held network
 * and the flag.
 */
package cn.com.chinatelecom.account.lib.base.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.com.chinatelecom.account.lib.app.utils.AppUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogger;

public class WebViewNetworkNotifier extends AsyncManager {
	
	/**
	 * The callbacks write it directly, while unregisterNetworkListener uses the synchronized
	 * setter.
	 */
	public static boolean networkAvailable = false;//是否有网络
	public static synchronized void setNetworkAvailable(boolean value){
		networkAvailable = value;
	}
	
	public static synchronized boolean isNetworkAvailable(){
		return networkAvailable;
	}

	/**
	 * Android 5.0+ 网络状态监听
	 */
	private ConnectivityManager.NetworkCallback networkCallback = null;
	private ConnectivityManager connectivityManager = null;
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * 注册网络状态监听
	 */
	@TargetApi(21)
	@RequiresApi(api = 21)
	public void registerNetworkListener(final Context context,final Activity activity, final WebView webView){
		// Each call replaces the stored manager and callback, so unregisterNetworkListener
		// releases only the latest registration.
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkRequest.Builder builder = new NetworkRequest.Builder();
		builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
		NetworkRequest request = builder.build();
		networkCallback = new ConnectivityManager.NetworkCallback() {
			@RequiresApi(api = 21)
			@Override
			public void onAvailable(Network network) {//网络恢复可用
				if(network != null) {
					// Feeds the singleton so NetworkSwitcher and HostRouteSwitcher can reuse this
					// network without making a new request.
					NetworkSwitcher.getInstance().setNetwork(network);
				}
				networkAvailable = true;
				if(handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}
				String networkType = AppUtils.getNetworkType(context);
				if(handler != null) {
					// Posted to the main looper because WebView calls must run on the UI thread;
					// the network type is read before posting.
					handler.post(new WebViewNotifyTask(webView, activity, true, networkType));
				}
			}

			@Override
			public void onLost(Network network) {//网络不可用
				// Drops the held network so later switches make a fresh request.
				NetworkSwitcher.getInstance().clearNetwork();
				networkAvailable = false;
				if(handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}
				String networkType = AppUtils.getNetworkType(context);
				if(handler != null) {
					handler.post(new WebViewNotifyTask(webView, activity, false, networkType));
				}
			}
		};
		// The request stays open, so onAvailable and onLost keep arriving until
		// unregisterNetworkListener.
		connectivityManager.requestNetwork(request, networkCallback);
	}
	/**
	 * 释放回调，防止内存泄漏（可选）
	 */
	@TargetApi(21)
	@RequiresApi(api = 21)
	public void unregisterNetworkListener() {
		if(Build.VERSION.SDK_INT >= 21) {
			// Nothing happens if register was never called; the stored references are not nulled
			// afterwards.
			if(connectivityManager != null && networkCallback != null) {
				try {
					connectivityManager.unregisterNetworkCallback(networkCallback);
					NetworkSwitcher.getInstance().clearNetwork();
					setNetworkAvailable(false);
				} catch (Exception e) {
					ErrorLogger.log(e);
				}
			}
		}
	}

	/**
	 * 网络状态改变时，将当前网络状态传递给js页面
	 */
	static final class WebViewNotifyTask implements Runnable {

		/**
		 * Weak references let the Activity and WebView be collected while the task waits in the
		 * queue; run then returns early.
		 */
		private final WeakReference<Activity> activityRef;
		private final WeakReference<WebView> webViewRef;
		/**
		 * Carries the availability flag under the JSON key canAutoLogin.
		 */
		boolean canAutoLogin = true;
		private String networkType;

		public WebViewNotifyTask(WebView webView, Activity activity, boolean networkAvailable, String networkType) {
			this.webViewRef = new WeakReference<WebView>(webView);
			this.canAutoLogin = networkAvailable;
			this.networkType = networkType;
			this.activityRef = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			if(webViewRef == null || activityRef == null) {
				return;
			}
			JSONObject networkJson = new JSONObject();
			try {
				networkJson.put("NetworkType", networkType);
				networkJson.put("canAutoLogin", canAutoLogin);
			} catch (JSONException e) {
				ErrorLogger.log(e);
			}
			try {
				WebView webView = webViewRef.get();
				Activity activity = activityRef.get();
				if (webView == null || activity == null) {
					return;
				}
				String url = webView.getUrl();
				if (TextUtils.isEmpty(url)) {
					return;
				}

				// Example: a URL containing "/sms_login.html" calls
				// sms_login.callBackNetWorkStatus with the JSON, such as
				// {"NetworkType":…,"canAutoLogin":true}, as a quoted string.
				if (url.contains("/sms_login.html") && webView != null) {
					String script = "javascript:sms_login.callBackNetWorkStatus('"
							+ (networkJson != null ? networkJson.toString() : "") + "'" + ")";
					webView.loadUrl(script);
				}

				// The "sms_" prefix keeps "/sms_login.html" from also matching "/login.html", so
				// that page is not sent to commLogin.
				if (url.contains("/login.html") && webView != null) {
					String script = "javascript:commLogin.callBackNetWorkStatus('"
							+ (networkJson != null ? networkJson.toString() : "") + "'" + ")";
					webView.loadUrl(script);
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
	}
}
