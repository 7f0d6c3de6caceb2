/*
 * Shows the user's points in the title bar, first from the cached login info and then from a
 * server fetch that also updates that cache. When started with signIn true, it opens the sign-in
 * dialog at once. On dismiss, it reads the cached points again for the title.
 */
package com.calratra.hs.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.receive.user.updateintegrate.UpdateIntegrateResult;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.LoginManager;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import unnamed.SignUpDialog;
import android.databinding.DataBindingUtil;

/**
 * 淘积分: the sign-in points screen. It shows the user's points in its title; the home tab's
 * 签到有礼 opens it with signIn true, which opens the daily sign-in dialog over it.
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
        // The cached value shows at once, so the title is filled before the request returns.
        showIntegral(LoginManager.getInstance(this).getLoginInfo().getIntegral());
        ApiClient.getInstance(this).fetchIntegral().subscribe(new ResultSubscriber<UpdateIntegrateResult, Object>() {
            @Override
            public Object onSuccess(UpdateIntegrateResult result) {
                if (result.isSucceed()) {
                    // The fetched points are written back to the login info and the user info is
                    // refreshed, so later reads, including the dialog's dismiss handler, see the
                    // new value; a failed result leaves the cached title as it was.
                    LoginManager.getInstance(TaoIntegrateActivity.this).getLoginInfo().setIntegral(result.getData().getIntegral());
                    LoginManager.getInstance(TaoIntegrateActivity.this).refreshUserInfo();
                    showIntegral(result.getData().getIntegral());
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
        // Defaults to false, so a start without the extra never shows the dialog.
        if (this.getExtraOrDefault("signIn", false)) {
            SignUpDialog dialog = new SignUpDialog(this);
            dialog.setOnDismissListener(d -> showIntegral(LoginManager.getInstance(this).getLoginInfo().getIntegral()));
            dialog.show();
        }
    }

    private void showIntegral(String integral) {
        // A null points value shows as 0.
        getTitleBar().setTitle("淘积分：" + (integral == null ? "0" : integral));
    }
}
