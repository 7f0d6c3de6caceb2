package com.zennotia.common.basefragment;

import android.app.Activity;

import com.zennotia.common.baseactivity.TittleBarActivity;
import com.zennotia.common.tabfragment.TabFragment;
import com.zennotia.common.view.titlebar.BaseTitlebar;

import unnamed.Messenger;
import unnamed.StatusBarUtils;

/**
 * Fragment base: the view is built once in initData (bindRootView), onVisible and onInvisible
 * follow what the user sees, and the hosting activity's title bar is set up on each show.
 */
public class BaseFragment extends TabFragment {

    @Override
    public void onShow() {
        super.onShow();
        // The title bar belongs to the hosting activity and is shared between its fragments, so
        // each show sets it up again before onVisible.
        initTitlebar();
        onVisible();
    }

    @Override
    public void onHide() {
        // onInvisible runs before super.onHide, mirroring onShow's order.
        onInvisible();
        super.onHide();
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void initTitlebar() {
    }

    /**
     * The title bar of the hosting activity, or null when it has none.
     */
    public BaseTitlebar getTitlebar() {
        Activity activity = getActivity();
        // Only a TittleBarActivity host has a title bar. A detached fragment has no activity and
        // gets null.
        return activity instanceof TittleBarActivity ? ((TittleBarActivity) activity).getTitleBar() : null;
    }

    public void setTitle(CharSequence title) {
        BaseTitlebar titlebar = getTitlebar();
        if (titlebar != null) {
            titlebar.setTitle(title);
        }
    }

    public int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight(getContext());
    }

    public void setLoading(boolean loading) {
        Messenger.getInstance(getActivity()).setLoading(loading);
    }
}
