/*
 * Screen where the signed-in user enters an invite code. onCreate shows the user's portrait and
 * name from the login info and wires the button. onClick checks the input and sends it to the API.
 * On success it marks the cached login info as bound, asks for fresh user info and closes the
 * screen.
 */
package com.calratra.hs.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;

import android.databinding.DataBindingUtil;
import unnamed.ActivityBindInviteCodeBinding;
import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.LoginManager;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;

/**
 * 绑定邀请码: the signed-in user names the friend who invited them, by that friend's invite code.
 */
public class BindInviteCodeActivity extends BKBaseActivity implements View.OnClickListener {
    private ActivityBindInviteCodeBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(BindInviteCodeActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_invite_code);
        LoginInfoGetter loginInfo = LoginManager.getInstance(this).getLoginInfo();
        ImageLoader.load(loginInfo.getPortraitPath(), binding.userHead, R.drawable.ic_default_head);
        // Falls back to the mobile number when the nickname is null or empty, so a nickname of ""
        // shows the phone number.
        binding.userName.setText(TextUtils.isEmpty(loginInfo.getNickName()) ? loginInfo.getMobile() : loginInfo.getNickName());
        binding.bindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so input of only spaces counts as empty and is rejected with a toast
        // before any request.
        String code = binding.inviteCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showShortToast("请输入邀请码");
            return;
        }
        // Loading is cleared again at the start of onSuccess, before the result is checked.
        setLoading(true);
        ApiClient.getInstance(this).bindInviteCode(code).subscribe(new ResultSubscriber<SimpleResult, Object>() {
            @Override
            public Object onSuccess(SimpleResult result) {
                setLoading(false);
                if (result.isSucceed()) {
                    // The flag is set on the cached login info directly, and only after that is a
                    // refresh of user info requested.
                    LoginManager.getInstance(BindInviteCodeActivity.this).getLoginInfo().setBindInviteCode(true);
                    LoginManager.getInstance(BindInviteCodeActivity.this).refreshUserInfo();
                    showToast("绑定成功");
                    finish();
                } else {
                    // On refusal the server's message is shown and the screen stays open for
                    // another try.
                    showShortToast(result.getMessage());
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }
}
