/*
 * Splash screen that requests storage, phone-state and fine-location permissions under request
 * code 200 and goes on only after they are granted. If the launch intent carries a data URI, it
 * passes that URI to the manager from ManagerProvider and closes. Otherwise it registers a link
 * listener whose onExecute schedules, after 700 ms on the handler, either the guide or the main
 * activity, depending on the guideShow flag in the "config" preferences. A permanent denial,
 * cancelling the rationale or pressing back exits the app. Pending runnables are removed on
 * destroy and on back.
 */
package com.calratra.hs.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.zennotia.common.helper.ExitReceiver;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;

import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.ErrorLogger;
import unnamed.LogUtil;
import unnamed.ManagerProvider;
import unnamed.PermissionHelper;
import unnamed.PermissionListener;
import unnamed.ShareActionListener;
import unnamed.SplashBinding;

/**
 * 应用启动页
 */

public class SpalashActivity extends BKBaseActivity {
    public static final String TAG = SpalashActivity.class.getSimpleName();
    private SplashBinding binding;
    /**
     * Nulled on destroy and on back. checkGuideAndJump creates a new one when needed, so a later
     * onExecute can still schedule a jump.
     */
    private Handler handler = new Handler();
    /**
     * Filled in onCreate before requestPermissions passes it to the requester.
     */
    private String[] permissions;

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onGranted(int what, @NonNull List<String> grantPermissions) {
            // 200 matches requestCode(200) in requestPermissions, so results under any other code
            // are ignored.
            if (200 == what) {
                LogUtil.info("permission", "onSucceed");
                onPermissionsGranted();
            }
        }

        @Override
        public void onDenied(int what, @NonNull List<String> deniedPermissions) {
            final int requestCode = what;
            if (200 == requestCode) {
                LogUtil.info("permission", "onFailed");
                // The dialog appears only when a permission is denied for good (no rationale is
                // shown any more). Otherwise a denial leads to no further action here.
                if (PermissionHelper.hasAlwaysDeniedPermission(SpalashActivity.this, deniedPermissions)) {
                    // Choosing the negative button dismisses the dialog and exits the app.
                    PermissionHelper.createDeniedDialog(SpalashActivity.this, 200)
                            .setMessage(String.format("\u6211\u4eec\u9700\u8981\u7684%1$s\u6743\u9650\u88ab\u60a8\u62d2\u7edd\u6216\u8005\u7cfb\u7edf\u53d1\u751f\u9519\u8bef\u7533\u8bf7\u5931\u8d25\uff0c\u8bf7\u60a8\u5230\u8bbe\u7f6e\u9875\u9762\u624b\u52a8\u6388\u6743\uff0c\u5426\u5219%1$s\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\uff01",
                                    "数据存储与手机状态", "APP"))
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ExitReceiver.exitApp(SpalashActivity.this);
                                }
                            })
                            .show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spalash);
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION};

        // Registration with the provider's manager comes before the permission request. That
        // request later leads to handleUri or setLinkListener on a manager from the same provider.
        ManagerProvider.getManager(this).register(this);
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing all three runnables stops a delayed jump from starting an activity and
            // calling finish() after this one is destroyed. The handler is then dropped.
            handler.removeCallbacks(goToLaunchRunnable);
            handler.removeCallbacks(goToMainRunnable);
            handler.removeCallbacks(goToGuideRunnable);
            handler = null;
        }
        super.onDestroy();
    }

    private Runnable goToMainRunnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent();
            MainApplication.getActivityJumpManager().startMainActivity(SpalashActivity.this, intent);
            finish();
        }
    };

    private Runnable goToLaunchRunnable = new Runnable() {
        @Override
        public void run() {
            MainApplication.getActivityJumpManager().jumpToLogin(SpalashActivity.this, new Intent());
            finish();
        }
    };

    private Runnable goToGuideRunnable = new Runnable() {
        @Override
        public void run() {
            final SharedPreferences settings = getSharedPreferences("config", Context.MODE_PRIVATE);
            // commit() writes the flag synchronously before the guide opens, so the next launch
            // finds guideShow true and goes to the main activity.
            settings.edit().putBoolean("guideShow", true).commit();
            GuideActivity.start(SpalashActivity.this);
            finish();
        }
    };



    private void requestPermissions() {
        try {
            // The rationale callback builds a dialog from the helper's rationale object, and its
            // negative button calls onRetry, dismisses the dialog and exits the app. Any exception
            // while building or starting the request is logged and swallowed. The splash then
            // stays on screen with no jump scheduled.
            PermissionHelper.createRequester(this)
                    .permission(permissions)
                    .requestCode(200)
                    .callback(permissionListener)
                    .rationale((requestCode, rationale) -> PermissionHelper.createRationaleDialog(this, rationale)
                            .setMessage(String.format("\u60a8\u5df2\u7ecf\u62d2\u7edd\u8fc7\u6211\u4eec\u7533\u8bf7%1$s\u529f\u80fd\u6388\u6743\uff0c\u8bf7\u60a8\u540c\u610f\u6388\u6743\uff0c\u5426\u5219\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\uff01",
                                    "数据存储或手机状态,以及定位"))
                            .setNegativeButton(R.string.permission_cancel, (dialog1, which) -> {
                                rationale.onRetry();
                                dialog1.dismiss();
                                ExitReceiver.exitApp(this);
                            })
                            .show())
                    .start();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: the app exits and pending jumps are cancelled. Other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitReceiver.exitApp(this);
            if (handler != null) {
                handler.removeCallbacks(goToLaunchRunnable);
                handler.removeCallbacks(goToMainRunnable);
                handler.removeCallbacks(goToGuideRunnable);
                handler = null;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onPermissionsGranted() {
        // A launch URI takes priority: it goes to handleUri and the splash finishes without
        // checking the guide flag.
        if (getIntent().getData() != null) {
            ManagerProvider.getManager(this).handleUri(this, getIntent().getData());
            finish();
        } else {
            // Nothing is scheduled here. The jump happens only when the manager calls onExecute on
            // this listener.
            ManagerProvider.getManager(this).setLinkListener(new ShareActionListener() {


                @Override
                public void onPrepare() {

                }

                @Override
                public void onExecute(Context context) {
                    checkGuideAndJump();
                }
            });
        }

    }

    private void checkGuideAndJump() {//引导页
        final SharedPreferences settings = getSharedPreferences("config", Context.MODE_PRIVATE);
        final boolean everShown = settings.getBoolean("guideShow", false);
        // The back key or onDestroy may have nulled handler.
        if (null == handler) {
            handler = new Handler();
        }
        // On first launch guideShow is absent and reads as false, so the guide opens after 700 ms.
        // Once the guide runnable has stored true, later launches open the main activity after the
        // same delay.
        if (everShown) {
            handler.postDelayed(goToMainRunnable, 700);
        } else {
            handler.postDelayed(goToGuideRunnable, 700);
        }
    }
}
