/*
 * Settings screen for a logged-in user, whose rows lead through one click handler to cache
 * clearing, login or logout, update checks, push settings, profile editing, store rating, a
 * service-call dialog and password reset. launch opens it only when logged in; otherwise it shows
 * a toast and sends the user to login. While the screen exists it listens to the shared login info
 * to relabel the logout button. It also fetches the latest version name when ApiConfig holds none
 * yet. Update checks fetch the version again and compare it with the installed name using
 * compareVersion.
 */
package com.calratra.hs.set;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;
import com.calratra.hs.core_modle.receive.version.VersionEntity;
import com.calratra.hs.core_modle.receive.version.VersionResult;
import com.calratra.hs.login.ReSetPwdActivity;
import com.calratra.hs.user.activity.EditUserActivity;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.CacheManager;
import unnamed.CallServiceDialog;
import unnamed.CallbackObservable;
import unnamed.CleanCacheBinding;
import android.databinding.DataBindingUtil;
import unnamed.ErrorLogger;
import unnamed.JPushDataStore;
import unnamed.LogUtil;
import unnamed.LoginManager;
import unnamed.Messenger;
import android.databinding.Observable;
import unnamed.OverlayViewManager;
import unnamed.PushSettingHelper;
import unnamed.ResultSubscriber;
import unnamed.ScreenUtils;
import unnamed.ResponseObservable;
import unnamed.UpdateDialog;
import unnamed.UserSetBinding;

public class UserSetActivity extends BKBaseActivity implements View.OnClickListener {

    private UserSetBinding binding;

    private OverlayViewManager loadingDialog;

    private CleanCacheBinding cacheBinding;

    private LoginInfoGetter loginInfo;


    public static void launch(Context context) {
        if (LoginManager.getInstance(context).isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(context, ActivityRouter.resolveAlias(UserSetActivity.class));
            context.startActivity(intent);
        } else {
            Messenger.getInstance(context).showToast("请先登录");
            MainApplication.getActivityJumpManager().jumpToLogin(
                    context, new Intent());
        }
    }


    @Override
    protected void onCreate(Bundle savedInInstanceState) {
        super.onCreate(savedInInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_set);
        binding.flCheckUpdate.setOnClickListener(this);
        binding.llCleanCache.setOnClickListener(this);
        binding.flUserInfo.setOnClickListener(this);
        binding.flOpenPush.setOnClickListener(this);
        binding.tvLogOut.setOnClickListener(this);
        binding.flCommentApp.setOnClickListener(this);
        binding.llCallService.setOnClickListener(this);
        binding.flResetPwd.setOnClickListener(this);

        // One overlay manager and one inflated cache view are created per activity and reused by
        // every clean-cache tap.
        loadingDialog = new OverlayViewManager(getWindow());
        cacheBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_clean_cache, null, false);
        refreshCacheSize();
        loginInfo = LoginManager.getInstance(this).getLoginInfo();
        // Registering here pairs with the removal in onDestroy, so the shared login info stops
        // calling this screen once it is destroyed.
        loginInfo.addOnPropertyChangedCallback(loginChangeListener);


        binding.tvVersionCode.setText("V" + ScreenUtils.getVersionName(this));

        // A non-empty cached value skips the request, and only a successful reply fills the cache,
        // so a failed fetch is tried again on the next creation.
        if (TextUtils.isEmpty(ApiConfig.latestVersion)) {
            setLoading(false);
            ApiClient.getInstance(this)
                    .fetchVersion()
                    .subscribe(new ResultSubscriber<VersionResult, Object>() {
                        @Override
                        public Object onSuccess(VersionResult result) {
                            setLoading(false);
                            if (result.isSucceed()) {
                                ApiConfig.latestVersion = result.getData().getAndroidVerson();
                            } else {
                                showShortToast("获取最新版本出错");
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        }

    }


    @Override
    protected void onDestroy() {
        loginInfo.removeOnPropertyChangedCallback(loginChangeListener);
        super.onDestroy();
    }

    /**
     * Reads the size from CacheManager and shows it; a failure is logged and leaves the previous
     * text in place.
     */
    public void refreshCacheSize() {

        try {
            String cacheSize = CacheManager.getCacheSize(this);
            binding.tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }


    private CallbackObservable.MainThreadCallback loginChangeListener = new CallbackObservable.MainThreadCallback() {

        @Override
        public void onChanged(Observable sender, int fitless) {
            // Any property change on the login info re-checks the state, so the label follows
            // login and logout wherever this object is updated.
            if (loginInfo.isLogined()) {
                binding.tvLogOut.setText("退出登录");

            } else {
                binding.tvLogOut.setText("登录");
            }
        }
    };

    private void showCleanCacheDialog() {

        // The view is removed before it is added, so a repeat tap always starts from a detached
        // view.
        loadingDialog.removeViewFromDecor(cacheBinding.getRoot());
        loadingDialog.addViewToDecor(cacheBinding.getRoot(), Gravity.CENTER, 0, 0);
        // 定义一个1.5秒后执行的任务
        handler3.postDelayed(clearCacheTask, 1500L);
    }

    /**
     * Created along with the activity on the main thread, so clearCacheTask runs there too.
     */
    private Handler handler3 = new Handler();

    private Runnable clearCacheTask = new Runnable() {

        @Override
        public void run() {
            // Removes the overlay 1500 ms after showCleanCacheDialog posts the task; each tap
            // posts a task of its own.
            loadingDialog.removeViewFromDecor(cacheBinding.getRoot());
        }
    };

    @Override
    public void onClick(View v) {
        if (binding.llCleanCache == v) {
            // The steps run in order inside one try: if clearing fails, the size is not refreshed,
            // the overlay is not shown and the error is only logged.
            try {
                JPushDataStore.getInstance(this).markAllRead();
                CacheManager.clearCache(this);
                refreshCacheSize();
                showCleanCacheDialog();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else if (binding.tvLogOut == v) {
            // The same button logs out or logs in depending on the current state; local logout
            // happens only after the server call succeeds.
            if (LoginManager.getInstance(this).isLoggedIn()) {
                ApiClient.getInstance(this).logout()
                        .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                            @Override
                            public Object onSuccess(SimpleResult result) {
                                LoginManager.getInstance(UserSetActivity.this).logout();
                                return null;
                            }
                        }, ResponseObservable.UI_THREAD_EXECUTOR);
            } else {
                MainApplication.getActivityJumpManager().jumpToLogin(
                        UserSetActivity.this, new Intent());
            }


        } else if (binding.flCheckUpdate == v) {
            setLoading(true);
            ApiClient.getInstance(this)
                    .fetchVersion()
                    .subscribe(new ResultSubscriber<VersionResult, Object>() {
                        @Override
                        public Object onSuccess(VersionResult result) {
                            setLoading(false);
                            if (result.isSucceed()) {
                                VersionEntity data = result.getData();
                                // The download link is read before the comparison and is used only
                                // if the update dialog is created.
                                String downloadUrl = data.getAndroidDownloadUrl();
                                LogUtil.info("download", data.getAndroidDownloadUrl());
                                // Version names are compared part by part as numbers, so "1.10"
                                // is newer than "1.9".
                                String versionCode = data.getAndroidVerson();
                                String localCode = ScreenUtils.getVersionName(UserSetActivity.this);
                                // Remote "2.0.1" against local "2.0" gives 1 and opens the update
                                // dialog; equal or older names show the up-to-date toast.
                                if (compareVersion(versionCode, localCode) > 0) {
                                    UpdateDialog dialog = new UpdateDialog(UserSetActivity.this);
                                    dialog.setDownloadUrl(downloadUrl);
                                    if (!isFinishing()) {//如果Activity界面关闭，就不显示Dialog
                                        dialog.show();
                                    }
                                } else {
                                    showShortToast("当前已是最新版本");
                                }
                            } else {
                                showShortToast("获取最新版本出错");
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        } else if (binding.flOpenPush == v) {
            PushSettingHelper.open(this);
        } else if (binding.flUserInfo == v) {
            EditUserActivity.start(this);
        } else if (binding.flCommentApp == v) {
            String packageName = getPackageName();
            openMarket(packageName);
        } else if (binding.llCallService == v) {
            new CallServiceDialog(this).show();
        } else if (binding.flResetPwd == v) {
            ReSetPwdActivity.start(this);
        }
    }

    /**
     * 打开应用市场
     */
    private void openMarket(String packageName) {
        try {
            // Uses the market scheme with this package's id; when no activity handles it,
            // startActivity throws and the catch falls back to a web page.
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent("android.intent.action.VIEW");
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        } catch (Exception e) {
            ErrorLogger.log(e);
            showToast("打开应用商店失败");
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("http://app.mi.com/detail/163525?ref=search"));
            startActivity(intent);
        }

    }

    /**
     * Splits on dots and compares part by part as numbers, returning 1, -1 or 0. Each part keeps
     * only its leading digits, so "3-beta" counts as 3, and a missing or non-numeric part counts
     * as 0. For example, "1.2" against "1.2.0" compares 1 with 1, 2 with 2, then 0 with 0 and
     * returns 0, while "2.0.3" against "2.1" stops at 0 < 1 and returns -1.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String px = i < x.length ? x[i].replaceAll("\\D.*", "") : "";
            String py = i < y.length ? y[i].replaceAll("\\D.*", "") : "";
            long vx = px.isEmpty() ? 0 : Long.parseLong(px);
            long vy = py.isEmpty() ? 0 : Long.parseLong(py);
            if (vx != vy) {
                return vx > vy ? 1 : -1;
            }
        }
        return 0;
    }
}
