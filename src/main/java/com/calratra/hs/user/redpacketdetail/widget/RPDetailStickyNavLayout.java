/*
 * A LinearLayout that acts as a nested-scrolling parent: it scrolls itself between 0 and
 * topViewHeight to collapse a top region before an inner RecyclerView gets the scroll.
 * onNestedPreScroll finds that list inside the scrolling target and takes upward drags until the
 * top is hidden, and takes downward drags only once the list is back at its own top. Flings that
 * start part-way are run by a Scroller, which computeScroll steps through the clamping scrollTo.
 * setViews must be called before the first measure, because onMeasure reads headerView and
 * stickyView.
 */
package com.calratra.hs.user.redpacketdetail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import unnamed.LogUtil;

public class RPDetailStickyNavLayout extends LinearLayout implements NestedScrollingParent {

    /**
     * Resized in onMeasure to fill the height left under stickyView.
     */
    private View headerView;
    private View stickyView;
    /**
     * Collapsible distance in pixels; scrollTo, flings and onMeasure all use it as the upper
     * scroll bound.
     */
    private int topViewHeight = 0;
    private Scroller scroller;
    private NestedScrollingParentHelper scrollHelper;


    public RPDetailStickyNavLayout(Context context) {
        this(context, null);
    }

    public RPDetailStickyNavLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RPDetailStickyNavLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RPDetailStickyNavLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScroller();
    }


    public void setViews(View headerView, View stickyView){
        this.headerView = headerView;
        this.stickyView = stickyView;
    }

    /**
     * 初始化
     */
    private void initScroller(){
        scroller = new Scroller(getContext(), new AccelerateDecelerateInterpolator());
        scrollHelper = new NestedScrollingParentHelper(this);
    }

    public void setTopViewHeight(int topViewHeight){
        this.topViewHeight = topViewHeight;
    }

    /**
     * Accepts any nested scroll that includes the vertical axis, so horizontal-only scrolls pass
     * this parent by.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public void onStopNestedScroll(View target) {
        scrollHelper.onStopNestedScroll(target);
    }

    /**
     * The list whose scroll position decides whether a downward drag may reveal the top.
     */
    View listView = null;

    /**
     * The nested target that listView was found for; a new target triggers a fresh lookup.
     */
    View nestedTarget = null;

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The lookup runs only on the first scroll or when the target changes. For a ViewGroup
        // target, only its direct children are searched, and the first RecyclerView child is used.
        if (listView == null || nestedTarget != target) {
            if (target instanceof RecyclerView) {
                nestedTarget = listView = target;
            } else if (target instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) target;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof RecyclerView) {
                        listView = child;
                        nestedTarget = target;
                        break;
                    }
                }
            } else {
                nestedTarget = listView = target;
            }
        }
        LogUtil.info("Nested", listView.getClass().getSimpleName() + " " + listView.getScrollY());
        // dy > 0 means content moves up. Example with topViewHeight 300 and scrollY 280: a dy of
        // 50 collapses to 300 through the clamp in scrollTo, yet all 50 are reported consumed, so
        // the list does not move in this step.
        boolean hiddenTop = dy > 0 && getScrollY() < topViewHeight;
        // Revealing needs the parent partly collapsed and the list unable to scroll further up, so
        // the list returns to its top before the header comes back.
        boolean showTop = dy < 0 && getScrollY() > 0 && listView.getScrollY() == 0 && !ViewCompat.canScrollVertically(listView, -1);
        if (hiddenTop || showTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }

    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        scrollHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Re-measures the first child with no height limit so it can report its full content
        // height.
        this.getChildAt(0).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The new height is used only in the next measure pass; this pass still sums the header's
        // current measured height below.
        headerView.getLayoutParams().height = getMeasuredHeight() - stickyView.getMeasuredHeight();
        LayoutParams params = (LayoutParams) stickyView.getLayoutParams();
        int marginTop = params.topMargin;
        int marginBottom = params.bottomMargin;
        // Reports a height of margins + topViewHeight + sticky + header. This is topViewHeight
        // taller than the header and sticky views need, and that extra height is the collapsible
        // range.
        setMeasuredDimension(getMeasuredWidth(), marginBottom + marginTop + topViewHeight + stickyView.getMeasuredHeight() + headerView.getMeasuredHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, whether dragged or flung, is clamped to 0..topViewHeight. Example: y = 350
        // with topViewHeight 300 gives 300. A call that would not change scrollY does nothing.
        if (y < 0) {
            y = 0;
        }
        if (y > topViewHeight) {
            y = topViewHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Flings are handled only while the parent is strictly between fully shown and fully
        // collapsed. Returning true keeps the child from flinging.
        boolean left = getScrollY() < topViewHeight && getScrollY() > 0;
        if (left) {
            flingScroll((int) velocityY);
        }
        return left;
    }

    public void flingScroll(int vy) {
        // The fling is bounded to 0..topViewHeight vertically; invalidate starts the computeScroll
        // loop.
        scroller.fling(0, getScrollY(), 0, vy, 0, 0, 0, topViewHeight);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame advances the Scroller, applies its position and redraws again until the fling
        // ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }
}
