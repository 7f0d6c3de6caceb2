/*
 * Tracks the millisecond offset between the device clock and the server clock, persisted under the
 * preference key "differenceTimeForServerNew". The apply methods parse a JSON body, read its
 * timeStamp and pass it to storeOffset. storeOffset saves a nonzero offset when it exceeds ±1000
 * ms, or when it replaces a stored value beyond ±1000 ms. When the body carries certain error
 * codes and no timeStamp, fetchServerTime asks the server for its time in the background.
 * getServerTime reads the stored offset on every call, while getServerTimeOffset uses a static
 * copy loaded once.
 */
package cn.com.chinatelecom.account.lib.base.manager;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import cn.com.chinatelecom.account.lib.base.model.ApiResponse;
import cn.com.chinatelecom.account.lib.app.storage.PreferenceStore;
import cn.com.chinatelecom.account.lib.base.request.ApiRequester;

import unnamed.ErrorLogger;

/**
 * Keeps the offset between the local clock and the server clock,
 * cached in memory and persisted in preferences.
 */
public class ServerTimeSync extends AsyncManager {

    // In-memory offset cache (local clock -> server clock drift)
    private static long cachedOffset = -1;

    public static long getServerTimeOffset(Context context) {
        // -1 marks the cache as unloaded; after that only storeOffset updates it, and a stored
        // offset of exactly -1 ms would be reread on each call.
        if (cachedOffset == -1) {
            cachedOffset = readStoredOffset(context);
        }
        return cachedOffset;
    }

    public static long getServerTime(Context context) {
        long now = System.currentTimeMillis();
        try {
            // Reads preferences each time rather than cachedOffset. Example: local time 1,000,000
            // with stored offset 1,500 gives 1,001,500.
            now += readStoredOffset(context);
        } catch (Exception e) {
        	ErrorLogger.log(e);
        }
        return now;
    }

    /** Fetch persisted difference; defaults to 0 if missing. */
    private static long readStoredOffset(Context context) {
        // A missing key and a failed read both give 0, so no correction is applied.
        long diff = 0;
        try {
            diff = PreferenceStore.getLong(context, "differenceTimeForServerNew", 0L);
        } catch (Exception e) {
        	ErrorLogger.log(e);
        }
        return diff;
    }

    /* 自动更新本地时间 */
    public static void applyResponse(Context context, ApiResponse response) {
        String result = null;
        if (response != null) {
            result = response.body;
        }
        try {
            // The '{' check guards the parse; a body without an integer "result" throws and is
            // only logged.
            if (result != null && !TextUtils.isEmpty(result) && result.contains("{")) {
                JSONObject json = new JSONObject(result);
                int code = (json.getInt("result"));
                long serviceTime = json.optLong("timeStamp", -1);
                // -1 stands for a missing timeStamp; only with codes -10009 or -30001 does it
                // start the separate server-time fetch.
                if ((-10009 == code || -30001 == code) && serviceTime == -1) {
                    //启动后台任务同步校准
                    fetchServerTime(context);
                }
                // Runs even when timeStamp is -1; storeOffset ignores non-positive times, so
                // nothing is saved then.
                storeOffset(context, serviceTime);
            }
        } catch (Exception e) {
        	ErrorLogger.log(e);
        }
    }

    /**
     * Same handling as applyResponse, for a body already held as a string.
     */
    public static void applyJsonResponse(Context context, String response) {
        try {
            if (response != null && !TextUtils.isEmpty(response) && response.contains("{")) {
                JSONObject json = new JSONObject(response);
                int code = (json.getInt("result"));
                long serviceTime = json.optLong("timeStamp", -1);
                if ((-10009 == code || -30001 == code) && serviceTime == -1) {
                    //启动后台任务同步校准
                    fetchServerTime(context);
                }
                storeOffset(context, serviceTime);
            }
        } catch (Exception e) {
        	ErrorLogger.log(e);
        }
    }

    public static void applyAltResponse(Context context, ApiResponse response) {
        String result = null;
        if (response != null) {
            result = response.body;
        }
        try {
            if (result != null && !TextUtils.isEmpty(result) && result.contains("{")) {
                JSONObject json = new JSONObject(result);

                if (json != null) {
                    int code = (json.getInt("result"));
                    long serviceTime = json.optLong("timeStamp", -1);
                    // Differs from applyResponse only in using -9999 instead of -10009 as a fetch
                    // trigger.
                    if ((-9999 == code || -30001 == code) && serviceTime == -1) {
                        fetchServerTime(context);
                    }
                    storeOffset(context, serviceTime);
                }
            }
        } catch (Exception e) {
        	ErrorLogger.log(e);
        }
    }

    public static void fetchServerTime(final Context context) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = ApiRequester.requestServerTime(context);
                    if (result != null && !TextUtils.isEmpty(result) && result.contains("{")) {
                        JSONObject json = new JSONObject(result);
                        if (json != null) {
                            // Here the server time is read from "msg", not "timeStamp"; a missing
                            // or non-numeric value gives -1, which storeOffset ignores.
                            long serviceTime = json.optLong("msg", -1);//服务器时间
                            storeOffset(context, serviceTime);
                        }
                    }
                } catch (Exception e) {
                	ErrorLogger.log(e);
                }
            }
        });
    }

    /**
     * 同步本地与网络时间
     * @param serviceTime 服务器时间
     * @return 本地和服务器的时间差
     */
    private static long storeOffset(
            Context context, long serviceTime) {
        if (serviceTime > 0) {
            // offset = server − local. Example: a server 10,000 ms ahead gives +10,000, which is
            // saved because it is beyond ±1000.
            long timeOffset = serviceTime - System.currentTimeMillis();
            // Example: stored 5000 and new 300 saves 300; stored 400 and new 300 keeps 400 and
            // returns 0.
            if (timeOffset <= 1000 && timeOffset >= -1000) {
                //误差在1秒内，仅当已存差值超过1秒时更新
                long old = readStoredOffset(context);
                if (old > 1000 || old < -1000) {
                    if (saveOffset(context, timeOffset)) {
                        cachedOffset = timeOffset;
                        return timeOffset;
                    }
                }
                return 0;
            } else {
                // A larger drift is written whenever saving succeeds; cachedOffset changes only
                // after a successful write.
                if (saveOffset(context, timeOffset)) {
                    cachedOffset = timeOffset;
                    return timeOffset;
                }
            }
        }
        return 0;
    }

    /** Persist non-zero offsets to durable storage; returns write success. */
    private static boolean saveOffset(Context context, long timeOffset) {
        // Zero is never written, so this path cannot set a stored offset back to 0.
        if (0l != timeOffset) {
            try {
                return PreferenceStore.putLong(context,
                        "differenceTimeForServerNew", timeOffset);
            } catch (Exception e) {
            	ErrorLogger.log(e);
            }
        }
        return false;
    }

}
