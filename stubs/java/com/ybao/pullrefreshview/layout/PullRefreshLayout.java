package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the PullRefreshView library's PullRefreshLayout (not served by any registry): a
 * FlingLayout holding a BaseHeaderView, the content and a BaseFooterView. Pulling down past the
 * header's height starts a refresh, pulling up past the footer's height loads more. Only the
 * members the app calls.
 */
public class PullRefreshLayout extends FlingLayout {
    private boolean hasHeader = true;
    private boolean hasFooter = true;
    private boolean canPullUp = true;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
        setCanPullDown(hasHeader);
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    /**
     * Shows the footer loading and asks its listener for the next page, as a pull up would.
     */
    public void startLoadMore() {
        BaseFooterView footer = findEdge(BaseFooterView.class);
        if (footer != null && hasFooter) {
            footer.startLoad();
        }
    }

    public void startRefresh() {
        BaseHeaderView header = findEdge(BaseHeaderView.class);
        if (header != null && hasHeader) {
            header.startRefresh();
        }
    }

    /**
     * Ends a running refresh and load and puts the content back in place.
     */
    public void finishRefresh() {
        BaseHeaderView header = findEdge(BaseHeaderView.class);
        BaseFooterView footer = findEdge(BaseFooterView.class);
        if (header != null) {
            header.refreshComplete();
        }
        if (footer != null) {
            footer.loadMoreComplete();
        }
        moveTo(0);
    }

    /**
     * Puts the content back in place without ending a refresh or load.
     */
    public void reset() {
        moveTo(0);
    }

    @Override
    protected boolean isEdgeView(View child) {
        return child instanceof BaseHeaderView || child instanceof BaseFooterView;
    }

    @Override
    protected boolean canPullUp() {
        return canPullUp && hasFooter;
    }

    @Override
    protected void onRelease() {
        BaseHeaderView header = findEdge(BaseHeaderView.class);
        BaseFooterView footer = findEdge(BaseFooterView.class);
        if (offset > 0 && header != null && hasHeader && offset >= header.getHeight()) {
            header.startRefresh();
        } else if (offset < 0 && footer != null && hasFooter && -offset >= footer.getHeight()) {
            footer.startLoad();
        }
        super.onRelease();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeEdges();
    }

    @Override
    protected void moveTo(float y) {
        super.moveTo(y);
        placeEdges();
    }

    /**
     * The header waits above the top edge and the footer below the bottom one; a pull brings them
     * in by as much as the content moved.
     */
    private void placeEdges() {
        BaseHeaderView header = findEdge(BaseHeaderView.class);
        BaseFooterView footer = findEdge(BaseFooterView.class);
        if (header != null) {
            header.setTranslationY(offset - header.getBottom());
        }
        if (footer != null) {
            footer.setTranslationY(getHeight() + offset - footer.getTop());
        }
    }

    private <T extends View> T findEdge(Class<T> type) {
        for (int i = 0; i < getChildCount(); i++) {
            if (type.isInstance(getChildAt(i))) {
                return type.cast(getChildAt(i));
            }
        }
        return null;
    }
}
