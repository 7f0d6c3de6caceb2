/*
 * Runs phone-and-password sign-in. login checks the two fields, shows a LoadingDialog and calls
 * LoginManager.loginByCode with this activity as callback. onResult does not act at once: it saves
 * the code and message in fields and posts resultRunnable 500 ms later, and that runnable closes
 * the dialog and either leaves the login flow or shows the error. A static instance field exposes
 * the live activity so ForgetPwdActivity can close it after a reset.
 */
package com.calratra.hs.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.eventbus.LoginEvent;
import com.calratra.hs.home.activity.MainActivity;

import unnamed.ActivityInputPwdBinding;
import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoadingDialog;
import unnamed.LoginManager;

public class InputPwdLoginActivity extends BKBaseActivity implements LoginManager.LoginCallback, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    private ActivityInputPwdBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * Set in onCreate and cleared in onDestroy; other screens finish this page through it and null
     * it afterwards.
     */
    public static InputPwdLoginActivity instance;

    public static void start(Context context, boolean fromInviteCutShort) {
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(InputPwdLoginActivity.class));
        intent.putExtra("FromInviteCutShort", fromInviteCutShort);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_input_pwd);
        initViews();
    }

    @Override
    protected void onDestroy() {
        instance = null;
        // Drops a pending resultRunnable so a result that arrives just before destruction does not
        // act on a destroyed screen.
        handler.removeCallbacks(resultRunnable);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    private boolean passwordVisible = true;

    @Override
    public void onClick(View v) {
        if (binding.ivPasswordEye == v) {//密码显示/隐藏
            // True means the next tap reveals the password; the icon and input type change
            // together and the flag flips.
            if (passwordVisible) {
                binding.ivPasswordEye.setImageResource(R.drawable.ic_open_eye);
                binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordVisible = false;
            } else {
                binding.ivPasswordEye.setImageResource(R.drawable.ic_close_eye);
                binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passwordVisible = true;
            }
        } else if (v == binding.btnLogin) {// 登录
            login();

        } else if (v == binding.tvForgetPwd) {//忘记密码
            // Passes this page's own "FromInviteCutShort" extra on, so the reset screen exits the
            // same way this one would.
            ForgetPwdActivity.start(this, getExtraOrDefault("FromInviteCutShort", false));
        }
    }

    /**
     * Reads both fields trimmed. An empty phone shows a toast, but an empty password returns
     * silently with no request and no dialog.
     */
    private void login() {
        String mobile = binding.etPhone.getText().toString().trim();
        String pwd = binding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showShortToast("请输入手机号码");
        } else {
            if (TextUtils.isEmpty(pwd)) return;
            // A new dialog is made for each attempt; resultRunnable or onDestroy dismisses it.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            LoginManager.getInstance(this).loginByCode(mobile, pwd, this);
        }
    }

    private void initViews() {
        binding.ivPasswordEye.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
        binding.etPhone.addTextChangedListener(this);
        binding.etPassword.setOnEditorActionListener(this);
        // The password field gets focus, a visible cursor and empty text when the page opens.
        binding.etPassword.requestFocus();
        binding.etPassword.findFocus();
        binding.etPassword.setCursorVisible(true);
        binding.etPassword.setText("");
    }

    /**
     * Created with the activity, so its delayed runnables run on this activity's thread.
     */
    private Handler handler = new Handler();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = binding.etPhone.getText().toString();
        binding.ivClearPhone.setVisibility(TextUtils.isEmpty(phone)?View.GONE:View.VISIBLE);
    }

    /**
     * Filled by onResult and read later by resultRunnable; -1 matches neither switch case, so a
     * runnable with no stored result does nothing.
     */
    private int resultCode = -1;
    private String resultMessage = "";

    @Override
    public void onResult(int resultCode, int subCode, String message) {
        this.resultCode = resultCode;
        this.resultMessage = message;
        // The runnable reads the fields when it runs, not when it is posted, so it always sees the
        // latest stored result.
        handler.postDelayed(resultRunnable, 500);
    }

    private Runnable resultRunnable = new Runnable() {
        @Override
        public void run() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (resultCode) {
                case 1:
                    if (!((Object) InputPwdLoginActivity.this instanceof MainActivity)) {
                        // On success, either close this page and any code-login page (home already
                        // entered, or opened with the extra) or start the main activity;
                        // LoginEvent is posted either way.
                        if (MainApplication.isEnterHome() || getExtraOrDefault("FromInviteCutShort", false)) {
                            InputPwdLoginActivity.this.finish();
                            if (LoginActivity.instance != null) {
                                LoginActivity.instance.finish();
                                LoginActivity.instance = null;
                            }
                        } else {
                            MainApplication.getActivityJumpManager().startMainActivity(InputPwdLoginActivity.this, new Intent());
                        }
                    }
                    EventBus.getDefault().post(new LoginEvent());
                    break;
                case 0:
                    // The error toast waits a further 800 ms after the dialog is dismissed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showShortToast(resultMessage);
                        }
                    }, 800);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Done action runs the same login path as the button; returning false lets
        // the editor's default action handling continue.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login();
        }
        return false;
    }
}
