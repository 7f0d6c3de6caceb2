/*
 * Withdrawal screen. `start` routes a logged-out user to login, a user with no bound account to
 * the bind screen, and anyone else here. `onCreate` reads limits from the "config" preferences and
 * shows the masked name and account. It also shows the balance with a tappable "withdraw all"
 * span. A text watcher enables submit only while four fields are non-empty. Submit validates the
 * amount, calls `withdraw`, stores the returned balance and opens the status screen. Changing the
 * account goes through `BindOrChangeAlipayActivity` with request code 2, and its result re-fills
 * the masked fields. A layout listener, attached only between `onResume` and `onPause`, scrolls
 * the form clear of the keyboard.
 */
package com.calratra.hs.user.money;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;
import com.calratra.hs.core_modle.send.getmoney.SGetMoneyEntity;
import com.calratra.hs.user.activity.GetMoneyStatusActivity;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import unnamed.GetMoneyBinding;
import unnamed.GetMoneyDialog;
import unnamed.LoginManager;
import unnamed.Messenger;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;

public class GetMoneyActivity extends BKBaseActivity implements TextWatcher, View.OnClickListener {

    private GetMoneyBinding binding;
    /**
     * Smallest amount submit accepts; the preference falls back to 10 when unset.
     */
    private int minMoney;
    private int monthCount;
    private int monthTotalMoney;

    /**
     * Checks login first, then whether an account is bound. Only a logged-in user with a non-empty
     * cached account reaches this screen directly.
     */
    public static void start(Context context) {
        if (LoginManager.getInstance(context).isLoggedIn()) {
            if (TextUtils.isEmpty(LoginManager.getInstance(context).getLoginInfo().getAlipay())) {
                BindOrChangeAlipayActivity.start(context, 1);
            } else {
                Intent t = new Intent();
                t.setClass(context, ActivityRouter.resolveAlias(GetMoneyActivity.class));
                context.startActivity(t);
            }
        } else {
            Messenger.getInstance(context).showToast("请先登录");
            MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_money);

        binding.submitButton.setOnClickListener(this);
        binding.balanceText.setText(LoginManager.getInstance(this).getLoginInfo().getMoney());

        binding.changeAlipayButton.setOnClickListener(this);
        LoginInfoGetter getter = LoginManager.getInstance(this).getLoginInfo();
        String alipay = getter.getAlipay();
        String realName = getter.getRealName();

        // A private preferences file; each limit falls back to its default when the key is absent.
        SharedPreferences pref = getSharedPreferences("config", MODE_PRIVATE);
        minMoney = pref.getInt("minMoney", 10);
        monthCount = pref.getInt("monthCount", 3);
        monthTotalMoney = pref.getInt("monthTotalMoney", 100);

        fillMaskedAccount(realName, alipay);
        binding.moneyInput.addTextChangedListener(this);
        binding.accountText.addTextChangedListener(this);
        binding.minMoneyHint.setText("(最低提现金额为" + minMoney + "元)");

        setupBalanceText();
    }

    /**
     * The name keeps its first character, and `\w` (ASCII letters, digits, underscore) in the rest
     * becomes '*', so "Li Lei" shows as "L* ***". The account keeps its first three and last four
     * characters around "****". `onActivityResult` reuses this method.
     */
    private void fillMaskedAccount(String realName, String alipay) {
        binding.realNameText.setText(realName.substring(0, 1) + realName.substring(1, realName.length()).replaceAll("\\w", "*"));
        binding.alipayText.setText(alipay.substring(0, 3) + "****" + alipay.substring(alipay.length() - 4, alipay.length()));
    }

    private void setupBalanceText() {
        // The span runs from length-4 to the end, covering the four characters after the final
        // comma, which act as the "withdraw all" link.
        String all = "可提现金额 ¥ " + LoginManager.getInstance(this).getLoginInfo().getMoney() + ",全部提现";
        SpannableString sp = new SpannableString(all);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.yellow_ff30));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // `Math.floor` returns a double, so a balance of "123.45" fills "123.0". Submit's
                // `Float.valueOf` parses that, and the integer check passes.
                float f = Float.valueOf(LoginManager.getInstance(GetMoneyActivity.this).getLoginInfo().getMoney());
                binding.moneyInput.setText("" + Math.floor(f));
                binding.moneyInput.setSelection(binding.moneyInput.getText().length());
            }
        }, all.length() - 4, all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.balanceText.setText(sp);
        // Without `LinkMovementMethod` the `ClickableSpan` would not receive taps.
        binding.balanceText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.remainderMoneyText.setText("待到账金额 ¥ " + LoginManager.getInstance(this).getLoginInfo().getRemainderMoney());
        binding.dialogButton.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and removed on pause, so only one copy is attached while the
        // screen is visible.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onPause() {
        binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (binding.changeAlipayButton == v) {
            // Opened with type 2; the new name and account come back through `onActivityResult`.
            BindOrChangeAlipayActivity.start(this, 2);
        } else if (binding.dialogButton == v) {
            GetMoneyDialog dialog = new GetMoneyDialog(this);
            dialog.show();
        } else if (binding.submitButton == v) {
            LoginInfoGetter getter = LoginManager.getInstance(this).getLoginInfo();
            final String money = binding.moneyInput.getText().toString().trim();
            final String name = getter.getRealName();
            final String acount = binding.accountText.getText().toString().trim();
            final String alipay = getter.getAlipay();

            // Checks run in order: empty, unparsable, not positive, below `minMoney`, not whole.
            // With `minMoney` 10, "9" fails the minimum and "10.5" fails the whole-number check.
            // "10" passes and is sent as typed.
            if (TextUtils.isEmpty(money)) {
                showShortToast("请输入要提现的金额");
            } else {
                final Float moneyf;
                try {
                    moneyf = Float.valueOf(money);
                } catch (NumberFormatException e) {
                    showShortToast("请输入正确的提现金额");
                    return;
                }
                if (moneyf <= 0) {
                    showShortToast("提现金额必须大于0");
                } else if (moneyf < minMoney) {
                    showShortToast("提现金额必须大于" + minMoney + "元");
                } else if (Math.floor(moneyf) != moneyf) {
                    showShortToast("提现金额必须为整数");
                } else {
                    SGetMoneyEntity entity = new SGetMoneyEntity(name, acount, alipay, money);
                    // Loading is switched off at the start of the success callback, before the
                    // result is inspected.
                    setLoading(true);
                    ApiClient.getInstance(this).withdraw(entity)
                            .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                                @Override
                                public Object onSuccess(SimpleResult simpleResult) {
                                    setLoading(false);
                                    if (simpleResult.isSucceed()) {
                                        // The answer is the balance left, kept as the user's money.
                                        LoginManager.getInstance(GetMoneyActivity.this).getLoginInfo().setMoney((String) simpleResult.getData());
                                        // The activity finishes without animation and then opens
                                        // the status screen, passing the typed account, the bound
                                        // account and the amount string.
                                        LoginManager.getInstance(GetMoneyActivity.this).refreshUserInfo();
                                        finishWithoutAnimation();
                                        GetMoneyStatusActivity.start(GetMoneyActivity.this, acount, alipay, money);
                                    } else {
                                        showShortToast(simpleResult.getMessage());
                                    }
                                    return null;
                                }
                            }, ResponseObservable.UI_THREAD_EXECUTOR);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Fires for edits to `moneyInput` and `accountText`; the name and account texts are filled in
     * code. Submit is disabled and dimmed to 0.66 alpha while any of the four trimmed values is
     * empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String money = binding.moneyInput.getText().toString().trim();
        String name = binding.realNameText.getText().toString().trim();
        String acount = binding.accountText.getText().toString().trim();
        String alipay = binding.alipayText.getText().toString().trim();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(money) || TextUtils.isEmpty(acount) || TextUtils.isEmpty(alipay)) {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setAlpha(0.66f);
        } else {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setAlpha(1f);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the type passed to `BindOrChangeAlipayActivity.start`; the extras
        // are read under the keys that activity writes.
        if (resultCode == BindOrChangeAlipayActivity.RESULT_OK && requestCode == 2) {
            fillMaskedAccount(data.getStringExtra("realName"), data.getStringExtra("acount"));
        }
    }

    // Scrolls the form up while the soft keyboard covers the focused field.
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The keyboard height is estimated as the root height minus the visible frame's
            // bottom, and anything over 200 px counts as shown. Scrolling by (field bottom minus
            // visible bottom) plus the y10 margin lifts the field above the keyboard. For example,
            // a bottom of 1500 against 1100 scrolls to 400 plus the margin.
            if (binding.alipayText.hasFocus()) {
                Rect r = new Rect();
                binding.getRoot().getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.getRoot().getHeight();
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > 200) {
                    int[] location = new int[2];
                    binding.alipayText.getLocationInWindow(location);
                    int begin = location[1] + binding.alipayText.getHeight();
                    int dis = begin - r.bottom;
                    binding.scrollView.scrollTo(0, dis + (int) getResources().getDimension(R.dimen.y10));
                } else {
                    binding.scrollView.scrollTo(0, 0);
                }
            } else {
                binding.scrollView.scrollTo(0, 0);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the listener again as the activity is destroyed, in addition to the removal in
        // `onPause`.
        binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        super.onDestroy();
    }
}
