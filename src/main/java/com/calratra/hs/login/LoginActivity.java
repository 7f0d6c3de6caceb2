/*
 * Runs phone-and-SMS-code sign-in. The send button validates the phone, shows a progress bar while
 * ApiClient.sendSmsCode runs, and starts a 60-second lockout countdown on success. The login
 * button sends phone and code through LoginManager, and onResult either finishes the page or shows
 * the server message. When no "toLoginTime" value is stored, onCreate opens registration straight
 * away. finish is overridden, so closing this page may also start the main activity.
 */
package com.calratra.hs.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.eventbus.LoginEvent;

import unnamed.ActivityLoginBinding;
import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoadingDialog;
import unnamed.LoginManager;
import unnamed.ResponseObservable;
import unnamed.PhoneNumberValidator;
import unnamed.SilentResultHandler;

public class LoginActivity extends BKBaseActivity implements LoginManager.LoginCallback, TextWatcher, View.OnClickListener {
    private ActivityLoginBinding binding;
    private CountDownTimer countDownTimer;
    private LoadingDialog loadingDialog;
    /**
     * Assigned before super.onCreate; other login screens finish this page through it and null it
     * afterwards.
     */
    public static LoginActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        binding.ivBack.setOnClickListener(this);
        binding.tvSendCode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.ivClearCode.setOnClickListener(this);
        binding.ivClearPhone.setOnClickListener(this);
        binding.etPhone.addTextChangedListener(this);
        binding.etVerifyCode.addTextChangedListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvPwdLogin.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);

        // Same 60-second, 1-second-tick lockout as the reset screen: the label shows the remaining
        // whole seconds and the button stays unclickable until onFinish.
        countDownTimer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSendCode.setClickable(false);
                binding.tvSendCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                binding.tvSendCode.setClickable(true);
                binding.tvSendCode.setText("获取验证码");
            }
        };

        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        long time = sp.getLong("toLoginTime", 0);
        // A missing key reads as the default 0, so a device that has never stored this value goes
        // straight to the registration screen.
        if (time <= 0) {
            RegisterTabActivity.start(LoginActivity.this);
        }

        //隐私策略提示文字
        Spanned spanned = Html.fromHtml("<font>登录即同意</font><font><u>Examplemart隐私策略</u>");
        binding.tvPrivacy.setText(spanned);
    }

    @Override
    public void onClick(View v) {
        if (binding.ivBack == v) {
            this.finish();
        } else if (binding.tvSendCode == v) {//发送验证码
            String phone = binding.etPhone.getText().toString();
            sendVerifyCode(phone);
        } else if (binding.btnLogin == v) {//登录
            String phone = binding.etPhone.getText().toString().trim();
            String verifyCode = binding.etVerifyCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showShortToast("请输入手机号码");
            } else if (TextUtils.isEmpty(verifyCode)) {
                showShortToast("请输入验证码");
            } else {
                loadingDialog = new LoadingDialog(LoginActivity.this);
                loadingDialog.show();
                // Phone and code are passed in that order to loginByPassword, with this activity
                // as the callback; the dialog is dismissed in onResult.
                LoginManager.getInstance(LoginActivity.this).loginByPassword(phone, verifyCode, this);
            }
        } else if (binding.ivClearPhone == v) {
            //清空手机号中输入内容
            binding.etPhone.setText("");
        } else if (binding.ivClearCode == v) {
            //清空验证码中输入内容
            binding.etVerifyCode.setText("");
        } else if (binding.tvPwdLogin == v) {
            //输入密码登录
            InputPwdLoginActivity.start(this, getExtraOrDefault("FromInviteCutShort", false));
        } else if (binding.tvRegister == v) {
            //跳转注册
            RegisterTabActivity.start(this);
        } else if (binding.tvPrivacy == v) {
            //隐私策略
            PrivacyActivity.start(this);
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String phone) {
        // Phone checks run in order: empty, then PhoneNumberValidator.isPhoneNumberLength. Only a
        // phone passing both is sent.
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号码");
        }else if(!PhoneNumberValidator.isPhoneNumberLength(phone)){
            showShortToast("手机号码格式不正确");
        }  else {
            // The send label is swapped for a progress bar while the request runs and swapped back
            // in onSuccess.
            binding.tvSendCode.setVisibility(View.GONE);
            binding.pbSendCode.setVisibility(View.VISIBLE);
            ApiClient.getInstance(this).sendSmsCode(phone).subscribe(new SilentResultHandler<SimpleResult, Object>() {
                @Override
                public Object onSuccess(SimpleResult simpleResult) {
                    binding.tvSendCode.setVisibility(View.VISIBLE);
                    binding.pbSendCode.setVisibility(View.GONE);
                    if (simpleResult.isSucceed()) {
                        showToast("验证码发送成功");
                        // The countdown starts only on a reported success; on failure the button
                        // is usable at once.
                        countDownTimer.start();
                    } else {
                        showToast("验证码发送失败，请稍后重试");
                    }
                    return null;
                }
            }, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = binding.etPhone.getText().toString();
        String pwd = binding.etVerifyCode.getText().toString();
        binding.ivClearCode.setVisibility(pwd.length() > 0 ? View.VISIBLE : View.GONE);
        binding.ivClearPhone.setVisibility(phone.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        if (!MainApplication.isEnterHome() && !getExtraOrDefault("FromInviteCutShort", false)) {
            MainApplication.getActivityJumpManager().startMainActivity(this, new Intent());
        }
    }

    @Override
    public void onResult(int resultCode, int subCode, String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        switch (resultCode) {
            case 1:
                // finish() here is the override above, so a success can also launch the main
                // activity before LoginEvent is posted.
                finish();
                EventBus.getDefault().post(new LoginEvent());
                break;
            case 0:
                if (subCode == 20002) {//账号不存在
                    showShortToast("账号不存在,请注册");
                    RegisterTabActivity.start(LoginActivity.this);
                } else {
                    // Failures other than the one handled above show the server message as is.
                    showToast(message);
                }


                break;

            default:
                break;
        }
    }
}
