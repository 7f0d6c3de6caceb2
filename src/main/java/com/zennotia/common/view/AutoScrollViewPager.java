/*
 * Wraps a YBViewPager in a frame and drives it with a main-thread Handler to page automatically
 * through an endlessly repeating adapter. setAdapter wraps the caller's adapter in
 * InfinitePagerAdapter and parks the pager far from position zero. startAutoPlay sets
 * autoScrolling, after which scrollRunnable turns one page and reposts itself. Touches, window
 * focus and attach/detach only pause or resume the pending post, resuming takes effect only while
 * autoScrolling is set, and stopAutoScroll clears it.
 */
package com.zennotia.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AutoScrollViewPager extends FrameLayout {

    private Handler handler;
    private PagerAdapter adapter;
    /**
     * 0 pages backwards; any other value pages forwards.
     */
    private int direction = 1;
    private int timeSpan = 1500;
    private int scrollDuration = 1200;
    private boolean autoScrolling = false;


    YBViewPager viewPager;

    public AutoScrollViewPager(Context context) {
        super(context);
        initViews();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        handler = new Handler(Looper.getMainLooper());
        viewPager = new YBViewPager(getContext());
        this.addView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        // Replacing the adapter clears autoScrolling, so startAutoPlay must be called again to
        // restart paging.
        stopAutoScroll();
        this.adapter = adapter;
        viewPager.setAdapter(new InfinitePagerAdapter(this.adapter));
        // Starting at count*100 leaves room to page backwards; e.g. with 5 pages the pager starts
        // at 500, which maps to real page 0.
        viewPager.setCurrentItem(getOffsetAmount(), false);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.setOnPageChangeListener(listener);
    }

    public YBViewPager getViewPager() {
        return viewPager;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startAutoPlay(int delayTimeInMills) {
        this.autoScrolling = true;
        scheduleIfRunning(delayTimeInMills);
    }

    public void resumeAutoScroll() {
        scheduleIfRunning(timeSpan);
    }

    public void scheduleIfRunning(int delayTimeInMills) {
        if (autoScrolling)
            postScroll(delayTimeInMills);
    }

    public void pauseAutoScroll() {
        cancelScroll();
    }

    public void stopAutoScroll() {
        this.autoScrolling = false;
        pauseAutoScroll();
    }

    private void postScroll(int delayTimeInMills) {
        // Removing first keeps at most one pending step, so repeated resumes do not stack posts.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, delayTimeInMills);
    }

    private void cancelScroll() {
        handler.removeCallbacks(scrollRunnable);
    }

    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollStep();
            // The next step is delayed by the pause plus the animation length, 1500 + 1200 = 2700
            // ms by default, so the pause is measured from the end of each slide.
            postScroll(timeSpan + scrollDuration);
        }
    };

    /**
     * at the time when scroll happened
     */
    public void scrollStep() {
        // The fixed duration applies only to this programmatic step; -1 afterwards returns swipes
        // and other setCurrentItem calls to the pager's own durations.
        viewPager.setPageScrollDuration(scrollDuration);
        if (direction == 0)
            previousPage();
        else
            nextPage();
        viewPager.setPageScrollDuration(-1);
    }

    public void scrollToItem(int position, boolean smoothScroll) {
        if (adapter != null) {
            if (adapter.getCount() > 0) {
                // 设置滚动
                int targetPos = position % adapter.getCount();
                int currentPos = viewPager.getCurrentItem() % adapter.getCount();
                int quotientPosition = targetPos - currentPos;
                if (quotientPosition >= 0) {
                    quotientPosition += viewPager.getCurrentItem();
                    viewPager.setCurrentItem(quotientPosition, smoothScroll);
                } else {
                    while (quotientPosition != 0) {
                        previousPage(false);
                        quotientPosition++;
                    }
                }
            }
        }
    }

    public void setCurrentPosition(int position) {
        scrollToItem(position, true);
    }

    public void previousPage(boolean smoothScroll) {
        if (adapter != null) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, smoothScroll);
        }
    }

    public void previousPage() {
        previousPage(true);
    }

    public void nextPage(boolean smoothScroll) {
        if (adapter != null) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, smoothScroll);
        }
    }

    public void nextPage() {
        nextPage(true);
    }

    public long getTimeSpan() {
        return timeSpan;
    }

    public boolean isAutoScrolling() {
        return this.autoScrolling;
    }

    public void setTimeSpan(int timeSpanInMills) {
        this.timeSpan = timeSpanInMills;
    }

    public int getDirection() {
        return (direction == 0) ? 0 : 1;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            resumeAutoScroll();
        } else
            pauseAutoScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down cancels the pending step, and lifting or cancelling reposts a full
        // timeSpan wait, so the pager does not turn under the user's finger.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resumeAutoScroll();
                break;
            case MotionEvent.ACTION_DOWN:
                pauseAutoScroll();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getOffsetAmount() {
        // Returns 0 when there is no adapter or it has no pages.
        if (adapter != null && adapter.getCount() != 0)
            return adapter.getCount() * 100;
        else
            return 0;
    }

}
