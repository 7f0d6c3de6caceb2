/*
 * A base fragment that reports page start and end on visibility changes, sets up the titlebar,
 * shows a short overlay toast and reads values from argument bundles. onCreate builds the toast
 * view and an overlay manager on the activity window. showToast re-adds that view centered and
 * schedules its removal after 1500 ms, and onDestroy cancels the pending removal and takes the
 * view down. Every argument helper reads through getArgumentValue.
 */
package com.calratra.hs.core_base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.zennotia.common.basefragment.BaseFragment;
import com.zennotia.common.view.titlebar.BaseTitlebar;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.home.activity.MainActivity;

import android.databinding.DataBindingUtil;
import unnamed.OverlayViewManager;
import unnamed.ToastBinding;

public class BKBaseFragment extends BaseFragment {
    /**
     * Set as the titlebar title in initTitlebar only when it is non-empty.
     */
    String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toast view is inflated once per fragment and reused by each showToast call. It needs
        // the activity to be attached by onCreate, because its window is read on the next line.
        toastBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_toast, null, false);
        toast = new OverlayViewManager(getActivity().getWindow());
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        MainApplication.getMobclickUtil().trackPageStart(getActivity(), this);
    }

    @Override
    protected void onInvisible() {
        // Page end is reported before super runs, the reverse of onVisible, so the tracking calls
        // stay paired around the base class's work.
        MainApplication.getMobclickUtil().trackPageEnd(getActivity(), this);
        super.onInvisible();
    }

    @Override
    protected void initTitlebar() {
        BaseTitlebar baseTitlebar = getTitlebar();
        if (baseTitlebar != null) {
            // The back button is hidden when the host is MainActivity and shown otherwise.
            baseTitlebar.setHideComeBackBt(getContext() instanceof MainActivity);
        }
        if (!TextUtils.isEmpty(title)) setTitle(title);
    }

    private ToastBinding toastBinding;
    private OverlayViewManager toast;

    public void showToast(String str) {
        toastBinding.toastText.setText(str);
        // The view is removed before it is added, so repeated calls do not attach the same root
        // twice.
        toast.removeViewFromDecor(toastBinding.getRoot());
        toast.addViewToDecor(toastBinding.getRoot(), Gravity.CENTER, 0, 0);
        // Cancelling the pending hide first makes the 1500 ms window restart from the latest call.
        handler.removeCallbacks(hideToastTask);
        handler.postDelayed(hideToastTask, 1500);
    }

    /**
     * Created during field initialization, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler();
    private Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            toast.removeViewFromDecor(toastBinding.getRoot());
        }
    };

    @Override
    public void onDestroy() {
        // Cancels the pending hide and removes the view, so no toast stays on the activity window
        // after the fragment is gone.
        handler.removeCallbacks(hideToastTask);
        toast.removeViewFromDecor(toastBinding.getRoot());
        super.onDestroy();
    }

    public String getStringArgument(String argname) {
        return getStringArgument(getArguments(), argname);
    }

    public <T> T getArgument(String argname, T def) {
        return getArgument(getArguments(), argname, def);
    }


    public String getStringArgument(Bundle arg, final String argname) {
        // The cast to String throws ClassCastException if the stored value is of another type.
        return (String) getArgumentValue(arg, argname);
    }

    public <T> T getArgument(Bundle arg, final String argname, final T def) {
        Object value = getArgumentValue(arg, argname);
        // A missing key or a null value yields def. Otherwise the cast is unchecked, so a type
        // mismatch shows up as a ClassCastException where the caller uses the result.
        return value != null ? (T) value : def;
    }

    public <T> T getArgumentValue(final Bundle arg, final String argname) {
        Object value = null;
        // A null bundle or an absent key leaves the value null.
        if (arg != null && arg.containsKey(argname)) {
            value = arg.get(argname);
            if (value != null) {
                if (value instanceof String && !TextUtils.isEmpty(value.toString())) ;
            }
        }
        return (T) value;
    }
}
