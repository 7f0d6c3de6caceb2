/*
 * Forwards page and event analytics to MobclickAgent through one lazily created instance. onResume
 * and onPause record an activity as a page under its simple class name, unless the activity is in
 * ignoredPages. trackPageStart and trackPageEnd record a fragment under its own simple name only
 * when its host activity is in ignoredPages. Because both pairs test the same list, a screen is
 * counted as an activity or as its fragments, never both. Each page start is closed by the end
 * call carrying the same name, so onResume needs a matching onPause, and trackPageStart a matching
 * trackPageEnd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.calratra.hs.home.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 友盟统计
 */
public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    /**
     * Activities listed here are not counted as pages themselves. Their fragments are counted
     * instead, through trackPageStart and trackPageEnd.
     */
    private static List<Class> ignoredPages = new ArrayList<>();

    private AnalyticsTracker() {
        initIgnoredPages();
    }

    private void initIgnoredPages() {
        // Clearing first keeps the static list from holding MainActivity twice if the constructor
        // ever runs again.
        ignoredPages.clear();
        ignoredPages.add(MainActivity.class);
    }

    private static AnalyticsTracker createInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    public static AnalyticsTracker getInstance() {
        return createInstance();
    }

    public void onResume(Activity context) {
        if (context == null || context.getClass() == null) {
            return;
        }
        // 只统计不在ignoredPages里的activity页面
        if (ignoredPages.contains(context.getClass()) == false) {
            // Session tracking in onResume and page tracking in onPageStart are paired with
            // onPause and onPageEnd in onPause below; both use the same simple name as the key.
            MobclickAgent.onResume(context);

            // 页面统计时，用Activity的SimpleName
            MobclickAgent.onPageStart(context.getClass().getSimpleName());
        }
    }

    public void onPause(Activity context) {
        if (context == null || context.getClass() == null) {
            return;
        }
        // The list test is the same as in onResume, so an activity whose page was started here is
        // always ended here.
        if (ignoredPages.contains(context.getClass()) == false) {
            MobclickAgent.onPause(context);

            MobclickAgent.onPageEnd(context.getClass().getSimpleName());
        }
    }

    public void trackPageStart(final Activity activity, final Fragment fragment) {
        if (activity == null || activity.getClass() == null) {
            return;
        }
        // 对于仅做Fragment记录的Activity来说，在Activity里不需要记录，在Fragment里记录
        if (ignoredPages.contains(activity.getClass()) == true) {
            // onPageStart is posted 200 ms later on the calling thread's Looper, while onPageEnd
            // in trackPageEnd runs at once. new Handler() needs a Looper on the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onPageStart(fragment.getClass().getSimpleName());
                }
            }, 200);
        }
    }

    public void trackPageEnd(Activity activity, Fragment fragment) {
        if (activity == null || activity.getClass() == null) {
            return;
        }
        if (ignoredPages.contains(activity.getClass()) == true) {
            // Uses the fragment's simple name, which is the key given to onPageStart in
            // trackPageStart.
            MobclickAgent.onPageEnd(fragment.getClass().getSimpleName());
        }
    }

    public void onEvent(Activity context, String eventId) {
        // Records a custom event with the given id against the activity.
        MobclickAgent.onEvent(context, eventId);
    }

    public void onEventFromContext(Context context, String eventId) {
        // Makes the same call as onEvent for callers that hold only a Context.
        MobclickAgent.onEvent(context, eventId);
    }

}
