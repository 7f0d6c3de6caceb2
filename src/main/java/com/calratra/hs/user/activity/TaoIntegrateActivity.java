package com.calratra.hs.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;

import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;

/**
 * 淘积分: the sign-in points screen. The home tab's 签到有礼 opens it with signIn true.
 */
public class TaoIntegrateActivity extends BKBaseActivity {

    public static void start(Context context, boolean signIn) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(TaoIntegrateActivity.class));
        intent.putExtra("signIn", signIn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_tao_integrate);
    }
}
