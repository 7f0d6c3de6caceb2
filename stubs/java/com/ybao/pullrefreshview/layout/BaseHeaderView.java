package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the PullRefreshView library's header (not served by any registry): the view above
 * a PullRefreshLayout's content that shows and runs a refresh. Only the members the app calls.
 */
public abstract class BaseHeaderView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(BaseHeaderView headerView);
    }

    private OnRefreshListener refreshListener;
    private boolean refreshing;

    public BaseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows the refreshing state and asks the listener for fresh data.
     */
    public void startRefresh() {
        refreshing = true;
        onStateChanged(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void refreshComplete() {
        refreshing = false;
        onStateChanged(false);
    }

    public void refreshComplete(int delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshComplete();
            }
        }, delayMillis);
    }

    protected abstract void onStateChanged(boolean refreshing);
}
