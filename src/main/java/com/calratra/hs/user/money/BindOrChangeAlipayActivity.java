/*
 * Lets the user bind (type 1) or change (type 2) the Alipay account used for withdrawals. `start`
 * opens it with a "type" extra. For type 2 from an Activity, it uses `startActivityForResult` with
 * request code 2, so the caller gets the new name and account back. `onCreate` prefills the fields
 * from the cached login info and wires the listeners. The code button asks the server to SMS the
 * stored mobile and, on success, runs a 60-second countdown driven by a `Handler`. Submit checks
 * the three inputs, calls `bindAlipay`, updates the cached login info, then opens the withdrawal
 * screen or returns a result, and finishes.
 */
package com.calratra.hs.user.money;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;

import unnamed.ActivityBindAlipayBinding;
import unnamed.ActivityRouter;
import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import unnamed.LoginManager;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import unnamed.ToastHelper;

public class BindOrChangeAlipayActivity extends BKBaseActivity implements TextWatcher, View.OnClickListener {

    private ActivityBindAlipayBinding binding;

    /**
     * The request code equals the type, and `GetMoneyActivity.onActivityResult` checks for 2. Any
     * other type, or a non-Activity context, uses a plain start, so the caller receives no result.
     */
    public static void start(Context context, int type) {
        Intent t = new Intent();
        t.setClass(context, ActivityRouter.resolveAlias(BindOrChangeAlipayActivity.class));
        t.putExtra("type", type);
        if (type == 2 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(t, type);
        } else {
            context.startActivity(t);
        }
    }

    private String mobile;
    private Handler handler9 = new Handler();
    /**
     * Each run lets `tickCountdown` decrement and re-posts itself 1000 ms later only while the
     * count stays positive. Removing callbacks before posting keeps at most one pending copy
     * queued.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (tickCountdown()) {
                handler9.removeCallbacks(countdownTask);
                handler9.postDelayed(countdownTask, 1000);
            }
        }
    };

    /**
     * Seconds left before the code button is enabled again; 0 means no countdown is running.
     */
    int countdown = 0;


    /**
     * Returns whether ticking should continue. Starting from 60, the first tick after one second
     * shows "59s". The sixtieth tick reaches 0, calls `resetCountdown` and returns false, which
     * stops the chain.
     */
    private boolean tickCountdown() {
        countdown--;
        if (countdown <= 0) {
            resetCountdown();
        } else {
            binding.checkCodeButton.setText(countdown + "s");
        }
        return countdown > 0;
    }

    /**
     * Runs only after the server reports the SMS as sent. Disabling the button blocks further
     * requests until `resetCountdown` re-enables it.
     */
    protected void startCountdown() {
        showShortToast("验证码已发送,请注意查收");
        countdown = 60;
        binding.checkCodeButton.setEnabled(false);
        handler9.removeCallbacks(countdownTask);
        handler9.postDelayed(countdownTask, 1000);
    }

    /**
     * Also reached from `tickCountdown` when the count hits zero. It clears any queued tick, so
     * calling it early stops the countdown cleanly.
     */
    public void resetCountdown() {
        handler9.removeCallbacks(countdownTask);
        countdown = 0;
        binding.checkCodeButton.setText("获取验证码");
        binding.checkCodeButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Drops the queued tick so the runnable does not touch the views after the activity is
        // gone.
        handler9.removeCallbacks(countdownTask);
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_or_change_alipay);
        // The type defaults to 1 (bind). Values other than 1 and 2 keep the layout's own title and
        // button text.
        switch (getExtraOrDefault("type", 1)) {
            case 1:
                setTitle("绑定支付宝");
                binding.submitButton.setText("立即绑定");
                break;
            case 2:
                setTitle("修改支付宝");
                binding.submitButton.setText("立即修改");
                break;
            default:
                break;
        }

        // Kept in a field because the code button later sends the SMS request for this number.
        mobile = LoginManager.getInstance(this).getLoginInfo().getMobile();
        String name = LoginManager.getInstance(this).getLoginInfo().getRealName();
        if (!TextUtils.isEmpty(name)) {
            binding.nameInput.setText(name);
        }
        if (!TextUtils.isEmpty(LoginManager.getInstance(this).getLoginInfo().getAlipay())) {
            binding.alipayAccountInput.setText(LoginManager.getInstance(this).getLoginInfo().getAlipay());
        }

        if (!TextUtils.isEmpty(mobile)) {
            // Only the first three and last four characters stay visible; an 11-digit number shows
            // as three digits, four asterisks and four digits.
            binding.mobilePhoneText.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length()));
        }

        binding.nameInput.addTextChangedListener(this);
        binding.alipayAccountInput.addTextChangedListener(this);
        binding.checkCodeButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.clearNameButton.setOnClickListener(this);
        binding.clearAccountButton.setOnClickListener(this);

        // Needed because the prefill `setText` calls above ran before the watcher was attached, so
        // `afterTextChanged` never ran for them.
        binding.clearAccountButton.setVisibility(TextUtils.isEmpty(binding.alipayAccountInput.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        binding.clearNameButton.setVisibility(TextUtils.isEmpty(binding.nameInput.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        // Puts the caret after the prefilled name, using the trimmed length.
        binding.nameInput.setSelection(binding.nameInput.getText().toString().trim().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One watcher serves both inputs, so any edit recomputes both clear buttons; each shows only
     * while its trimmed field is non-empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        binding.clearAccountButton.setVisibility(TextUtils.isEmpty(binding.alipayAccountInput.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        binding.clearNameButton.setVisibility(TextUtils.isEmpty(binding.nameInput.getText().toString().trim()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Fields are checked in order name, account, code; the first empty one gets a toast and no
        // request is sent.
        if (binding.submitButton == v) {
            final String realName = binding.nameInput.getText().toString().trim();
            final String alipayAccount = binding.alipayAccountInput.getText().toString().trim();
            String checkCode = binding.checkCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                showShortToast("请输入真实姓名");
            } else if (TextUtils.isEmpty(alipayAccount)) {
                showShortToast("请输入支付宝账号");
            } else if (TextUtils.isEmpty(checkCode)) {
                showShortToast("请输入验证码");
            } else {
                // The callback runs on the UI-thread executor, which lets it touch views, set a
                // result and finish.
                ApiClient.getInstance(this).bindAlipay(realName, alipayAccount, checkCode)
                        .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                            @Override
                            public Object onSuccess(SimpleResult simpleResult) {
                                if (simpleResult.isSucceed()) {
                                    ToastHelper.getInstance(BindOrChangeAlipayActivity.this).showToast(getExtraOrDefault("type", 1) == 1 ? "绑定成功" : "修改成功", R.drawable.ic_focus_suc, 1300);

                                    // The cached login info is updated before moving on. Without
                                    // `setAlipay`, `GetMoneyActivity.start` would see an empty
                                    // account and route back to this screen.
                                    LoginInfoGetter getter = LoginManager.getInstance(BindOrChangeAlipayActivity.this).getLoginInfo();
                                    getter.setRealName(realName);
                                    getter.setAlipay(alipayAccount);
                                    LoginManager.getInstance(BindOrChangeAlipayActivity.this).refreshUserInfo();

                                    // Type 1 continues straight to withdrawal. Type 2 returns the
                                    // "realName" and "acount" extras that
                                    // `GetMoneyActivity.onActivityResult` reads by those exact
                                    // keys.
                                    switch (getExtraOrDefault("type", 1)) {
                                        case 1:
                                            GetMoneyActivity.start(BindOrChangeAlipayActivity.this);
                                            break;
                                        case 2:
                                            Intent t = new Intent();
                                            t.putExtra("realName", realName);
                                            t.putExtra("acount", alipayAccount);
                                            setResult(RESULT_OK, t);
                                            break;
                                        default:
                                            break;
                                    }

                                    finish();
                                } else {
                                    showShortToast(simpleResult.getMessage());
                                }
                                return null;
                            }
                        }, ResponseObservable.UI_THREAD_EXECUTOR);
            }
        } else if (binding.checkCodeButton == v) {
            // The code goes to the stored mobile, not a typed number. On failure only a toast is
            // shown and the button stays usable.
            ApiClient.getInstance(this).sendSmsCode(mobile)
                    .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                        @Override
                        public Object onSuccess(SimpleResult simpleResult) {
                            if (simpleResult.isSucceed()) {
                                startCountdown();
                            } else {
                                showShortToast(simpleResult.getMessage());
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        } else if (binding.clearAccountButton == v) {
            binding.alipayAccountInput.setText("");
        } else if (binding.clearNameButton == v) {
            binding.nameInput.setText("");
        }
    }
}
