/*
 * Lets the user change their password by entering the old password, a new one and a confirmation,
 * each with an eye icon that toggles masking. submitNewPassword checks the fields locally and then
 * calls ApiClient.resetPassword; a successful result shows a message and exits, and a refusal
 * shows the server's message. Touches on some views schedule a delayed scroll that lifts the
 * submit button above the soft keyboard. The global layout listener, active only between onResume
 * and onPause, scrolls back once the keyboard is judged closed. The touch handler and the listener
 * coordinate through the keyboardScrolled flag.
 */
package com.calratra.hs.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;

import unnamed.ResetPwdBinding;
import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import unnamed.ScreenUtils;
import android.databinding.DataBindingUtil;

public class ReSetPwdActivity extends BKBaseActivity implements View.OnClickListener, View.OnTouchListener {
    private ResetPwdBinding binding;
    /**
     * Pixel gap between the root view's height and the bottom of the visible window frame. A gap
     * above 250 counts as an open keyboard, and a gap of 250 or less counts as closed.
     */
    private static final int KEYPAD_HEIGHT_THRESHOLD = 250;

    /**
     * The target class comes from ActivityRouter.resolveAlias and no extras are put on the intent,
     * so the screen opens with empty fields.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityRouter.resolveAlias(ReSetPwdActivity.class));
        context.startActivity(intent);
    }

    // Restores the scroll position once the soft keyboard is gone
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect localRect = new Rect();
            binding.getRoot().getWindowVisibleDisplayFrame(localRect);
            int rootViewHeight = binding.getRoot().getRootView().getHeight();
            // Worked example: with a root height of 1920 and a visible bottom of 1920, the gap is
            // 0, which counts as closed, so the scroll is reset. With a visible bottom of 1200,
            // the gap is 720, so nothing happens here.
            int currentKeypadHeight = rootViewHeight - localRect.bottom;
            if (currentKeypadHeight <= KEYPAD_HEIGHT_THRESHOLD) {
                // Both the size gap and ScreenUtils must agree that the keyboard is gone. Clearing
                // keyboardScrolled lets the next qualifying touch scroll up again.
                if (!ScreenUtils.isKeyboardShown(getWindow())) {
                    keyboardScrolled = false;
                    binding.getRoot().scrollTo(0, 0);
                }
            }
        }
    };

    /**
     * Each flag mirrors one field's mask state. True means masked, so the first tap on the
     * matching eye icon reveals the text.
     */
    private boolean oldPwdHidden = true;
    private boolean newPwdHidden = true;
    private boolean confirmPwdHidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd);

        keyboardScrolled = false;
        bindListeners();
    }

    @Override
    protected void onResume() {
        // Registration here is paired with the removal in onPause, so layout changes are only
        // watched while the screen is in the foreground. Keep the two calls balanced when changing
        // the lifecycle.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        super.onPause();
    }

    /**
     * Builds its own TextView as the toast view so the text is centred on screen, using the toast
     * background drawable and dimension resources for height, padding and text size. It is used
     * for rule failures, while empty fields use the base class's showShortToast.
     */
    private void showCenteredToast(String content) {
        Toast toast = new Toast(ReSetPwdActivity.this);

        TextView text = new TextView(ReSetPwdActivity.this);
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
     * All clicks go to onClick and all touches to onTouch. Touches on the root, oldPwdInput and
     * oldPwdSeeIcon fall into onTouch's scroll-back branch. Touches on newPwdSecInput, submitText
     * and the two new-password eye icons schedule the upward scroll.
     */
    private void bindListeners() {
        binding.oldPwdSeeIcon.setOnClickListener(this);
        binding.newPwdSeeIcon.setOnClickListener(this);
        binding.newPwdSecSeeIcon.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);

        binding.getRoot().setOnTouchListener(this);
        binding.oldPwdInput.setOnTouchListener(this);
        binding.newPwdSecInput.setOnTouchListener(this);
        binding.submitText.setOnTouchListener(this);
        binding.newPwdSeeIcon.setOnTouchListener(this);
        binding.oldPwdSeeIcon.setOnTouchListener(this);
        binding.newPwdSecSeeIcon.setOnTouchListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every eye branch follows the same steps: flip its flag, swap the icon, switch the input
        // type, then put the cursor back at the end of the text after the type change.
        if (view == binding.oldPwdSeeIcon) {
            if (oldPwdHidden) {
                binding.oldPwdSeeIcon.setImageResource(R.drawable.ic_open_eye);
                binding.oldPwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                oldPwdHidden = false;
            } else {
                binding.oldPwdSeeIcon.setImageResource(R.drawable.ic_close_eye);
                // The masked mode combines the password variation with TYPE_CLASS_TEXT.
                binding.oldPwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                oldPwdHidden = true;
            }
            binding.oldPwdInput.setSelection(binding.oldPwdInput.getText().length());
        } else if (view == binding.newPwdSeeIcon) {
            if (newPwdHidden) {
                binding.newPwdSeeIcon.setImageResource(R.drawable.ic_open_eye);
                binding.newPwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                newPwdHidden = false;
            } else {
                binding.newPwdSeeIcon.setImageResource(R.drawable.ic_close_eye);
                binding.newPwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                newPwdHidden = true;
            }
            binding.newPwdInput.setSelection(binding.newPwdInput.getText().length());
        } else if (view == binding.newPwdSecSeeIcon) {
            if (confirmPwdHidden) {
                binding.newPwdSecSeeIcon.setImageResource(R.drawable.ic_open_eye);
                binding.newPwdSecInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                confirmPwdHidden = false;
            } else {
                binding.newPwdSecSeeIcon.setImageResource(R.drawable.ic_close_eye);
                binding.newPwdSecInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                confirmPwdHidden = true;
            }
            binding.newPwdSecInput.setSelection(binding.newPwdSecInput.getText().length());
        } else if (view == binding.submitText) {
            submitNewPassword();
        }
    }

    /**
     * Values are trimmed, so a field holding only spaces counts as empty. The later space check
     * therefore only catches inner spaces: " abc def " becomes "abc def" and fails that rule.
     */
    private void submitNewPassword() {
        String oldPassword = binding.oldPwdInput.getText().toString().trim();
        String newPassword = binding.newPwdInput.getText().toString().trim();
        String confirmPassword = binding.newPwdSecInput.getText().toString().trim();

        // Checks run in this order and only the first failure is reported. Empty fields go through
        // showShortToast and rule failures go through showCenteredToast.
        if (TextUtils.isEmpty(oldPassword)) {
            showShortToast("请输入旧密码");
        } else if (TextUtils.isEmpty(newPassword)) {
            showShortToast("请输入新密码");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            showShortToast("请再次输入新密码");
        } else if (newPassword.contains(" ")) {
            showCenteredToast(getString(R.string.pwd_can_not_space));
        } else if (newPassword.length() < 6 || newPassword.length() > 32) {
            showCenteredToast(getString(R.string.pwd_rule));
        } else if (!newPassword.equals(confirmPassword)) {
            showCenteredToast("两次密码输入不一致");
        } else {
            // The loading state is turned on before the request, and onSuccess turns it off before
            // looking at the result.
            setLoading(true);
            // onSuccess touches views, so it is delivered with ResponseObservable.UI_THREAD_EXECUTOR.
            ApiClient.getInstance(this)
                    .resetPassword(oldPassword, newPassword)
                    .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                        @Override
                        public Object onSuccess(SimpleResult result) {
                            setLoading(false);
                            // isSucceed separates a server refusal from an accepted change. On
                            // refusal, the screen stays open with the fields untouched so the user
                            // can retry.
                            if (result.isSucceed()) {
                                showToastAndExit("修改密码成功！");
                            } else {
                                showShortToast(result.getMessage());
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Shared by the layout listener and the runnables posted from onTouch. True means the root is
     * currently scrolled up, which stops repeated scrolls while the keyboard stays open.
     */
    private boolean keyboardScrolled = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == binding.newPwdInput || v == binding.newPwdSecInput ||
                v == binding.submitText || v == binding.newPwdSecSeeIcon ||
                v == binding.newPwdSeeIcon) {
            // Scroll so that the submit button stays above the soft keyboard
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
                                int[] viewLoc = new int[2];
                                binding.submitText.getLocationInWindow(viewLoc);
                                int viewY = viewLoc[1] + binding.submitText.getHeight();
                                // Worked example: if submitText's top is at 1400, its height is
                                // 100, the visible bottom is 1200 and y10 resolves to 10 px, then
                                // viewY is 1500 and the root scrolls to 1500 - 1200 + 10 = 310.
                                int scrollTo = viewY - localRect.bottom + (int) getResources().getDimension(R.dimen.y10);
                                binding.getRoot().scrollTo(0, scrollTo);
                                keyboardScrolled = true;
                            }
                        }
                    }
                }
            }, 350);
        } else {
            // Any other registered view scrolls the root back after the same delay, but only if an
            // upward scroll is in effect.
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
        // Returning false leaves the touch unconsumed, so the view still receives its normal focus
        // and click handling.
        return false;
    }
}
