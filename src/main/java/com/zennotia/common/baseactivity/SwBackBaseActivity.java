/*
 * Activity base with a single receiver. onCreate registers an ExitReceiver, reads the theme's
 * close animations and creates a Messenger before super.onCreate, and onDestroy unregisters the
 * receiver. finish plays the stored close animations, startActivity drops a repeat launch of the
 * same class within 500 ms, and touches that end outside a focused EditText hide the keyboard.
 */
package com.zennotia.common.baseactivity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zennotia.common.helper.ExitReceiver;

import unnamed.Messenger;
import unnamed.ScreenUtils;
import unnamed.StatusBarDelegate;

public class SwBackBaseActivity extends StatusBarDelegate implements Messenger.MessengerProvider {

    private Messenger progressHelper;
    private ExitReceiver exitReceiver = new ExitReceiver(this);
    int closeEnterAnim;
    int closeExitAnim;
    String lastActivityClassName = "";
    long lastStartTime = 0;
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 用于退出
        registerReceiver(exitReceiver, exitReceiver.getIntentFilter());
        // 获取overridePendingTransition()方法参数的值
        readWindowAnimations();
        destroyed = false;
        progressHelper = Messenger.getInstance(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Messenger getMessenger() {
        return progressHelper;
    }

    /**
     * Looks up the windowAnimationStyle resource from the theme and reads its close enter and exit
     * animation ids, each 0 if the style does not define it.
     */
    protected void readWindowAnimations() {
        int[] attrs = new int[]{android.R.attr.windowAnimationStyle};
        int windowAnimationResId = getTheme().obtainStyledAttributes(attrs)
                .getResourceId(0, 0);
        TypedArray typedArray = getTheme().obtainStyledAttributes(
                windowAnimationResId,
                new int[]{android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation,
                        android.R.attr.windowIsTranslucent}
        );
        closeEnterAnim = typedArray.getResourceId(0, 0);
        closeExitAnim = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so these ids replace the default closing transition.
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent for a reused instance.
        setIntent(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            String className = intent.getComponent().getClassName();
            long startTime = System.currentTimeMillis();
            // A failing lookup, such as an intent with no component, is swallowed and the launch
            // goes ahead untracked. A dropped launch leaves lastStartTime unchanged, so only the
            // first launch of a burst sets the window.
            if (className.equals(lastActivityClassName) && startTime - lastStartTime < 500) {
                return;
            }
            lastActivityClassName = className;
            lastStartTime = startTime;
        } catch (Exception e) {
        }
        super.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed and handed to onBackPressed.
            onBackPressed();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    public void hideKeyboardInWindow() {
        ScreenUtils.hideKeyboard(getWindow().getDecorView());
    }

    public void closeKeyboard(View view) {
        ScreenUtils.hideKeyboard(view);
    }

    @Override
    protected void onDestroy() {
        // The flag is set first so isDestroyed reports true while teardown runs.
        destroyed = true;
        super.onDestroy();
        unregisterReceiver(exitReceiver);
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reacts only on up or cancel, and always forwards the event to super afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            View currView = getCurrentFocus();
            if (isOutsideEditText(currView, event)) {
                hideKeyboardInWindow();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isOutsideEditText(View currView, MotionEvent event) {
        return currView != null && (currView instanceof EditText) && !isTouchInside(currView, event);
    }

    public boolean isTouchInside(View view, MotionEvent event) {
        int[] location = new int[]{0, 0};
        view.getLocationInWindow(location);
        // Bounds come from the view's position in the window plus its size, with strict
        // comparisons, so a touch exactly on an edge counts as outside.
        int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
        return (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
    }

}
