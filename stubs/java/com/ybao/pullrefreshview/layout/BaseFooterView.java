package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the PullRefreshView library's footer (not served by any registry): the view below
 * a PullRefreshLayout's content that shows and runs loading the next page. Only the members the
 * app calls.
 */
public abstract class BaseFooterView extends FrameLayout {

    public interface OnLoadListener {
        void onLoad(BaseFooterView footerView);
    }

    private OnLoadListener loadListener;

    public BaseFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    public void startLoad() {
        onStateChanged(true);
        if (loadListener != null) {
            loadListener.onLoad(this);
        }
    }

    public void loadMoreComplete() {
        onStateChanged(false);
    }

    protected abstract void onStateChanged(boolean loading);
}
