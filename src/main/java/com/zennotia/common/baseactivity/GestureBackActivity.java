/*
 * Adds swipe-to-finish: touches are fed to a GestureDetector whose fling listener finishes the
 * activity on a fast rightward swipe longer than a third of the screen width. onCreate must run
 * before touches arrive, since it sets swipeBackEnabled from the theme and creates the detector.
 * The shared YBViewPager.userScrolled flag, reset on each ACTION_DOWN, suppresses the gesture
 * while a pager scrolls.
 */
package com.zennotia.common.baseactivity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zennotia.common.R;
import com.zennotia.common.view.YBViewPager;

import unnamed.ScreenUtils;

/**
 * 可以右滑返回的Activity，用于指定window属性的activity
 */
public class GestureBackActivity extends TittleBarActivity {

    Boolean swipeBackEnabled = null;
    int swipeDistance;
    private GestureDetector gestureDetector;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();

        gestureDetector = new GestureDetector(this, new SwipeBackListener());

        swipeDistance = ScreenUtils.getScreenWidth(this) / 3;
    }


    private void initTitleBar() {
        // Reads the theme flag only while no value has been set, defaulting to false.
        if (swipeBackEnabled == null) {
            TypedArray typedArray = getTheme().obtainStyledAttributes(R.styleable.TransparentActivity);
            swipeBackEnabled = typedArray.getBoolean(R.styleable.TransparentActivity_has_swipe_back, false);
            typedArray.recycle();
        }
    }


    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                YBViewPager.userScrolled = false;
                break;
        }
        // When the detector reports the fling handled, super.dispatchTouchEvent is skipped and
        // child views never see the event.
        return swipeBackEnabled &&
                !YBViewPager.userScrolled &&
                gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }


    public class SwipeBackListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float xDistance = e2.getX() - e1.getX();
            float yDistance = e2.getY() - e1.getY();
            float offY = 4 * Math.abs(yDistance);
            float offX = Math.abs(xDistance);
            // On a 1080 px wide screen swipeDistance is 360. A swipe of 400 right and 80 down
            // passes because 400 > 4 × 80 = 320, while 120 down fails. velocityX must also exceed
            // 300 in either direction.
            if ((offX > offY) && (xDistance > swipeDistance) && Math.abs(velocityX) > 300) {
                GestureBackActivity.this.finish();
                return true;
            }
            return false;
        }
    }
}
