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

import cn.com.chinatelecom.account.lib.app.utils.ResultMessages;

import unnamed.ErrorLogger;

/**
 * Shared singleton that switches requests onto the cellular network. Keeps the
 * latched cellular network, a timeout watchdog, and hands the result to the
 * caller's callback once.
 */
public class NetworkSwitcher extends AsyncManager {

    // ===== Singleton bootstrap =====

    private static NetworkSwitcher instance;

    /**
     * Synchronized so that concurrent first calls create only one instance. HostRouteSwitcher and
     * WebViewNetworkNotifier read and write this instance's latched network.
     */
    public static synchronized NetworkSwitcher getInstance() {
        if (instance == null) instance = new NetworkSwitcher(); // lazily created
        return instance;
    }

    private NetworkSwitcher() {}

    // ===== Completion plumbing =====

    private HostRouteSwitcher.SwitchCallback callback; // method-level completion sink
    /**
     * Read by the watchdog. Reset at the start of each switch; once any path sets it true, the
     * watchdog for that switch reports nothing.
     */
    private boolean switched = false; // whether completion fired
    private Handler handler = new Handler(Looper.getMainLooper()); // timeout scheduler

    // ===== Android 5.0+ async request scaffold =====

    private ConnectivityManager connectivityManager = null;
    private ConnectivityManager.NetworkCallback networkCallback = null; // registered network callback
    private long elapsed = 0L; // elapsed time of the switch
    private long startTime = 0L; // start time of the switch

    // ===== Shared cellular network holder (Lollipop+) =====

    private Network network = null; // ephemeral handle; may be invalidated on loss

    // ===== API: Unified network switching (entrypoint) =====

    /**
     * Entry point: switches to the cellular network and reports the result
     * to the callback once.
     */
    public void switchNetwork(Context context, final String host, HostRouteSwitcher.SwitchCallback callback) {
        // The latest caller owns completion. A callback from an earlier unanswered call is
        // replaced, and that earlier caller is not answered here.
        this.callback = callback;
        switched = false;
        startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                // A network latched earlier, here or by WebViewNetworkNotifier, is reused without
                // a new OS request.
                if (hasNetwork()) {
                    // Captured now, so the runnable reports the handle seen at this moment even if
                    // clearNetwork runs before it executes.
                    final Network currentNetwork = getNetwork();
                    // Report the cached network asynchronously
                    runAsync(new Runnable() {
                        @Override
                        public void run() {
                            long endTime = System.currentTimeMillis();
                            elapsed = endTime - startTime;
                            switched = true;
                            // currentNetwork can be null if the handle was cleared between
                            // hasNetwork and getNetwork. That case reports a failure instead.
                            if (NetworkSwitcher.this.callback != null && currentNetwork != null) {
                                NetworkSwitcher.this.callback.onSuccess(currentNetwork, elapsed);
                                // Nulling the callback after every report keeps delivery to at
                                // most once across the success, failure and timeout paths.
                                NetworkSwitcher.this.callback = null;
                            } else if (NetworkSwitcher.this.callback != null) {
                            	NetworkSwitcher.this.callback.onFailure(-720001,
                                        "切换异常（null）", -1);
                                NetworkSwitcher.this.callback = null;
                            }
                        }
                    });
                } else {
                    // No latched network, so ask the OS. The result arrives later through
                    // onAvailable or the watchdog.
                    requestCellularNetwork(context);
                }
            } catch (Throwable t) {
                ErrorLogger.log(t);
                // Errors while starting the switch are reported synchronously on the caller's
                // thread.
                if (this.callback != null) {
                    String msg = t != null ? t.toString() : "切换有异常";
                    this.callback.onFailure(-720001, msg, -1);
                    this.callback = null;
                }
            }
        } else {
            // Use the other impl for low android version
            runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The legacy path polls and sleeps for up to about 2.5 s, so it runs off
                        // the caller's thread.
                        switchByRouteHost(context, host);
                    } catch (Throwable t) {
                        ErrorLogger.log(t);
                        if (NetworkSwitcher.this.callback != null) {
                            String msg = t != null ? t.toString() : "underL切换有异常";
                            NetworkSwitcher.this.callback.onFailure(-720001, msg, -1);
                            NetworkSwitcher.this.callback = null;
                        }
                    }
                }
            });
        }
        // Armed on every path, including the cached one. It fires after 2500 ms and stays silent
        // if switched is already true.
        scheduleTimeout();
    }

    // ===== Internal watchdog =====

    /**
     * Fails the operation after 2500 ms if it has not completed.
     */
    private void scheduleTimeout() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!switched) {
                        long endTime = System.currentTimeMillis();
                        elapsed = endTime - startTime;
                        // Only API 21+ reports timeouts. Below 21, the legacy path reports its own
                        // result.
                        if (Build.VERSION.SDK_INT >= 21) {
                            runAsync(new Runnable() {
                                @Override
                                public void run() {
                                    // A null callback means a success or failure has already
                                    // answered this caller.
                                    if (callback != null) {
                                        if (Build.VERSION.SDK_INT >= 21) {
                                            callback.onFailure(-720002, "切换超时", elapsed);
                                        }
                                        callback = null;
                                    }
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        // Unregistering here stops a late onAvailable from
                                        // latching a network or reporting after the timeout.
                                        unregisterCallback(); // release OS hooks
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
    private void unregisterCallback() {
        try {
            if (connectivityManager != null && networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                connectivityManager = null;
            }
        } catch (Exception e) {
            // ignore unregister errors
            ErrorLogger.log(e);
        }
    }

    // ===== Lollipop+ async request primitive =====

    /**
     * Ask the OS for a cellular route. Arrives either as an availability callback
     * or nowhere (timeout elsewhere). Releases registration on arrival.
     */
    @TargetApi(21)
    @RequiresApi(api = 21)
    private void requestCellularNetwork(Context context) {
        elapsed = 0;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Restarting startTime makes the reported elapsed time count from the OS request, not from
        // the entry call.
        startTime = System.currentTimeMillis();
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // INTERNET capability plus the CELLULAR transport means Wi-Fi never satisfies this
        // request.
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest request = builder.build();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            @RequiresApi(api = 21)
            public void onAvailable(Network n) {
                if (n != null) {
                    // Latched for later calls, which then take the cached branch in switchNetwork.
                    NetworkSwitcher.this.setNetwork(n);
                }
                long endTime = System.currentTimeMillis();
                elapsed = endTime - startTime;
                // Set before reporting so that a watchdog firing at this point stays silent.
                switched = true;
                if (NetworkSwitcher.this.callback != null) {
                    NetworkSwitcher.this.callback.onSuccess(n, elapsed);
                    NetworkSwitcher.this.callback = null;
                }
                // Release OS registration
                if (NetworkSwitcher.this.connectivityManager != null) {
                    try {
                        // Unregistering after the first availability makes this a one-shot
                        // request. Clearing the manager turns later unregister attempts into
                        // no-ops.
                        NetworkSwitcher.this.connectivityManager.unregisterNetworkCallback(this);
                        NetworkSwitcher.this.connectivityManager = null;
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
            }
        };
        // Kick off asynchronous acquisition.
        connectivityManager.requestNetwork(request, networkCallback);
    }

    // ===== Legacy route-hosting path (< Lollipop) =====

    /**
     * Brings up the HIPRI mobile network and requests a route to the host.
     * Notifies completion synchronously with the timing delta.
     */
    private void switchByRouteHost(Context context, String urlString) {
        elapsed = 0;
        startTime = System.currentTimeMillis();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
        // Any state other than CONNECTED triggers the HIPRI feature request before polling.
        if (info.getState().compareTo(NetworkInfo.State.CONNECTED)!= 0) {
            connectivityManager.startUsingNetworkFeature(
                    ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
            int retry = 0;
            try {
                // Up to 5 polls 500 ms apart, about 2.5 s in total, which is the same as the
                // watchdog delay.
                while (retry < 5) {
                    if (!(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI)
                            .getState().compareTo(NetworkInfo.State.CONNECTED) != 0)) {
                        break;
                    } else {
                        // An interrupt ends polling early. The route is still requested afterward.
                        Thread.sleep(500);
                        retry++;
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        String hostName = HostRouteSwitcher.extractHost(urlString);
        int ip = HostRouteSwitcher.resolveHostIp(hostName);
        // The int address comes from resolveHostIp, with the first address byte in the low bits,
        // or -1 when lookup failed.
        boolean resultBool = connectivityManager.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, ip);
        if (callback != null) {
            if (resultBool) {
                long endTime = System.currentTimeMillis();
                switched = true;
                elapsed = endTime - startTime;
                callback.onSuccess(null, elapsed);
            } else {
                long endTime = System.currentTimeMillis();
                // On failure switched stays false, but the callback is nulled right after, so
                // nothing else reports again.
                switched = false;
                elapsed = endTime - startTime;
                callback.onFailure(-720002, "underL切换失败", elapsed);
            }
            callback = null;
        }
    }

    // ===== Public utils =====

    /**
     * Tears down an in-flight request and reports a cancel failure to the callback.
     */
    @TargetApi(21)
    @RequiresApi(api = 21)
    public void cancelSwitch() {
        try {
            if (connectivityManager != null && networkCallback != null) {
                // The pending caller is answered before the OS callback is released, so a cancel
                // always ends with a failure report if one was owed.
                if (callback != null) {
                    callback.onFailure(-720003,
                            ResultMessages.getMessage(-720003), -1);
                    callback = null;
                }
                connectivityManager.unregisterNetworkCallback(networkCallback);
                // networkCallback is cleared, but connectivityManager is kept.
                networkCallback = null;
            } else {
                // Nothing is registered: references are cleared, and a pending caller still gets
                // the cancel result.
                connectivityManager = null;
                networkCallback = null;
                if (callback != null) {
                    callback.onFailure(-720003,
                            ResultMessages.getMessage(-720003), -1);
                    callback = null;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    // ===== Network handle accessors (thread-safe monitor) =====

    /** Predicate for a latched cellular handle. */
    @RequiresApi(api = 21)
    public synchronized boolean hasNetwork() {
        // Synchronized with setNetwork and clearNetwork, which WebViewNetworkNotifier calls from
        // OS callback threads.
        return (network != null);
    }

    /** Current cellular handle; may be stale if revoked after return but before use. */
    public synchronized Network getNetwork() {
        return network;
    }

    /** Drop latched handle (e.g., on link loss). */
    public synchronized void clearNetwork() {
        network = null;
    }

    /** Latch a non-null handle; null assignments are ignored. */
    public synchronized void setNetwork(Network network) {
        // Null never clears the handle. clearNetwork is the only way to drop it.
        if (network != null) this.network = network;
    }

}
