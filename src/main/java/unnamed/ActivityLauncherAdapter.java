/*
 * Implements ActivityLauncher by forwarding every call to a wrapped Activity, which also serves as
 * the returned Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityLauncherAdapter implements ActivityLauncher {

    /**
     * Held for the adapter's whole lifetime; every method dereferences it, so it must not be null.
     */
    private Activity activity;

    public ActivityLauncherAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);

    }
}
