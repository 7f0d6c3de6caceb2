/*
 * Installs itself as the process-wide default uncaught-exception handler and lets subclasses
 * consume a crash by overriding handleCrash. Crashes it does not consume go to whatever handler
 * was installed before.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    protected void install() {
        // Saved before replacing it, so unconsumed crashes still have somewhere to go.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // handleCrash returns true to mark a crash handled; the default returns false, so a
            // plain CrashHandler only delegates.
            if (!handleCrash(t, e)) {
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(t, e);
                }
            }
        } catch (Exception e1) {
            Log.e("CrashHandler", "Error in onCrash()");
            System.exit(0);
        }
    }

    protected boolean handleCrash(Thread t, Throwable e) {
        return false;
    }

    protected void showToast(Context context, String msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A background thread has no Looper, but Toast needs one to queue its show and
                // hide; loop() keeps this thread processing those messages.
                Looper.prepare();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }).start();
    }
}
