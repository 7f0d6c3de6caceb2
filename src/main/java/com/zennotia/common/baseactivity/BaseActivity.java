/*
 * Activity base that registers two broadcast receivers for its lifetime, plays the theme's close
 * animations when finishing, and adds helpers for reading intent extras, debouncing launches,
 * hiding the soft keyboard and showing loading or toast messages. onCreate must run first: it
 * registers the receivers, stores the animation ids in closeEnterAnim and closeExitAnim, and
 * creates the Messenger that setLoading, showShortToast and showToastAndExit call into. onDestroy
 * unregisters the receivers. Every extra getter funnels into getFromBundle, and startActivity
 * keeps lastActivityClassName and lastStartTime between calls.
 */
package com.zennotia.common.baseactivity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zennotia.common.helper.ConnReceiver;
import com.zennotia.common.helper.ExitReceiver;

import unnamed.ErrorLogger;
import unnamed.Messenger;
import unnamed.ScreenUtils;
import unnamed.StatusBarDelegate;

/**
 * Activity基类
 */
public class BaseActivity extends StatusBarDelegate implements Messenger.MessengerProvider {
    private Messenger progressHelper;
    private boolean closeKeyboardOnTouch = true;
    private ExitReceiver exitReceiver = new ExitReceiver(this);
    private ConnReceiver connReceiver = new ConnReceiver();
    int closeEnterAnim;
    int closeExitAnim;
    String lastActivityClassName = "";
    long lastStartTime = 0;
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration failures are logged and creation continues, so the activity still opens
        // without its receivers.
        try {
            registerReceiver(exitReceiver, exitReceiver.getIntentFilter());
            registerReceiver(connReceiver, connReceiver.getIntentFilter());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        readWindowAnimations();
        destroyed = false;
        progressHelper = Messenger.getInstance(this);
        // Everything above runs before super.onCreate, so the Messenger is already set while the
        // superclass's onCreate runs.
        super.onCreate(savedInstanceState);

    }

    @Override
    public Messenger getMessenger() {
        return progressHelper;
    }

    protected void readWindowAnimations() {
        int[] attrs = new int[]{android.R.attr.windowAnimationStyle};
        // Resolves the theme's window animation style, then reads the close enter and exit
        // animations from that style; an attribute the style lacks yields 0.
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
        // Called after super.finish so the theme's close animations replace the default
        // transition; with ids of 0 no animation is played.
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }

    protected void addConnListener(ConnReceiver.ConnListener listener) {
        if (connReceiver != null) {
            connReceiver.addListener(listener);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the extra getters read the latest one rather than the intent
        // that first created the activity.
        setIntent(intent);
    }

    /**
     * 获取Intent中的字符串数据.（注意不是Extra中的数值数据）
     */
    public String getStringExtra(String key) {
        return getStringFromBundle(getIntent().getExtras(), key);
    }

    /**
     * 获取Intent中的任意数据，当Intent中数据不存在时使用defValue作为默认值
     */
    public <T> T getExtraOrDefault(String key, T defValue) {
        return getFromBundleOrDefault(getIntent().getExtras(), key, defValue);
    }

    public <T> T getExtra(String key) {
        return getFromBundle(getIntent().getExtras(), key);
    }

    public String getStringFromBundle(Bundle bundle, String key) {
        return getFromBundle(bundle, key);
    }

    public <T> T getFromBundleOrDefault(Bundle bundle, String key, T defValue) {
        T t = getFromBundle(bundle, key);
        return t != null ? t : defValue;
    }

    /**
     * Returns null for a missing bundle, an absent key, a null value or an empty String, so a key
     * mapped to "" reads as absent and getFromBundleOrDefault returns its default. The cast is
     * unchecked: a wrong T only fails with ClassCastException where the caller uses the result.
     */
    public <T> T getFromBundle(Bundle bundle, String key) {
        if (bundle != null && bundle.containsKey(key)) {
            Object t = bundle.get(key);
            if (t != null) {
                if ((t instanceof String) && TextUtils.isEmpty(t.toString())) {
                    return null;
                }
                return (T) t;
            }
        }
        return null;
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            String className = intent.getComponent().getClassName();
            long startTime = System.currentTimeMillis();
            // Drops a repeat launch of the same class within 500 ms. With launches at 1000 and
            // 1300 ms only the first goes through, and one at 1600 ms passes because the dropped
            // call left lastStartTime at 1000. An intent without a component throws here and is
            // launched without debouncing.
            if (className.equals(lastActivityClassName) && startTime - lastStartTime < 500) {
                return;
            }
            lastActivityClassName = className;
            lastStartTime = startTime;
        } catch (Exception e) {
            // ignore
        }
        super.startActivity(intent);
    }

    public void finishWithoutAnimation() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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

    public void closeKeyboard(EditText editText) {
        ScreenUtils.hideKeyboard(editText);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        unregisterReceiver(exitReceiver);
        unregisterReceiver(connReceiver);
        super.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on finger up or cancel: if the focused view is an EditText and the touch ended
        // outside it, the keyboard is hidden. The event is always passed on afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            View currView = getCurrentFocus();
            if (closeKeyboardOnTouch && isOutsideEditText(currView, event)) {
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
        // Strict comparisons put the edges outside: a view at window position (100, 200) sized 300
        // by 50 contains x strictly between 100 and 400 and y strictly between 200 and 250.
        int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
        return (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
    }

    public void setLoading(boolean isShowLoading) {
        progressHelper.setLoading(isShowLoading);
    }

    public void showShortToast(String msg) {
        progressHelper.showToastWithDuration(msg, Toast.LENGTH_SHORT);
    }

    public void showToastAndExit(String msg) {
        progressHelper.showToastAndExit(msg);
    }
}
