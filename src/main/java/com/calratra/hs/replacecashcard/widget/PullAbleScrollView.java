/*
 * Lets the first child of a ScrollView be dragged past the top or bottom edge, and springs it back
 * when the finger lifts. dispatchTouchEvent sees every touch event before the ScrollView does.
 * Moves at an edge shift the child's layout by half the finger travel, and the first such move
 * saves the child's bounds in originalRect. ACTION_UP restores those bounds with an overshoot
 * animation. A non-empty originalRect is the shared flag that a pull is in progress.
 */
package com.calratra.hs.replacecashcard.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * description ： 下拉会弹 ScrollView
 */


public class PullAbleScrollView extends ScrollView {

    /* 第一个子View*/
    private View childView;

    /* 手指上次滑动的位置*/
    private int              lastY;
    /* 记录子View初始位置*/
    private Rect             originalRect = new Rect();

    /*--------------------------------------create method-----------------------------*/
    public PullAbleScrollView(Context context) {
        this(context, null);
    }

    public PullAbleScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullAbleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PullAbleScrollView(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /*--------------------------------------public method-----------------------------*/

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            // Only the first child is tracked; with no child, touch handling stays off.
            childView = getChildAt(0);
        }
        super.onFinishInflate();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the ScrollView's own handling, so moves are seen even when the scroll
        // consumes them; the event is still passed on unchanged.
        if (childView != null)
            handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void handleTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int fingerEndY = (int) ev.getY();
                // Positive when the finger moves up. lastY is updated on every move, so distance
                // is the step since the last event, not since the press.
                int distance = lastY - fingerEndY;
                lastY = fingerEndY;

                if (isAtEdge()) {
                    // Saved only on the first move at the edge, so later moves keep the bounds
                    // from before the pull.
                    if (originalRect.isEmpty())
                        originalRect.set(childView.getLeft(),
                                childView.getTop(),
                                childView.getRight(),
                                childView.getBottom());

                    // Half the step gives the drag resistance: a finger moving down 20 px gives
                    // distance -20 and moves the child down 10 px.
                    childView.layout(childView.getLeft(),
                            childView.getTop() - distance / 2,
                            childView.getRight(),
                            childView.getBottom() - distance / 2);

                }
                break;
            case MotionEvent.ACTION_UP:
                // 松手时若已被拉动则回弹
                if (isPulled()) resetPosition();
                break;
            default:
                break;
        }

    }

    /**
     * 重置Layout的position
     */
    private void resetPosition() {
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                childView.getTop(),
                originalRect.top);
        animation.setDuration(200);
        // 动画速度的效果
        animation.setInterpolator(new OvershootInterpolator());
        childView.startAnimation(animation);

        // The child is put back at once, while the 200 ms overshoot animation draws it from an
        // offset equal to the pulled top to one equal to the original top. Emptying the rectangle
        // ends the pull, so the next pull records fresh bounds.
        childView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        originalRect.setEmpty();
    }

    /**
     * 判断是否滑动到顶部或底部
     */
    private boolean isAtEdge() {
        // 判断是否滑动到顶部或底部
        int height = childView.getMeasuredHeight() - getHeight();
        // The largest scroll is child height minus view height: a 1500 px child in a 1000 px view
        // is at the bottom when scrollY is 500, and at the top when it is 0.
        int offset = getScrollY();
        return (offset == 0 || offset == height);
    }

    /**
     * 判断子View是否已被拉动(已记录初始位置)
     */
    public boolean isPulled() {
        return !originalRect.isEmpty();
    }
}
