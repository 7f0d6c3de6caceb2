/*
 * Moves one switch onto cellular data and reports the outcome once through a SwitchCallback.
 * switchNetwork stores the callback and start time. Below API 21 it runs the blocking HIPRI route
 * path through runAsync. From API 21 it either reuses the network already held by the
 * NetworkSwitcher singleton, or cancels that singleton's switch and registers its own cellular
 * request. A 2500 ms watchdog on the main looper reports a timeout unless a path set switched
 * first. Callback, switched, startTime, elapsed and the manager and callback pair are shared
 * instance state, so each path nulls the callback after reporting to keep it to a single report.
 */
package cn.com.chinatelecom.account.lib.base.manager;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;

import java.net.InetAddress;
import java.net.UnknownHostException;

import unnamed.ErrorLogger;

/**
 * Switches requests onto the cellular network, either through a requested cellular
 * network (Android 5.0+) or by binding a host-specific route (older versions).
 */
public class HostRouteSwitcher extends AsyncManager {

    // ===== Completion contract =====
    // ===== 回调接口：统一成功/失败出口 =====
    public interface SwitchCallback {
        /**
         * network is null when the route-to-host path below API 21 succeeds; elapsed is
         * milliseconds since the latest start time.
         */
        void onSuccess(Network network, long elapsed);/* Completion token: propagate selected transport and duration */
        /**
         * code -720001 comes from an exception or a null held network, with elapsed -1; -720002
         * comes from a timeout or a refused route, with the measured elapsed.
         */
        void onFailure(int code, String msg, long elapsed); /* Failure envelope with latency hint */
    }

    // ===== Completion coordination =====
    // ===== 完成协调：超时守护 & 回调句柄 =====
    private SwitchCallback callback; /* Consumer continuation; nulled after first use */
    /**
     * Read by the watchdog. Once true, the watchdog of the current call reports nothing.
     */
    private boolean switched = false; /* Whether completion fired */
    /**
     * Bound to the main looper, so the watchdog runs on the main thread while the other paths run
     * through runAsync or on the system's network callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper()); /* Timeout timer */

    // ===== Lollipop+ API scaffold =====
    // ===== 安卓 5.0+ 新 API：连接管理器 & 回调句柄 =====
    private ConnectivityManager connectivityManager = null; /* Stateful manager carrying requests */
    /**
     * Kept so the watchdog and releaseCallback can unregister the pending request; only
     * connectivityManager is nulled after unregistering, and this reference stays.
     */
    private ConnectivityManager.NetworkCallback networkCallback = null; /* Listener passed to requestNetwork */
    /**
     * Milliseconds from startTime to the moment of reporting; reset to 0 when a request path
     * starts.
     */
    private long elapsed = 0; /* Elapsed time of the switch */
    /**
     * Set in switchNetwork and set again by each request path, so reported times count from the
     * platform request, and the watchdog subtracts the same latest value.
     */
    private long startTime = 0; /* Start time of the switch */

    /**
     * Entry point: switches to the cellular network and reports the result
     * to the callback once.
     */
    // ===== 入口：LTE链路拉起 + 监测兜底 =====
    // ===== 入口：发起网络切换并等待回调或超时 =====
    public void switchNetwork(Context context, final String host, SwitchCallback callback) {
        // Replaces any callback from an earlier call on this instance, so only the newest caller
        // can receive a report.
        this.callback = callback;
        startTime = System.currentTimeMillis();
        // Reset before any path can set it, so a previous switch's true cannot silence this call's
        // watchdog.
        switched = false;
        // requestNetwork needs API 21, so older versions take the route-to-host path, run through
        // runAsync because it can sleep up to 5 × 500 ms.
        if(Build.VERSION.SDK_INT < 21) {
            final Context innerContext = context;
            runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any Throwable from the route path is reported as -720001 with elapsed
                        // -1, and the callback is cleared so no second report follows.
                        switchByRouteHost(innerContext, host);
                    } catch (Throwable t) {
                        ErrorLogger.log(t);
                        if (HostRouteSwitcher.this.callback != null) {
                            String msg = t != null ? t.toString() : "underL切换有异常";
                            HostRouteSwitcher.this.callback.onFailure(-720001, msg, -1);
                            HostRouteSwitcher.this.callback = null;
                        }
                    }
                }
            });
        } else {
            try {
                // Reuses the cellular network that the NetworkSwitcher singleton already holds
                // (WebViewNetworkNotifier also sets it) instead of making a new request.
                if (NetworkSwitcher.getInstance().hasNetwork()) {
                    final Network currentNetwork = NetworkSwitcher.getInstance().getNetwork();
                    // Reported through runAsync rather than inline; switched is set before the
                    // callback so the watchdog stays silent.
                    runAsync(new Runnable() {
                        @Override
                        public void run() {
                            long endTime = System.currentTimeMillis();
                            elapsed = endTime - startTime;
                            switched = true;
                            // The held network can be cleared between hasNetwork and getNetwork,
                            // so a null handle falls to the -720001 branch.
                            if (HostRouteSwitcher.this.callback != null && currentNetwork != null) {
                                HostRouteSwitcher.this.callback.onSuccess(currentNetwork, elapsed);
                                HostRouteSwitcher.this.callback = null;
                            } else if (HostRouteSwitcher.this.callback != null) {
                                HostRouteSwitcher.this.callback.onFailure(-720001,
                                        "切换异常（null）", -1);
                                HostRouteSwitcher.this.callback = null;
                            }
                        }
                    });
                } else {
                    // Fails any callback the singleton still holds with -720003 and drops its
                    // registration before this instance issues its own request.
                    NetworkSwitcher.getInstance().cancelSwitch();
                    requestCellularNetwork(context);
                }
            } catch (Throwable t) {
                // Errors thrown while checking the singleton or issuing the request end here as
                // -720001 with elapsed -1.
                ErrorLogger.log(t);
                if (this.callback != null) {
                    String msg = t != null ? t.toString() : "切换有异常";
                    this.callback.onFailure(-720001, msg, -1);
                    this.callback = null;
                }
            }
        }
        // Armed after every branch. A branch that already reported has either set switched or
        // nulled the callback, so a later timeout reports nothing.
        scheduleTimeout();
    }

    // ===== Timeout firewall =====
    /**
     * Fails the operation after 2500 ms if it has not completed.
     */
    private void scheduleTimeout() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (handler != null) {
            // Removes the watchdog of any earlier call on this instance, so only the latest switch
            // can time out.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: a network that becomes available at 1200 ms sets switched, so at
                    // 2500 ms this check skips the report.
                    if (!switched) {
                        long endTime = System.currentTimeMillis();
                        elapsed = endTime - startTime;
                        // Below API 21 the timer only updates elapsed and reports nothing; the
                        // blocking route path reports its own result.
                        if (Build.VERSION.SDK_INT >= 21) {
                            runAsync(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onFailure(-720002, "切换超时", elapsed);
                                        callback = null;
                                    }
                                    // Also unregisters the pending request so a late onAvailable
                                    // no longer arrives; if onAvailable already ran,
                                    // connectivityManager is null and this is skipped.
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        // release OS hooks
                                        unregisterCallback();
                                    }
                                }
                            });
                        }
                    }
                }
            }, 2500);
        }
    }

    /** OS cleanup for pending callbacks (released before nulling). */
    @RequiresApi(api = 21)
    // ===== 资源清理 =====
    private void unregisterCallback() {
        try {
            if (connectivityManager != null && networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                // Nulling only the manager makes a second call skip, so the same callback is not
                // unregistered twice.
                connectivityManager = null;
            }
        } catch (Exception e) {
            // ignore unregister errors
        	ErrorLogger.log(e);
        }
    }

    // ===== Lollipop+ async request primitive =======

    /**
     * Ask the OS for a cellular route. Arrives either as an availability callback
     * or nowhere (timeout elsewhere). Releases registration on arrival.
     */
    // ===== 发起LTE网络链路请求 =====
    @TargetApi(21)
    @RequiresApi(api = 21)
    private void requestCellularNetwork(Context context) {
        elapsed = 0;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // startTime restarts here, so elapsed in onAvailable counts from the platform request.
        startTime = System.currentTimeMillis();
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Asks for a network that is both internet-capable and cellular, so the system can bring
        // up mobile data even when another network is the default.
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest request = builder.build();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            @RequiresApi(api = 21)
            public void onAvailable(Network n) {
                // switched is set before reporting, so a watchdog firing afterwards stays silent.
                long endTime = System.currentTimeMillis();
                elapsed = endTime - startTime;
                switched = true;
                if (HostRouteSwitcher.this.callback != null) {
                    HostRouteSwitcher.this.callback.onSuccess(n, elapsed);
                    HostRouteSwitcher.this.callback = null;
                }
                // The request is released after the first network, so later changes are not seen.
                // Unlike NetworkSwitcher's request, the network is not stored in the singleton, so
                // the next switchNetwork cannot reuse it.
                if (HostRouteSwitcher.this.connectivityManager != null) {
                    try {
                        HostRouteSwitcher.this.connectivityManager.unregisterNetworkCallback(this);
                        HostRouteSwitcher.this.connectivityManager = null;
                    } catch (Exception e) {
                    	ErrorLogger.log(e);
                    }
                }
            }
        };
        // 发起异步请求，等待系统回调onAvailable。
        connectivityManager.requestNetwork(request, networkCallback);
    }

    // ===== Legacy route-hosting path (< Lollipop) =======
    // ===== 传统链路 API（低版本兜底） =====
    /**
     * Brings up the HIPRI mobile network and requests a route to the host.
     * Notifies completion synchronously with the timing delta.
     */
    private void switchByRouteHost(Context context, String urlString) {
        elapsed = 0;
        startTime = System.currentTimeMillis();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // compareTo against CONNECTED is nonzero for every other state, so any non-connected HIPRI
        // state starts the feature.
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
        if (info.getState().compareTo(NetworkInfo.State.CONNECTED)!= 0) {
            connectivityManager.startUsingNetworkFeature(
                    ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
            // Polls up to 5 times, 500 ms apart, so the wait is at most about 2500 ms. Example:
            // connected on the third check returns after about 1000 ms. If the loop ends
            // unconnected, the route is still requested.
            int retry = 0;
            try {
                while (retry < 5) {
                    if (!(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI)
                            .getState().compareTo(NetworkInfo.State.CONNECTED) != 0)) {
                        break;
                    } else {
                        Thread.sleep(500);
                        retry++;
                    }
                }
            } catch (Exception e) {
            	ErrorLogger.log(e);
            }
        }
        String hostName = extractHost(urlString);
        int ip = resolveHostIp(hostName);
        // The int comes from resolveHostIp, and a failed lookup passes -1 here.
        boolean resultBool = connectivityManager.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, ip);
        // Reported on the runAsync thread; this path has no Network object, so success carries
        // null.
        if (callback != null) {
            if (resultBool) {
                long endTime = System.currentTimeMillis();
                switched = true;
                elapsed = endTime - startTime;
                callback.onSuccess(null, elapsed);
            } else {
                long endTime = System.currentTimeMillis();
                switched = false;
                elapsed = endTime - startTime;
                callback.onFailure(-720002, "underL切换失败", elapsed);
            }
            // Cleared after either outcome so the exception handler in switchNetwork cannot report
            // again.
            callback = null;
        }
    }

    // ===== Utility helpers =======
    // ===== 工具：主机解析、URL 裁剪 =====
    public static int resolveHostIp(String host) {
        // Stays -1 when the name cannot be resolved.
        int i = -1;
        try {
            InetAddress ipAddress = InetAddress.getByName(host);
            byte[] addrs = ipAddress.getAddress();
            // first address byte goes into the lowest bits
            i = (addrs[3] & 0xFF) << 24 | (addrs[2] & 0xFF) << 16
                    | (addrs[1] & 0xFF) << 8 | addrs[0] & 0xFF;
        } catch (UnknownHostException e) {
        	ErrorLogger.log(e);
        }
        return i;
    }

    public static String extractHost(String urlString) {
        String host = urlString;
        // index1 > 0 ignores a "://" at position 0, leaving the string unchanged at this step.
        int index1 = urlString.indexOf("://");
        host = index1 > 0 ? urlString.substring(index1 + 3) : host;
        int index2 = host.indexOf(':');
        if (index2 >= 0) {
            host = host.substring(0, index2);
        }
        index2 = host.indexOf('/');
        if (index2 >= 0) {
            host = host.substring(0, index2);
        }
        index2 = host.indexOf('?');
        if (index2 >= 0) {
            host = host.substring(0, index2);
        }
        return host;
    }

    // ===== Public utils =======

    /**
     * Unregisters the pending network callback, if any.
     */
    @TargetApi(21)
    @RequiresApi(api = 21)
    // ===== 释放回调，防止内存泄漏（可选） =====
    public void releaseCallback() {
        // Releases the request the same way as unregisterCallback, but reports nothing to the
        // callback, so a caller abandoning a switch gets no failure.
        if (connectivityManager != null && networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                connectivityManager = null;
            } catch (Exception e) {
            	ErrorLogger.log(e);
            }
        }
    }

}
