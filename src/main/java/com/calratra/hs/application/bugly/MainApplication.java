/*
 * Runs as the application delegate that Tinker loads: onBaseContextAttached installs MultiDex and
 * Tinker, and onCreate then sets up Bugly, the static instance, the router, the SDKs and EventBus.
 * At the end of onCreate it registers itself for activity lifecycle callbacks. Those callbacks
 * keep a stack of top-level activities, count start, stop, resume and pause events, and set the
 * isEnterHome flag while a MainActivity exists. When the last tracked activity is destroyed, it
 * releases and clears both web view caches. The static accessors read state that onCreate sets, so
 * they give null, or throw, before it has run.
 */
package com.calratra.hs.application.bugly;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.zennotia.support.view.CacheWebView;
import com.calratra.hs.core_base.view.AutoWebView;
import com.calratra.hs.home.activity.MainActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.util.Stack;

import unnamed.ActivityRouter;
import unnamed.AnalyticsTracker;
import unnamed.AppInitializer;
import unnamed.ChannelUtil;
import unnamed.ImageLoader;
import unnamed.LogUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.RequestParams;

/**
 * 框架应用入口
 */

public class MainApplication extends DefaultApplicationLike implements Application.ActivityLifecycleCallbacks {

    //入口实例
    public static MainApplication mInstance;

    // 用来标记APP是否启动Home
    public static boolean isEnterHome = false;

    // 用来标记APP是否启动Conversation页
    public static boolean isEnterConversation = false;
    /**
     * Assigned in onCreate from AnalyticsTracker.getInstance(); it stays null until then.
     */
    private static AnalyticsTracker mobclickUtil;
    /**
     * Logs the flag and then returns it; onActivityCreated sets it when a MainActivity is pushed,
     * and onActivityDestroyed clears it when one is removed.
     */
    public static boolean isEnterHome() {
        LogUtil.info("isEnterHome", "isEnterHome ："+isEnterHome);


        return isEnterHome;
    }

    /**
     * Logs the flag and then returns it; each onCreate resets it to false.
     */
    public static boolean isEnterConversation() {
        LogUtil.info("isEnterConversation", "isEnterConversation ："+isEnterConversation);
        return isEnterConversation;
    }

    private static final String tag = "MainApplication";
    //路由管理器
    protected ActivityRouter activityJumpManager;

    /**
     * These four counters are only ever incremented, never reset; the visibility and foreground
     * checks compare them in pairs.
     */
    private static int resumed;
    private static int paused;
    private static int started;
    private static int stopped;

    public MainApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * Returns null until onCreate has assigned mInstance.
     */
    public static MainApplication getInstance() {
        return mInstance;
    }

    /**
     * Dereferences getInstance(), so calling it before onCreate throws a NullPointerException.
     */
    public static Application getApp() {
        return getInstance().getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.setEnabled(false);
        // Bugly is set up before mInstance exists, which is why initBugly calls getApplication()
        // directly rather than getApp().
        initBugly();
        isEnterConversation = false;
        // This assignment must come before the getApp() calls below, because getApp() depends on
        // mInstance.
        mInstance = this;
        // 初始化路由
        activityJumpManager = new ActivityRouter();
        AppInitializer.init(getApp());
        RequestParams.init(getApp());
        // 初始化Log工具类
        LogUtil.setEnabled(false);
        EventBus.builder().logNoSubscriberMessages(false).installDefaultEventBus();
        mobclickUtil = AnalyticsTracker.getInstance();
        SDKInitializer.initialize(getApp().getApplicationContext());
        // Registers this object, so each override below receives events for every activity in the
        // process.
        registerActivityLifecycleCallback(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees the image loader's memory cache before requesting a garbage collection.
        ImageLoader.clearMemory(getApp());
        System.gc();
    }

    public static ActivityRouter getActivityJumpManager() {
        return getInstance().activityJumpManager;
    }

    /**
     * 所有活动的栈
     */
    private Stack<Activity> activities = new Stack<>();

    /**
     * Returns the live stack itself, so a caller that changes it also changes what
     * onActivityDestroyed sees.
     */
    public Stack<Activity> getActivityStack() {
        return activities;
    }

    /**
     * 当activity创建时，加入activity栈
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.i(tag, "onActivityCreated:" + activity.getClass().getSimpleName() + " " + System.currentTimeMillis());
        // Child activities are skipped here, and onActivityDestroyed applies the same check, so
        // each push has a matching removal.
        if (!activity.isChild()) {
            activities.push(activity);
            // 记录APP是否启动Home
            if (activity instanceof MainActivity) {
                isEnterHome = true;
            }
        }
    }

    /**
     * 当activity被启动时
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Log.i(tag, "onActivityStarted:" + activity.getClass().getSimpleName() + " " + System.currentTimeMillis());
        started++;
    }

    /**
     * 当activity被resume时
     */
    @Override
    public void onActivityResumed(Activity activity) {
        Log.i(tag, "onActivityResumed:" + activity.getClass().getSimpleName() + " " + System.currentTimeMillis());
        resumed++;
    }

    /**
     * 当activity被pause时
     */
    @Override
    public void onActivityPaused(Activity activity) {
        Log.i(tag, "onActivityPaused:" + activity.getClass().getSimpleName() + " " + System.currentTimeMillis());
        paused++;
    }

    /**
     * 当activity被stop时
     */
    @Override
    public void onActivityStopped(Activity activity) {
        Log.i(tag, "onActivityStopped:" + activity.getClass().getSimpleName() + " " + System.currentTimeMillis());
        stopped++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * 当activity被销毁时，移出activity栈
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i(tag, "onActivityDestroyed:" + activity.getClass().getSimpleName() + " " + System.currentTimeMillis());
        if (!activity.isChild()) {
            // Stack.search counts from the top starting at 1, so a result of 1 means the activity
            // is on top and can be popped; otherwise it is removed by equality, and an activity
            // that is absent leaves the stack unchanged.
            if (activities.search(activity) == 1) {
                activities.pop();
            } else {
                activities.remove(activity);
            }
            if (activity instanceof MainActivity) {
                isEnterHome = false;
            }
            Log.i(tag, "Activity-count:" + activities.size());
            // Once no top-level activity remains, both web view caches are released and cleared.
            if (activities == null || activities.isEmpty()) {
                CacheWebView.releaseAll(getApp());
                CacheWebView.clearAll(getApp());
                AutoWebView.releaseAll(getApp());
                AutoWebView.clearAll(getApp());
            }
            System.gc();
        }
    }

    /**
     * @return 是否可见
     */
    public static boolean isApplicationVisible() {
        // Compares starts against stops. For example, A starts, B starts, then A stops: 2 > 1, so
        // the app counts as visible.
        return started > stopped;
    }

    /**
     * @return 是否处于前台
     */
    public static boolean isApplicationInForeground() {
        // Compares resumes against pauses in the same way. With one resume and one pause, 1 > 1 is
        // false, so the app is not in the foreground.
        return resumed > paused;
    }

    public static AnalyticsTracker getMobclickUtil() {
        return mobclickUtil;
    }

    /**
     * 注册BUGLY
     */
    private void initBugly() {
        // Turns on hotfix with automatic patch download and apply, and turns off the restart
        // prompt to the user.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        Beta.canNotifyUserRestart = false;
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        // The channel is read from the application and passed to Bugly before Bugly.init runs.
        String channel = ChannelUtil.getChannel(getApplication());
        Bugly.setAppChannel(getApplication(), channel);
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
    }


    @Override
    @TargetApi(14)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Installs the secondary dex files first, then installs Tinker through Beta.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    /**
     * This class is not itself an Application, so the registration is forwarded to the wrapped
     * Application.
     */
    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        Application app = getApplication();
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
        Beta.unInit();
    }

}
