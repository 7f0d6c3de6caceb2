/*
 * Turns fragment lifecycle, user-visible hints and hide/show transactions into paired
 * onShow/onHide callbacks. visible follows the hint and drives onFragmentIn/onFragmentOut. shown
 * records whether onShow was delivered, so onShow and onHide alternate, and onShow waits until
 * OneCreateFragment has run initData. Pausing hides without clearing visible, so the next resume
 * shows the fragment again.
 */
package com.zennotia.common.tabfragment;

import android.util.Log;

/**
 * des: 使用一个TabFragment只load一次而又不损失调用onshow和onhide的便利
 */
public class TabFragment extends OneCreateFragment {

    private boolean shown = false;

    @Override
    public final void onResume() {
        super.onResume();
        // firstVisit is still true only if no hint arrived before this first resume; the current
        // hint (true by default) is then replayed so that markVisible runs.
        if (firstVisit) {
            firstVisit = false;
            if (getUserVisibleHint())
                setUserVisibleHint(true);
        } else {
            if (visible)
                dispatchShow();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (visible) {
            dispatchHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden true becomes hint false, so add/hide tabs go through the same path as ViewPager
        // tabs.
        setUserVisibleHint(!hidden);
    }

    /**
     * 第一次启动时setUserVisibleHint会先于onResume执行
     * 若可见，此时onResume尚未执行，dispatch无效。所以等一次onResume,
     * 后续的交给activity的状态决定
     */
    private boolean firstVisit = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        firstVisit = false;
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            markVisible();
        } else {
            markHidden();
        }

    }

    private boolean visible = false;

    public final void markVisible() {
        if (!visible) {
            visible = true;
            onFragmentIn();
            dispatchShow();
        }

    }

    public final void markHidden() {
        if (visible) {
            visible = false;
            onFragmentOut();
            dispatchHide();
        }
    }

    private final void dispatchShow() {
        // A hint received before onCreate marks the fragment visible but skips onShow here; the
        // next onResume delivers it.
        if (!shown && isInitialized()) {
            shown = true;
            onShow();
        }
    }

    public final void dispatchHide() {
        if (shown) {
            shown = false;
            onHide();
        }
    }

    protected void onFragmentOut() {
        Log.i("TabF", "onOut");
    }

    protected void onFragmentIn() {
        Log.i("TabF", "onIn");
    }

    public void onShow() {
        Log.i("TabF", "onShow");
    }

    public void onHide() {
        Log.i("TabF", "onHide");
    }

    public boolean isShown() {
        return shown;
    }
}
