/*
 * Shows the privacy policy by loading a fixed web page into an AutoWebView. start resolves the
 * class through ActivityRouter, and when called from an Activity it applies a slide-from-bottom
 * transition.
 */
package com.calratra.hs.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.AutoWebView;

import unnamed.ActivityRouter;

/**
 * @aboutClass: 隐私策略
 */
public class PrivacyActivity extends BKBaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(PrivacyActivity.class));
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so other contexts get the default
        // animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        AutoWebView mWebView = (AutoWebView) findViewById(R.id.mWebView);
        mWebView.loadUrl("http://h5.app.example/privacyPolicy.html");
    }

}
