/*
 * Keeps one process-wide application Context in a static field and applies a fixed LogConfig setup
 * each time that field is initialised. The constructor always reinitialises, init only fills an
 * empty slot, and getContext falls back to ActivityThread's currentApplication through Reflect.
 * The setters write to the LogConfig singleton and return this for chaining; initContext resets
 * enabled to false, so setters must run after it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class AppContext {

    /**
     * Volatile because getContext reads and lazily writes this field without holding the class
     * lock.
     */
    private volatile static Context context;

    public AppContext(Context context) {
        initContext(context);
    }

    private synchronized static void initContext(Context ctx) {
        if (ctx != null) {
            // Only the application context is stored, so a passed Activity is not kept alive by
            // the static field.
            context = ctx.getApplicationContext();
        } else {
            // Below this SDK level a null ctx leaves the field as it was and only the log settings
            // are applied.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                context = (Context) Reflect.forName("android.app.ActivityThread")
                        .invoke("currentApplication")
                        .get();
            }
        }

        LogConfig config = LogConfig.getInstance();
        config.setDebug(true);
        config.setSaveToFile(true);
        config.setShowThread(false);
        config.setShowStack(false);
        config.setShowBorder(false);
        config.setEnabled(false);
    }

    public static Context getContext() {
        if (context == null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                context = (Context) Reflect.forName("android.app.ActivityThread")
                        .invoke("currentApplication")
                        .get();
            }
        }

        return context;
    }

    public static void init(Context ctx) {
        if (ctx != null && context == null) {
            initContext(ctx);
        }
    }

    /**
     * 是否开启DEBUG日志输出
     */
    public AppContext setDebug(boolean debug) {
        LogConfig.getInstance().setDebug(debug);
        return this;
    }

    /**
     * 设置日志输出的TAG
     */
    public AppContext setTag(String tag) {
        LogConfig.getInstance().setTag(tag);
        return this;
    }

    /**
     * 是否开启日志输出
     */
    public AppContext setLogLevel(int level) {
        // Out-of-range levels fold to 0, and only 1 enables output: 2 disables, and 5 becomes 0
        // and disables.
        if (level < 0 || level > 2) {
            level = 0;
        }
        if (level == 1) {
            LogConfig.getInstance().setEnabled(true);
        } else {
            LogConfig.getInstance().setEnabled(false);
        }
        return this;
    }
}
