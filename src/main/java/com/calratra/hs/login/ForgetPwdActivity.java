/*
 * Runs the password-reset screen: the user enters a phone number, requests an SMS code, and
 * submits a new password twice. sendVerifyCode calls ApiClient.sendSmsCode and, on success, starts
 * a 60-second countdown that locks the send button. submitReset checks the fields locally and then
 * hands phone, code and password to LoginManager.bindAccount, whose answer comes back through
 * onResult. A touch listener and a global-layout listener share the keyboardScrolled flag: touches
 * on input-area views scroll the root up so the submit button clears the keyboard, and the layout
 * listener scrolls it back once the keyboard closes.
 */
package com.calratra.hs.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.eventbus.LoginEvent;
import com.calratra.hs.home.activity.MainActivity;

import unnamed.ForgetPwdBinding;
import unnamed.ActivityRouter;
import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginManager;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import unnamed.ScreenUtils;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BKBaseActivity
        implements LoginManager.LoginCallback, View.OnClickListener, View.OnTouchListener {

    /**
     * Created in initListeners, started only after a successful SMS send, and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    private ForgetPwdBinding binding;

    /**
     * 启动忘记密码页面
     *
     * @param context 启动页面所在的Context
     */
    public static void start(Context context, boolean fromInviteCutShort) {
        // The target class goes through ActivityRouter.resolveAlias, so the launched component may
        // differ from this class. The boolean is stored under "FromInviteCutShort", and onResult
        // reads it back to choose how to leave after success.
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(ForgetPwdActivity.class));
        intent.putExtra("FromInviteCutShort", fromInviteCutShort);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd);
        // Starts with no scroll applied; onTouch sets this flag and the layout listener clears it.
        keyboardScrolled = false;
        initListeners();
    }

    @Override
    protected void onResume() {
        // The listener is attached only while the activity is resumed and is removed again in
        // onPause, so it never runs for a paused screen.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        super.onPause();
    }

    /**
     * Builds its own centred toast from a TextView sized by dimens; used for input-rule hints,
     * while empty-field and server messages go through showShortToast.
     */
    private void showCenteredToast(String hint) {
        Toast toast = new Toast(this);

        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.white_ff));
        textView.setText(hint);
        textView.setBackground(getResources().getDrawable(R.drawable.bg_toast));
        textView.setMinHeight((int) this.getResources().getDimension(R.dimen.y92));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding((int) this.getResources().getDimension(R.dimen.x37), 0, (int) this.getResources().getDimension(R.dimen.x37),
                0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.x32));
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Runs on every layout pass of the window. It compares the root view's height with the bottom
     * of the visible frame to estimate how much space the keyboard takes.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            binding.getRoot().getWindowVisibleDisplayFrame(rect);
            int screenHeight = binding.getRoot().getRootView().getHeight();
            // Example: a root height of 1920 and a visible bottom of 1800 give 120, which is at
            // most 250, so if isKeyboardShown is also false the scroll resets to the top.
            int keyboardHeight = screenHeight - rect.bottom;
            // 键盘收起后恢复页面滚动位置
            if (keyboardHeight <= 250 && !ScreenUtils.isKeyboardShown(getWindow())) {
                keyboardScrolled = false;
                binding.getRoot().scrollTo(0, 0);
            }
        }
    };

    /**
     * True means the next tap on the eye icon reveals the password; each tap flips the flag.
     */
    private boolean passwordVisible = true;
    private boolean confirmPwdVisible = true;

    /**
     * Touch listeners go on the root, the password fields, the eye icons, the submit and send
     * buttons; onTouch decides per view whether to scroll up or reset.
     */
    private void initListeners() {
        binding.ivClearPhone.setOnClickListener(this);
        binding.ivClearCode.setOnClickListener(this);
        binding.ivPasswordEye.setOnClickListener(this);
        binding.ivConfirmPasswordEye.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.getRoot().setOnTouchListener(this);
        binding.etPassword.setOnTouchListener(this);
        binding.etConfirmPassword.setOnTouchListener(this);
        binding.btnSubmit.setOnTouchListener(this);
        binding.ivPasswordEye.setOnTouchListener(this);
        binding.ivConfirmPasswordEye.setOnTouchListener(this);
        binding.tvSendCode.setOnTouchListener(this);

        binding.tvSendCode.setOnClickListener(this);
        // Counts 60 seconds in 1-second ticks. Every tick keeps the send button unclickable, and
        // onFinish restores the label and clickability.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSendCode.setClickable(false);
                // Integer division drops the remainder, e.g. 42500 ms left shows "42s".
                binding.tvSendCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                binding.tvSendCode.setClickable(true);
                binding.tvSendCode.setText("获取验证码");
            }
        };
    }

    /**
     * 控件点击事件
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        if (v == binding.ivClearPhone) {
            binding.etPhone.setText("");
        } else if (v == binding.ivClearCode) {
            binding.etVerifyCode.setText("");
        } else if (binding.tvSendCode == v) {//发送验证码
            sendVerifyCode();

        } else if (v == binding.ivPasswordEye) {//密码显示/隐藏
            // Reveal uses the visible-password variation; hide goes back to a text class with the
            // password variation.
            if (passwordVisible) {
                binding.ivPasswordEye.setImageResource(R.drawable.ic_open_eye);
                binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordVisible = false;
            } else {
                binding.ivPasswordEye.setImageResource(R.drawable.ic_close_eye);
                binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passwordVisible = true;
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // current text.
            binding.etPassword.setSelection(binding.etPassword.getText().length());
        } else if (v == binding.ivConfirmPasswordEye) {//确认密码显示/隐藏
            if (confirmPwdVisible) {
                binding.ivConfirmPasswordEye.setImageResource(R.drawable.ic_open_eye);
                binding.etConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                confirmPwdVisible = false;
            } else {
                binding.ivConfirmPasswordEye.setImageResource(R.drawable.ic_close_eye);
                binding.etConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                confirmPwdVisible = true;
            }
            binding.etConfirmPassword.setSelection(binding.etConfirmPassword.getText().length());
        } else if (v == binding.btnSubmit) {
            submitReset();
        }
    }

    /**
     * Only checks that the trimmed phone is non-empty before calling the server; no length or
     * format check is done here.
     */
    private void sendVerifyCode() {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) showCenteredToast("请输入手机号码");
        else {
            // The loading state is cleared in onSuccess, whichever way the result goes.
            setLoading(true);
            ApiClient.getInstance(this).sendSmsCode(phone).subscribe(new ResultSubscriber<SimpleResult, Object>() {
                @Override
                public Object onSuccess(SimpleResult simpleResult) {
                    setLoading(false);
                    if (simpleResult.isSucceed()) {
                        showCenteredToast("验证码发送成功！");
                        // The countdown starts only when the server reports success, so a failed
                        // send leaves the button usable at once.
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                    } else {
                        // Server failure text goes through showShortToast and the send button stays
                        // clickable.
                        ForgetPwdActivity.this.showShortToast(simpleResult.getMessage());
                    }
                    return null;
                }
            }, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: phone, code, password,
     * confirmation, no spaces in the password, length, then match. Empty-field messages use
     * showShortToast; rule messages use the centred toast.
     */
    private void submitReset() {
        String pwd = binding.etPassword.getText().toString().trim();
        String confirmPwd = binding.etConfirmPassword.getText().toString().trim();
        String verifyCode = binding.etVerifyCode.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) showShortToast("请输入手机号码");
        else if (TextUtils.isEmpty(verifyCode)) showShortToast("请输入验证码");
        else if (TextUtils.isEmpty(pwd)) showShortToast("请输入新密码");
        else if (TextUtils.isEmpty(confirmPwd)) showShortToast("请再次输入新密码");
        else if (pwd.contains(" ")) {
            showCenteredToast(getString(R.string.pwd_can_not_space));
        } else if (pwd.length() < 6 || pwd.length() > 32) {
            // Length is counted after trim, so the password must be 6 to 32 characters: "abc12" (5
            // characters) is rejected, "abc123" passes.
            showCenteredToast(getString(R.string.pwd_rule));
        } else {
            if (!pwd.equals(confirmPwd)) showCenteredToast("两次密码输入不一致");
            else {
                // Loading is switched off in onResult, which LoginManager calls with this activity
                // as the callback.
                setLoading(true);
                LoginManager.getInstance(this).bindAccount(phone, verifyCode, pwd, this);
            }
        }

    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shared by onTouch and layoutListener so the root is scrolled up at most once per keyboard
     * session and reset only after a scroll.
     */
    private boolean keyboardScrolled = false;

    /**
     * Returns false in every case, so the touched view still gets its normal focus and click
     * handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == binding.etPhone || v == binding.etConfirmPassword || v == binding.btnSubmit || v == binding.ivPasswordEye
                || v == binding.ivConfirmPasswordEye) {
            // The 350 ms delay gives the keyboard time to open before the visible frame is
            // measured.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Rect r = new Rect();
                    binding.getRoot().getWindowVisibleDisplayFrame(r);
                    // 计算屏幕高度，得出键盘高度
                    int screenHeight = binding.getRoot().getRootView().getHeight();
                    int keyboardHeight = (int) (screenHeight - r.bottom);
                    // Scrolls only when the gap exceeds 250, isKeyboardShown confirms the
                    // keyboard, and no scroll is already applied.
                    if (keyboardHeight > 250) {
                        if (ScreenUtils.isKeyboardShown(getWindow())) {
                            if (!keyboardScrolled) {//避免重复scroll
                                int[] l = new int[2];
                                binding.btnSubmit.getLocationInWindow(l);
                                // The scroll is how far the submit button's bottom edge lies below
                                // the visible frame. Example: button top at 1400, height 100,
                                // visible bottom 1300 gives 200, plus the y10 dimension as a
                                // margin.
                                int y = l[1] + binding.btnSubmit.getHeight() - r.bottom;
                                binding.getRoot().scrollTo(0, y + (int) ForgetPwdActivity.this.getResources().getDimension(R.dimen.y10));
                                keyboardScrolled = true;
                            }
                        }
                    }
                }
            }, 350);
        } else {
            // Touches elsewhere undo the scroll after the same delay, but only if one was applied.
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
        return false;
    }

    /**
     * 请求结果回调
     *
     * @param resultCode 结果编码
     * @param subCode    接口返回的错误码
     * @param message    回复的消息
     */
    @Override
    public void onResult(int resultCode, int subCode, String message) {
        // Ends the loading state started in submitReset before acting on the result.
        setLoading(false);
        switch (resultCode) {
            case 1:
                if (!((Object) this instanceof MainActivity)) {
                    // On success, if the home screen was already entered or the page was opened
                    // with the "FromInviteCutShort" extra, this page and any open password-login
                    // or code-login page are closed through their static instance fields.
                    // Otherwise the main activity is started through the jump manager.
                    if (MainApplication.isEnterHome() || getExtraOrDefault("FromInviteCutShort", false)) {
                        finish();
                        if (InputPwdLoginActivity.instance != null) {
                            InputPwdLoginActivity.instance.finish();
                            InputPwdLoginActivity.instance = null;
                        }
                        if (LoginActivity.instance != null) {
                            LoginActivity.instance.finish();
                            LoginActivity.instance = null;
                        }
                    } else {
                        MainApplication.getActivityJumpManager().startMainActivity(this, new Intent());
                    }
                }
                // LoginEvent is posted on every success, whichever branch ran above.
                EventBus.getDefault().post(new LoginEvent());
                break;
            case 0:
                // A failure message is shown after an 800 ms delay; result codes other than 0 and
                // 1 are ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast(message);
                    }
                }, 800);
                break;

            default:
                break;
        }
    }
}
