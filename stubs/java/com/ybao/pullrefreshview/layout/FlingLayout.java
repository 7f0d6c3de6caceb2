package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the PullRefreshView library's FlingLayout (not served by any registry): a frame
 * whose content can be pulled past its top (and, for PullRefreshLayout, its bottom) by half the
 * finger's travel; the offset goes back to 0 on release. Only the members the app calls.
 */
public class FlingLayout extends FrameLayout {

    public interface OnScrollListener {
        /**
         * The pull started (1) or ended (0).
         */
        void onScrollChange(FlingLayout layout, int state);

        void onScroll(FlingLayout layout, float offset);
    }

    private boolean canPullDown = true;
    private OnScrollListener scrollListener;
    private float lastY;
    protected float offset;

    public FlingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    protected View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!isEdgeView(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    protected boolean isEdgeView(View child) {
        return false;
    }

    protected boolean canPullUp() {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - lastY;
            if (dy > 0 && canPullDown && !content.canScrollVertically(-1)
                    || dy < 0 && canPullUp() && !content.canScrollVertically(1)) {
                if (scrollListener != null) {
                    scrollListener.onScrollChange(this, 1);
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(offset + (ev.getY() - lastY) / 2);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease();
                if (scrollListener != null) {
                    scrollListener.onScrollChange(this, 0);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Where the pull ends; a PullRefreshLayout may start a refresh or a load here.
     */
    protected void onRelease() {
        moveTo(0);
    }

    protected void moveTo(float y) {
        offset = y;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(y);
        }
        if (scrollListener != null) {
            scrollListener.onScroll(this, y);
        }
    }
}
