/*
 * Briefly shows a caller-supplied text in a pill at the bottom centre of this frame, then slides
 * it up and hides the frame. showWithAnimation fades the frame in and schedules hideWithAnimation.
 * That method slides the label, then restores its position and removes the frame from layout, so
 * the sequence can be replayed.
 */
package com.calratra.hs.search.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class ShowSearchNumView extends FrameLayout {

    private TextView numberView;

    public ShowSearchNumView(@NonNull Context context) {

        this(context, null);
    }

    public ShowSearchNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowSearchNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @TargetApi(21)
    public ShowSearchNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView() {

        // The label is built in code rather than from a layout: dimension resources give the text
        // size in pixels, a fixed height and the horizontal padding.
        numberView = new TextView(getContext());
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x28));
        numberView.setTextColor(getResources().getColor(R.color.black_42));

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.x70));
        params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        numberView.setGravity(Gravity.CENTER);
        numberView.setPadding(
                getResources().getDimensionPixelOffset(R.dimen.x38),
                0,
                getResources().getDimensionPixelOffset(R.dimen.x38),
                0);
        numberView.setLayoutParams(params);
        numberView.setBackground(getResources().getDrawable(R.drawable.bg_show_search_num));

        addView(numberView);
        numberView.setVisibility(VISIBLE);
    }

    public void setSearchTxt(String text) {

        numberView.setText(text);
    }

    /**
     * Timeline: a 300 ms start delay, a 300 ms fade, a 1000 ms pause, then the 250 ms slide, so
     * the label is gone about 1850 ms after the call.
     */
    public void showWithAnimation() {

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is set when the animation starts, not before, so the frame stays as
                // it was during the start delay.
                setVisibility(VISIBLE);
                numberView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The Handler is created when the fade ends and posts to that thread's looper.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {

                                hideWithAnimation();
                            }
                        },
                        1000);
            }
        });
        animator.setStartDelay(300);
        animator.start();
    }

    public void hideWithAnimation() {

        // The label's current y is captured so the end callback can put it back after the slide.
        final float y = numberView.getY();

        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(numberView,
                "translationY",
                y,
                y - getResources().getDimensionPixelOffset(R.dimen.x80));
        hideAnimator.setDuration(250);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                numberView.setVisibility(INVISIBLE);
                // Restoring y and setting the frame GONE leave it ready for the next
                // showWithAnimation.
                numberView.setY(y);
                setVisibility(GONE);
            }
        });
        hideAnimator.start();
    }
}
