package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity that is in front: recordResume sets it and recordPause clears it.
 */
public class ActivityStats {
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    public static void recordResume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    public static void recordPause(Activity activity) {
        if (resumed.get() == activity) {
            resumed.clear();
        }
    }
}
