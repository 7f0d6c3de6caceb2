/*
 * Swipe-back variant of the base activity with the same token-source lifecycle, intent consumption
 * and pause/resume forwarding to MainApplication.getMobclickUtil(), but without the overlay toast
 * or ActivityStats calls.
 */
package com.calratra.hs.core_base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zennotia.common.baseactivity.SwBackBaseActivity;
import com.calratra.hs.application.bugly.MainApplication;

import unnamed.IntentHelper;
import bolts.CancellationTokenSource;

public class BKSwbackBaseActivity extends SwBackBaseActivity {

    protected CancellationTokenSource requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so it exists during base creation; onDestroy cancels it
        // before super.onDestroy.
        requestManager = new CancellationTokenSource();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        requestManager.cancel();
        IntentHelper.consumeIntent(getIntent());
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        IntentHelper.consumeIntent(getIntent());
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApplication.getMobclickUtil().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.getMobclickUtil().onResume(this);
    }
}
