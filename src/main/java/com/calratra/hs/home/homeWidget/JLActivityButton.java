package com.calratra.hs.home.homeWidget;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.eventbus.ChangePageEvent;

import unnamed.n;
import org.greenrobot.eventbus.EventBus;
import unnamed.ViewJlActivityBtnBinding;

/**
 * 功能: 浮动按钮
 */
public class JLActivityButton extends FrameLayout {

    /**
     * Snap mode applied on release: 1 nearest of top/bottom, 2 nearest of left/right, 3 left, 4
     * right, 5 top, 6 bottom. Any other value leaves the button where it is dropped.
     */
    private int align = 2;
    private int leftBound = 0; // 左右上下的边界
    private int rightBound = 0;
    private int topBound = 0;
    private int bottomBound = 0;
    private boolean dragging;
    private int marginLeft = 0; // 自定义边界
    private int marginRight = 0;
    private int marginTop = 0;
    private int marginBottom = 0;
    private ViewJlActivityBtnBinding binding;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public JLActivityButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public JLActivityButton(Context context) {
        this(context, null);
    }

    public JLActivityButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JLActivityButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = n.a(LayoutInflater.from(getContext()), R.layout.view_jl_activity_btn, this, true);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ChangePageEvent(2));
            }
        });
        binding.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE rather than INVISIBLE, so the button gives up its layout space and its
                // touches until it is shown again.
                if (JLActivityButton.this.getVisibility() == View.VISIBLE) {
                    JLActivityButton.this.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setAlign(int align) {
        this.align = align;
    }

    private float touchDownX;
    private float touchDownY;
    /**
     * Stays true until the first intercepted event. While it is true, getLocation reports 4.
     */
    private boolean notTouched = true;

    /**
     * Taps still reach the child click listeners. The gesture is taken over only once a move goes
     * more than 40 px from the last point, and onTouchEvent then does the drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        notTouched = false;
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Keeps an enclosing scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchDownX = x;
                touchDownY = y;
                if (getParent() != null) {
                    // Bounds are refreshed on every press, so a resized parent or changed padding
                    // is picked up.
                    updateBounds((ViewGroup) getParent());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rightBound >= 0 && bottomBound >= 0) {
                    dragging = true;
                    int dx = (int) (x - touchDownX);
                    int dy = (int) (y - touchDownY);
                    // Distance is truncated to int. For example, dx 30 and dy 30 give 42, which is
                    // just past the threshold.
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    if (distance <= 40) {
                        dragging = false;
                        break;
                    }
                    // Resetting the anchor here lets onTouchEvent measure its first delta from the
                    // point of interception.
                    touchDownX = x;
                    touchDownY = y;
                } else {
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                return super.onInterceptTouchEvent(event);
        }
        // Returning true takes the rest of the gesture away from the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                touchDownX = x;
                touchDownY = y;
                if (getParent() != null) {
                    updateBounds((ViewGroup) getParent());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rightBound >= 0 && bottomBound >= 0) {
                    dragging = true;
                    // dx and dy are deltas since the previous event, not since the press, because
                    // the anchor is reset after each step.
                    int dx = (int) (x - touchDownX);
                    int dy = (int) (y - touchDownY);
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    if (distance == 0) {
                        dragging = false;
                        break;
                    }
                    float newX = getX() + dx;
                    float newY = getY() + dy;
                    // x is clamped to [0, rightBound - width]. For example, a parent 1080 px wide
                    // with no padding or margin and a 200 px button caps x at 880.
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > rightBound - getWidth()) {
                        newX = rightBound - getWidth();
                    }
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY > bottomBound - getHeight()) {
                        newY = bottomBound - getHeight();
                    }
                    setX(newX);
                    setY(newY);
                    touchDownX = x;
                    touchDownY = y;
                } else {
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDownX = x;
                touchDownY = y;
                // 如果在边缘就不再变位置
                if (!isAtEdge()) {
                    setPressed(false);
                    dragging = false;
                    switch (align) {
                        case 1: {
                            // Raw screen coordinates are compared against half the parent-relative
                            // bound, using integer division.
                            if (y > bottomBound / 2) {
                                animateToBottom();
                            } else {
                                animateToTop();
                            }
                            break;
                        }
                        case 2: {
                            if (x > rightBound / 2) {
                                animateToRight(0, 0);
                            } else {
                                animateToLeft(0, 0);
                            }
                            break;
                        }
                        case 3: {
                            animateToLeft(0, 0);
                            break;
                        }
                        case 4: {
                            animateToRight(0, 0);
                            break;
                        }
                        case 5: {
                            animateToTop();
                            break;
                        }
                        case 6: {
                            animateToBottom();
                            break;
                        }
                    }
                }
                break;
        }
        // Always consumes, so the button keeps receiving the whole gesture after ACTION_DOWN.
        return true;
    }

    /**
     * Bounds are parent-relative and include padding plus the custom margins. They stay 0 until a
     * press or an explicit call.
     */
    public void updateBounds(ViewGroup viewGroup) {
        leftBound = viewGroup.getPaddingLeft() + marginLeft;
        topBound = viewGroup.getPaddingTop() + marginTop;
        rightBound = viewGroup.getWidth() - viewGroup.getPaddingRight() - marginRight;
        bottomBound = viewGroup.getHeight() - viewGroup.getPaddingBottom() - marginBottom;
    }

    /**
     * 把button 移动到左侧
     */
    public void animateToLeft(int w, int delay) {
        // Animates absolute x from the current position to leftBound + w.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "x", getX(), leftBound + w);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(500);
        objectAnimator.setStartDelay(delay);
        objectAnimator.start();
    }

    public void animateToTop() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "y", getY(), topBound);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    public void animateToRight(int w, int delay) {
        // xBy is relative, so the delta is computed from the current x. For example, rightBound
        // 1080, width 200 and x 300 move it by 580, ending at 880.
        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(rightBound - getWidth() - getX() + w).setStartDelay(delay).start();
    }

    public void animateToBottom() {
        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).yBy(bottomBound - getHeight() - getY()).start();
    }

    /**
     * Returns the same codes as align 3 to 6. Modes 1 and 2 resolve to a side from the last touch
     * point. Before any touch, or for an unknown mode, the result is 4.
     */
    public int getLocation() {
        if (notTouched) {
            return 4;
        } else {
            switch (align) {
                case 1:
                    return touchDownY > bottomBound / 2 ? 6 : 5;
                case 2:
                    return touchDownX > rightBound / 2 ? 4 : 3;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 6;
            }
        }
        return 4;
    }

    private boolean isAtEdge() {
        return !dragging && (getX() == 0 || getX() == rightBound - getWidth() || getY() == 0 || getY() == bottomBound - getHeight());
    }
}
