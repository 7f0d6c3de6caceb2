/*
 * Displays the activity_11_rule layout, and start() opens it through the class that
 * ActivityRouter.resolveAlias returns.
 */
package com.calratra.hs.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;

import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;

public class _11_RuleActivity extends BKBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(_11_RuleActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is discarded because no view is read or wired afterwards.
        DataBindingUtil.setContentView(this, R.layout.activity_11_rule);
    }

}
