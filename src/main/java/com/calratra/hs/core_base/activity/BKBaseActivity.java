/*
 * Base activity that gives each screen a CancellationTokenSource, an overlay toast drawn on the
 * window decor, and pause/resume reporting. onCreate builds the token source, the toast view and
 * the overlay manager. showToast adds the toast and schedules hideToastRunnable on the shared
 * handler. onDestroy cancels the tokens, image loads and any pending hide. Pause and resume are
 * reported to ActivityStats and to MainApplication.getMobclickUtil().
 */
package com.calratra.hs.core_base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.zennotia.common.baseactivity.BaseActivity;
import com.zennotia.common.helper.ConnReceiver;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;

import unnamed.ActivityStats;
import android.databinding.DataBindingUtil;
import unnamed.ImageLoader;
import unnamed.IntentHelper;
import unnamed.OverlayViewManager;
import bolts.CancellationTokenSource;
import unnamed.ToastBinding;

public class BKBaseActivity extends BaseActivity {

    /**
     * Created before super.onCreate so it is non-null while the base class is created and in every
     * subclass onCreate; onDestroy cancels it once.
     */
    protected CancellationTokenSource requestManager;
    private Handler handler = new Handler();
    private OverlayViewManager overlayViewManager;
    private ToastBinding toastBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestManager = new CancellationTokenSource();
        super.onCreate(savedInstanceState);
        // Inflated once with no parent; every showToast call reuses this same root view.
        toastBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_toast, null, false);
        overlayViewManager = new OverlayViewManager(getWindow());
        addConnListener(new ConnReceiver.ConnListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        requestManager.cancel();
        IntentHelper.consumeIntent(getIntent());
        ImageLoader.cancelAll(this);
        // Drops a pending hide so the runnable cannot touch the overlay after the activity is
        // destroyed.
        handler.removeCallbacks(hideToastRunnable);
        super.onDestroy();
    }

    private Runnable hideToastRunnable = new Runnable() {
        @Override
        public void run() {
            overlayViewManager.removeViewFromDecor(toastBinding.getRoot());
        }
    };

    /**
     * Each call restarts the 1500 ms timer: a call at 0 ms and another at 1000 ms keep the toast
     * up until 2500 ms, showing the second message.
     */
    public void showToast(String message) {
        toastBinding.toastText.setText(message);
        // Removing first keeps a repeated call from adding the same root view to the decor twice.
        overlayViewManager.removeViewFromDecor(toastBinding.getRoot());
        overlayViewManager.addViewToDecor(toastBinding.getRoot(), Gravity.CENTER, 0, 0);
        handler.removeCallbacks(hideToastRunnable);
        handler.postDelayed(hideToastRunnable, 1500);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // getIntent() still returns the previous intent here, so that one is consumed before the
        // new one is handled.
        IntentHelper.consumeIntent(getIntent());
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityStats.recordPause(this);
        MainApplication.getMobclickUtil().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStats.recordResume(this);
        MainApplication.getMobclickUtil().onResume(this);
    }
}
