/*
 * Registration screen taking a phone number, an SMS code, a password and an optional invite code.
 * The get-code button calls ApiClient.sendSmsCode; when the server accepts, a 60-second countdown
 * driven by handler2 and countdownTask keeps the button disabled. Submitting validates the fields,
 * shows a LoadingDialog and calls LoginManager.loginWithExtra with this activity as the callback.
 * onResult then closes the dialog and, on success, finishes this screen and LoginActivity.instance
 * and posts a LoginEvent. Losing focus on an 11-character phone number fetches an inviter code
 * that may fill and lock the invite field. Keyboard scrolling works as on the reset-password
 * screen through the shared keyboardScrolled flag.
 */
package com.calratra.hs.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.activity.WebViewActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.eventbus.LoginEvent;
import com.calratra.hs.core_modle.receive.user.invitecode.InviteCodeEntity;
import com.calratra.hs.core_modle.receive.user.invitecode.InviteCodeResult;

import unnamed.ActivityRegisterBinding;
import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.LoginManager;
import unnamed.PhoneNumberValidator;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import unnamed.ScreenUtils;
import org.greenrobot.eventbus.EventBus;
import android.databinding.DataBindingUtil;

/**
 * One instance handles the clicks, text changes, focus changes and touches of its own views, and
 * also receives the LoginManager result.
 */
public class RegisterTabActivity extends BKBaseActivity implements LoginManager.LoginCallback,
        TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {
    private ActivityRegisterBinding binding;
    /**
     * Non-null only while a registration request is pending. It is dismissed and cleared in
     * onResult, or in onDestroy if the screen closes first.
     */
    private LoadingDialog loadingDialog;
    /**
     * Seconds left before another code may be requested. A value of 0 or less means the get-code
     * button is available, and onClick checks this before sending.
     */
    int countdownSeconds = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(RegisterTabActivity.class));
        context.startActivity(intent);
    }

    // Restores the scroll position once the soft keyboard is gone
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect localRect = new Rect();
            binding.getRoot().getWindowVisibleDisplayFrame(localRect);
            int rootViewHeight = binding.getRoot().getRootView().getHeight();
            int currentKeypadHeight = rootViewHeight - localRect.bottom;
            if (currentKeypadHeight <= KEYPAD_HEIGHT_THRESHOLD) {
                if (!ScreenUtils.isKeyboardShown(getWindow())) {
                    keyboardScrolled = false;
                    binding.getRoot().scrollTo(0, 0);
                }
            }
        }
    };

    /**
     * Created during field initialisation on the UI thread and used only for the countdown. Its
     * callbacks are removed in onDestroy so the task stops once the screen is destroyed.
     */
    private Handler handler2 = new Handler();
    private static final int KEYPAD_HEIGHT_THRESHOLD = 250;
    /**
     * Each run ticks once and reposts itself one second later only while seconds remain. Removing
     * before posting keeps at most one pending copy in the queue.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (tickCountdown()) {
                handler2.removeCallbacks(countdownTask);
                handler2.postDelayed(countdownTask, 1000);
            }
        }
    };
    /**
     * True while the password is masked. The first tap on the eye icon reveals it.
     */
    private boolean passwordMasked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        keyboardScrolled = false;
        bindListeners();
        // Stores the time this screen opened under "toLoginTime" in the "config" preferences.
        // commit writes synchronously on the calling thread.
        getSharedPreferences("config", MODE_PRIVATE)
                .edit().putLong("toLoginTime", System.currentTimeMillis()).commit();
    }

    @Override
    protected void onResume() {
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown chain and dismisses a still-visible loading dialog before the window
        // goes away.
        handler2.removeCallbacks(countdownTask);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Decrements first, then decides. Starting from 60, the first tick shows "59s". The tick from
     * 1 reaches 0, restores the button through resetCountdown and returns false, so countdownTask
     * does not repost.
     */
    private boolean tickCountdown() {
        countdownSeconds--;
        if (countdownSeconds <= 0) {
            resetCountdown();
        } else {
            binding.tvGetCheckCode.setText(countdownSeconds + "s");
        }
        return countdownSeconds > 0;
    }

    /**
     * Same centred toast as on the reset-password screen: a custom TextView with the toast
     * background, used for rule failures and server messages.
     */
    private void showCenteredToast(String content) {
        Toast toast = new Toast(RegisterTabActivity.this);

        TextView text = new TextView(RegisterTabActivity.this);
        text.setTextColor(getResources().getColor(R.color.white_ff));
        text.setText(content);
        text.setBackground(getResources().getDrawable(R.drawable.bg_toast));
        text.setMinHeight((int)getResources().getDimension(R.dimen.y92));
        text.setGravity(Gravity.CENTER);
        text.setPadding((int)getResources().getDimension(R.dimen.x37), 0,
                (int)getResources().getDimension(R.dimen.x37), 0);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
        toast.setView(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Runs only after the server accepts the SMS request. The button is disabled and the counter
     * set to 60, and removing before posting means a restart never runs two countdown chains.
     */
    protected void startCountdown() {
        showCenteredToast("验证码已发送,请注意查收");
        countdownSeconds = 60;
        binding.tvGetCheckCode.setEnabled(false);
        handler2.removeCallbacks(countdownTask);
        handler2.postDelayed(countdownTask, 1000);
    }

    /**
     * Also used when a send fails, so the button text and enabled state are restored whether or
     * not a countdown was running.
     */
    public void resetCountdown() {
        handler2.removeCallbacks(countdownTask);
        countdownSeconds = 0;
        binding.tvGetCheckCode.setText("获取验证码");
        binding.tvGetCheckCode.setEnabled(true);
    }

    /**
     * The three text watchers all land in afterTextChanged. Touches on the root and etCheckCode
     * fall into onTouch's scroll-back branch, while the other registered views schedule the upward
     * scroll. Only the phone field gets a focus listener.
     */
    private void bindListeners() {
        binding.ivIsSeePwd.setOnClickListener(this);
        binding.tvGetCheckCode.setOnClickListener(this);
        binding.tvRegist.setOnClickListener(this);
        binding.ivDeleteMobile.setOnClickListener(this);
        binding.ivDeleteCheckCode.setOnClickListener(this);
        binding.ivDeleteInviteCode.setOnClickListener(this);

        binding.etCheckCode.addTextChangedListener(this);
        binding.etInputMobile.addTextChangedListener(this);
        binding.etInputPwd.addTextChangedListener(this);

        binding.getRoot().setOnTouchListener(this);
        binding.etInviteCode.setOnTouchListener(this);
        binding.etInputPwd.setOnTouchListener(this);
        binding.etCheckCode.setOnTouchListener(this);
        binding.tvGetCheckCode.setOnTouchListener(this);
        binding.tvRegist.setOnTouchListener(this);
        binding.ivIsSeePwd.setOnTouchListener(this);

        binding.etInputMobile.setOnFocusChangeListener(this);

        if (!TextUtils.isEmpty("")) {
            binding.tvUserConstract.setVisibility(View.VISIBLE);
            String text = binding.tvUserConstract.getText().toString();
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = "";
                    WebViewActivity.start(RegisterTabActivity.this, url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.blue_00_68));
                    ds.setUnderlineText(false);
                }
            }, text.length() - 10, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvUserConstract.setText(ss);
            binding.tvUserConstract.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.tvUserConstract.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Same eye toggle as on the reset-password screen. passwordMasked flips, the icon and
        // input type swap, and the cursor returns to the end of the text.
        if (view == binding.ivIsSeePwd) {
            if (passwordMasked) {
                binding.ivIsSeePwd.setImageResource(R.drawable.ic_open_eye);
                binding.etInputPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordMasked = false;
            } else {
                binding.ivIsSeePwd.setImageResource(R.drawable.ic_close_eye);
                binding.etInputPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passwordMasked = true;
            }
            binding.etInputPwd.setSelection(binding.etInputPwd.getText().length());
        } else if (view == binding.tvGetCheckCode) {
            // Taps are ignored while a countdown is running.
            if (countdownSeconds <= 0) {
                sendVerifyCode();
            }
        } else if (view == binding.tvRegist) {
            submitRegister();
        } else if (binding.ivDeleteMobile == view) {
            binding.etInputMobile.setText("");
        } else if (binding.ivDeleteCheckCode == view) {
            binding.etCheckCode.setText("");
        } else if (binding.ivDeleteInviteCode == view) {
            binding.etInviteCode.setText("");
        }
    }

    /**
     * Checks run in order and only the first failure is reported. The phone number is only checked
     * for emptiness here, since its format is checked in sendVerifyCode. The password rules match
     * the reset-password screen: no inner spaces and 6 to 32 characters after trimming.
     */
    private void submitRegister() {
        String checkCode = binding.etCheckCode.getText().toString().trim();
        String mobile = binding.etInputMobile.getText().toString().trim();
        String password = binding.etInputPwd.getText().toString().trim();
        String inviteCode = binding.etInviteCode.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            showShortToast("请输入手机号码");
        } else if (TextUtils.isEmpty(checkCode)) {
            showShortToast("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            showShortToast("请输入密码");
        } else if (password.contains(" ")) {
            showCenteredToast(getString(R.string.pwd_can_not_space));
        } else if (password.length() < 6 || password.length() > 32) {
            showCenteredToast(getString(R.string.pwd_rule));
        } else {
            // The invite code may be empty and is passed on as it is.
            String invitedBy = binding.etInviteCode != null ? binding.etInviteCode.getText().toString().trim() : inviteCode;
            // A new dialog is shown for each submission, and onResult dismisses it.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            LoginManager.getInstance(this).loginWithExtra(mobile, checkCode, invitedBy, password, this);
        }
    }

    /**
     * Unlike submitRegister, the phone number is read untrimmed before it goes to
     * PhoneNumberValidator.isPhoneNumberLength. The button is only disabled once the server's
     * reply arrives, through startCountdown.
     */
    private void sendVerifyCode() {
        String mobile = binding.etInputMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showShortToast("请输入手机号码");
        } else if (!PhoneNumberValidator.isPhoneNumberLength(mobile)) {
            showShortToast("手机号码格式不正确");
        } else {
            ApiClient.getInstance(this)
                    .sendSmsCode(mobile)
                    .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                        @Override
                        public Object onSuccess(SimpleResult result) {
                            if (result.isSucceed()) {
                                startCountdown();
                            } else {
                                showCenteredToast(result.getMessage());
                                resetCountdown();
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String input = binding.etInputMobile.getText().toString();
        binding.ivDeleteMobile.setVisibility(TextUtils.isEmpty(input) ? View.GONE : View.VISIBLE);
        String checkCode = binding.etCheckCode.getText().toString();
        binding.ivDeleteCheckCode.setVisibility(TextUtils.isEmpty(checkCode) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResult(int code, int id, String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (code == 1) {
            showCenteredToast(getString(R.string.regist_succeed));
            // Closes the login screen through its static instance reference and clears that
            // reference, then closes this screen and posts a LoginEvent.
            if (LoginActivity.instance != null) {
                LoginActivity.instance.finish();
                LoginActivity.instance = null;
            }
            finish();
            EventBus.getDefault().post(new LoginEvent());
        } else if (code == 0) {
            showCenteredToast(msg);
        }
    }

    /**
     * Shared by the layout listener and the runnables posted from onTouch. True means the root is
     * scrolled up, which blocks repeated scrolls while the keyboard stays open.
     */
    private boolean keyboardScrolled = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // After 350 ms, scrolls the root so tvRegist sits just above the keyboard, but only if the
        // gap exceeds the threshold, ScreenUtils agrees the keyboard is shown, and no scroll is
        // already in effect.
        if (v == binding.etInputPwd || v == binding.etInviteCode ||
                v == binding.tvRegist || v == binding.tvGetCheckCode ||
                v == binding.ivIsSeePwd) {
            // Scroll so that the register button stays above the soft keyboard
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Rect localRect = new Rect();
                    binding.getRoot().getWindowVisibleDisplayFrame(localRect);
                    int rootViewHeight = binding.getRoot().getRootView().getHeight();
                    int currentKeypadHeight = rootViewHeight - localRect.bottom;
                    if (currentKeypadHeight > KEYPAD_HEIGHT_THRESHOLD) {
                        if (ScreenUtils.isKeyboardShown(getWindow())) {
                            if (!keyboardScrolled) {
                                int[] viewLocation = new int[2];
                                binding.tvRegist.getLocationInWindow(viewLocation);
                                int viewBottom = viewLocation[1] + binding.tvRegist.getHeight();
                                int visibleBottom = localRect.bottom;
                                // Worked example: if tvRegist's bottom is at 1500, the visible
                                // bottom is 1200 and y10 resolves to 10 px, then scrollUp is 310.
                                int scrollUp = viewBottom - visibleBottom + (int) getResources().getDimension(R.dimen.y10);
                                binding.getRoot().scrollTo(0, scrollUp);
                                keyboardScrolled = true;
                            }
                        }
                    }
                }
            }, 350);
        } else {
            // Other registered views scroll back to the top after the same delay, but only if a
            // scroll is in effect.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (keyboardScrolled) {
                        keyboardScrolled = false;
                        binding.getRoot().scrollTo(0, 0);
                    }
                }
            }, 350);
        }
        // Returns false so the touched view still handles focus and clicks itself.
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view != binding.etInputMobile) {
            return;
        }

        if (!hasFocus) {
            String mobile = binding.etInputMobile.getText().toString();
            if (mobile.length() == 11 && !binding.etInputMobile.isFocused()) {
                ApiClient.getInstance(RegisterTabActivity.this)
                        .fetchInvitorCode(mobile)
                        .subscribe(new ResultSubscriber<InviteCodeResult, Object>() {
                            @Override
                            public Object onSuccess(InviteCodeResult result) {
                                // The invite field stays editable when the request fails, the data
                                // is null or the code is empty. It is disabled only when a
                                // non-empty inviter code came back and was filled in.
                                if (result.isSucceed()) {
                                    InviteCodeEntity data = result.getData();
                                    if (data != null && !TextUtils.isEmpty(data.getInvitorCode())) {
                                        binding.etInviteCode.setText(data.getInvitorCode());
                                    }
                                }
                                // A known inviter code is locked in
                                binding.etInviteCode.setEnabled(!result.isSucceed() || (result.getData() == null)
                                        || TextUtils.isEmpty(result.getData().getInvitorCode()));
                                return null;
                            }
                        }, ResponseObservable.UI_THREAD_EXECUTOR);
            }
        }
    }
}
