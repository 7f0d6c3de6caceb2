/*
 * Routes between screens. A static alias map can swap one Activity class for another, and the main
 * screen is started as a single top instance. Login is handed to the one-tap login manager, and a
 * push tap starts home with the notices screen above it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calratra.hs.home.activity.MainActivity;

import java.util.HashMap;

/**
 * 类: 页面跳转
 */

public class ActivityRouter {
    /**
     *  页面映射的集合
     */
    public static HashMap<Class<? extends Activity>, Class<? extends Activity>> activityAliases =
            new HashMap<Class<? extends Activity>, Class<? extends Activity>>();


    /**
     * An unmapped class resolves to the argument unchanged.
     */
    public static Class<? extends Activity> resolveAlias(Class<? extends Activity> clazz) {
        Class<? extends Activity> alias = activityAliases.get(clazz);
        return alias ==  null ? clazz : alias;
    }

    public void jumpToLogin(Context context, Intent intent) {
        OneTapLoginManager.getInstance(context).openAuthPage(intent);
    }

    public void startMainActivity(Context context, Intent intent) {
        if (intent ==  null) {
            intent = new Intent();
        }
        // 设置 跳转 mainActivity 有且只有一个
        intent.setClass(context, MainActivity.class);
        // setFlags replaces any flags the caller had set, so SINGLE_TOP is kept along with
        // NEW_TASK when that is added below.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // Android requires NEW_TASK when an Activity is started from a non-Activity context
            // such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A push opened before the home screen: home is started with the notices screen above it,
     * which gets the push's extras (jPushTitle, jPushExtras, jPushIsHongBao).
     */
    public void jumpFromPush(Context context, Intent intent) {
        Intent home = new Intent(context, MainActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Copying the incoming intent keeps its extras; only the target component changes.
        Intent notices = new Intent(intent);
        notices.setClassName(context, "com.calratra.hs.notice.SystemNoticeActivity");
        // startActivities puts the last intent on top, so the notices screen shows first and back
        // returns to home.
        context.startActivities(new Intent[]{home, notices});
    }

}
