/*
 * ViewPager subclass that controls page animation time, can block user swiping, and sets page
 * transformers through reflection on ViewPager's private members. init swaps the pager's private
 * scroller for a DurationScroller with a quintic ease-out curve. setPageScrollDuration then fixes
 * the length of the following scrolls until it is given a value of 0 or less. A static flag
 * records that some instance handled a user touch.
 */
package com.zennotia.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.ErrorLogger;

public class YBViewPager extends ViewPager {
    /**
     * Shared by all instances; it is set once any pager consumes a touch and is never reset in
     * this class.
     */
    public static boolean userScrolled = false;

    private static final Interpolator scrollInterpolator = new Interpolator() {
        public float getInterpolation(float t) {
            // Shifted quintic: 0 maps to 0, 1 maps to 1, and 0.5 maps to 1 - 0.03125 = 0.96875, so
            // most of the travel happens early.
            t -= 1.0f;
            return t * t * t * t * t + 1;
        }
    };

    public YBViewPager(Context context) {
        super(context);
        init();
    }

    public YBViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected DurationScroller scroller;

    private void init() {
        scroller = new DurationScroller(getContext(), scrollInterpolator);
        try {
            // Replacing the private field routes the pager's own scroll animations through
            // DurationScroller. If the lookup fails, the error is logged and the default scroller
            // stays, so setPageScrollDuration then changes nothing.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, scroller);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        boolean hasTransformer;
        boolean needsPopulate = false;
        // Mirrors the base implementation through its private members: it stores the transformer,
        // enables custom child drawing order when one is set, and chooses reverse or forward
        // order. It repopulates only when a transformer was added or removed, and any exception is
        // caught and ignored.
        try {
            hasTransformer = transformer != null;
            //do transformer has been set?
            Field mPageTransformer = ViewPager.class.getDeclaredField("mPageTransformer");
            mPageTransformer.setAccessible(true);
            boolean hasTransformerPre = mPageTransformer.get(this) != null;

            if (hasTransformer != hasTransformerPre) {
                needsPopulate = true;
            }
            mPageTransformer.set(this, transformer);

            Method setChildrenDrawingOrderEnabledCompat = ViewPager.class.getDeclaredMethod("setChildrenDrawingOrderEnabledCompat", boolean.class);
            setChildrenDrawingOrderEnabledCompat.setAccessible(true);
            setChildrenDrawingOrderEnabledCompat.invoke(this, hasTransformer);

            final int DRAW_ORDER_REVERSE = 2;
            final int DEFAULT = 0;
            final int DRAW_ORDER_FORWARD = 1;
            Field mDrawingOrder = ViewPager.class.getDeclaredField("mDrawingOrder");
            mDrawingOrder.setAccessible(true);
            if (hasTransformer) {
                mDrawingOrder.setInt(this, reverseDrawingOrder ? DRAW_ORDER_REVERSE : DRAW_ORDER_FORWARD);
            } else {
                mDrawingOrder.setInt(this, DEFAULT);
            }
            if (needsPopulate) {//if needspopulate which caused by transformer
                Method populate = ViewPager.class.getDeclaredMethod("populate");
                populate.setAccessible(true);
                populate.invoke(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 滑动时间控制
     */
    public void setPageScrollDuration(int duration) {
        scroller.setDuration(duration);
    }

    public class DurationScroller extends Scroller {
        private int duration = 0;

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int newDuration) {
            // A positive fixed duration overrides the one ViewPager computed; 0 or less falls back
            // to it.
            int theDuration = duration > 0 ? duration : newDuration;
            super.startScroll(startX, startY, dx, dy, theDuration);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    private boolean scrollable = true;

    //设置是否可以滑动
    public void setAllowUserScrollable(boolean isScrollable) {
        scrollable = isScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With scrolling disabled, the pager neither intercepts nor handles touches, so user
        // swipes do not turn pages while setCurrentItem still does.
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b = scrollable && super.onTouchEvent(event);
        if (b) userScrolled = true;
        return b;
    }

}
