/*
 * Floating button that shows a frame animation, opens DDGetRedPacketActivity on click and can be
 * dragged inside its parent. onInterceptTouchEvent lets a tap reach the inflated child until the
 * finger moves more than 40 px, then takes over so onTouchEvent moves the view by raw-coordinate
 * deltas, clamped to bounds from updateBounds. On release away from an edge, alignMode picks the
 * side to animate to, and getLocation reports that side by the same rules. Bounds, the last touch
 * point and the dragging flag are shared by both touch handlers.
 */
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
import com.calratra.hs.home.redpacket.DDGetRedPacketActivity;

import android.databinding.DataBindingUtil;
import unnamed.FrameAnimation;
import unnamed.ViewRedPacketBtnBinding;

public class RedPacketButton extends FrameLayout {
    //停靠模式，默认2（松手后吸附到左右两侧中较近的一侧）
    private int alignMode = 2;

    /**
     * Drag bounds in the parent's coordinates, set by updateBounds on every ACTION_DOWN; the min
     * values feed only the snap-to-left and snap-to-top animations.
     */
    private int minX = 0;
    private int maxX = 0;
    private int minY = 0;
    private int maxY = 0;
    /**
     * Raw screen coordinates of the last handled point; deltas are measured from them and they are
     * reset after each accepted move.
     */
    private float touchX;
    private float touchY;
    /**
     * True while a move counts as a drag; returning it from onInterceptTouchEvent is what takes
     * the gesture from the child.
     */
    private boolean dragging = false;

    /**
     * Insets added inside the parent padding; set through setMargins and applied at the next
     * updateBounds.
     */
    private int marginLeft = 0;
    private int marginRight = 0;
    private int marginTop = 0;
    private int marginBottom = 0;

    //尚未发生过触摸时为true
    private boolean idle = true;

    private ViewRedPacketBtnBinding binding;
    private FrameAnimation packetAnimator;

    public RedPacketButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RedPacketButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupViews();
    }

    public RedPacketButton(Context context) {
        this(context, null);
    }

    public RedPacketButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void setupViews() {
        // Inflates and attaches the layout to this view; a click on its root opens the red packet
        // screen, passing false.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_red_packet_btn, this, true);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DDGetRedPacketActivity.start(getContext(), false);
            }
        });

        int[] drawableIds = {
                R.drawable.gif_dd_red_packet_1,
                R.drawable.gif_dd_red_packet_2,
                R.drawable.gif_dd_red_packet_3,
                R.drawable.gif_dd_red_packet_4,
                R.drawable.gif_dd_red_packet_5,
                R.drawable.gif_dd_red_packet_6,
                R.drawable.gif_dd_red_packet_7,
                R.drawable.gif_dd_red_packet_8,
                R.drawable.gif_dd_red_packet_9,
                R.drawable.gif_dd_red_packet_10,
                R.drawable.gif_dd_red_packet_11,
                R.drawable.gif_dd_red_packet_12,
                R.drawable.gif_dd_red_packet_13,};
        // Built on the ivShowDialog image with the 13 drawables above, and played from frame 0
        // unless already playing.
        packetAnimator = new FrameAnimation(binding.ivShowDialog, drawableIds, 75, true, false);
        if (!packetAnimator.isPlaying())
            packetAnimator.play(0);


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame animation once the view leaves the window, if it is still playing.
        if (packetAnimator.isPlaying())
            packetAnimator.stop();
    }

    /**
     * @param alignMode 停靠模式，取值1-6
     */
    public void setAlign(int alignMode) {
        // Read only on release and in getLocation; values outside 1 to 6 leave the view where it
        // is dropped and make getLocation return 4.
        this.alignMode = alignMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any touch reaching here marks the button as used, so getLocation stops reporting the
        // idle default.
        idle = false;
        float x = ev.getRawX();
        float y = ev.getRawY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Keeps ancestors from taking the gesture while the button may be dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchX = x;
                touchY = y;
                if (getParent() != null) {
                    updateBounds((ViewGroup) getParent());
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                // Bounds are negative only when the parent's padding and margins exceed its size;
                // then no drag starts.
                if (maxX >= 0 && maxY >= 0) {
                    dragging = true;
                    int deltaX = (int) (x - touchX);
                    int deltaY = (int) (y - touchY);
                    // Distance truncated to int: a move of 30 by 40 px gives 50, above 40, so the
                    // gesture is intercepted and the touch point reset so onTouchEvent measures
                    // from here; shorter moves leave the tap to the child.
                    int delta = (int) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    if (delta > 40) {
                        touchX = x;
                        touchY = y;
                    } else {
                        dragging = false;
                    }
                } else {
                    dragging = false;
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                dragging = false;
                // Release or cancel ends any drag and defers to the superclass, letting the child
                // finish its click.
                return super.onInterceptTouchEvent(ev);
            }
        }

        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        float x = ev.getRawX();
        float y = ev.getRawY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                setPressed(true);
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                touchX = x;
                touchY = y;
                if (getParent() != null) {
                    updateBounds((ViewGroup) getParent());
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                if (maxX >= 0 && maxY >= 0) {
                    dragging = true;
                    int deltaX = (int) (x - touchX);
                    int deltaY = (int) (y - touchY);
                    int delta = (int) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    // Any non-zero move shifts the view by the same amount, clamped to x 0..maxX -
                    // width and y 0..maxY - height: at x 1000 with maxX 1080 and width 150, a +50
                    // move gives 1050, clamped to 930.
                    if (delta != 0) {
                        float xDelta = getX() + deltaX;
                        float yDelta = getY() + deltaY;
                        if (xDelta < 0) {
                            xDelta = 0;
                        } else if (xDelta > maxX - getWidth()) {
                            xDelta = maxX - getWidth();
                        }
                        if (yDelta < 0) {
                            yDelta = 0;
                        } else if (yDelta > maxY - getHeight()) {
                            yDelta = maxY - getHeight();
                        }

                        setX(xDelta);
                        setY(yDelta);
                        touchX = x;
                        touchY = y;
                    } else {
                        dragging = false;
                    }
                } else {
                    dragging = false;
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Stored so getLocation can later repeat the side decision made here.
                touchX = x;
                touchY = y;
                // The view snaps unless the drag has ended and it already sits exactly on an edge;
                // after a move dragging is usually still true here, so it snaps.
                if (!isAtEdge()) {
                    setPressed(false);
                    dragging = false;
                    switch (alignMode) {
                        case 1:
                            // Compares the raw release point with half the bounds: with maxY 1800,
                            // releasing below y 900 slides to the bottom, otherwise to the top.
                            if (y > maxY / 2) {
                                slideToBottomEdge();
                            } else {
                                animateSnapY();
                            }
                            break;
                        case 2:
                            // With maxX 1080, releasing right of x 540 slides right, otherwise
                            // left.
                            if (x > maxX / 2) {
                                slideToRightEdge(0, 0);
                            } else {
                                animateSnapX(0, 0);
                            }
                            break;
                        case 3:
                            animateSnapX(0, 0);
                            break;
                        case 4:
                            slideToRightEdge(0, 0);
                            break;
                        case 5:
                            animateSnapY();
                            break;
                        case 6:
                            slideToBottomEdge();
                            break;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Public so callers can set bounds before any touch; both touch handlers also call it with the
     * parent on each ACTION_DOWN.
     */
    public void updateBounds(ViewGroup parent) {
        minX = parent.getPaddingLeft() + marginLeft;
        minY = parent.getPaddingTop() + marginTop;

        maxX = parent.getWidth() - parent.getPaddingRight() - marginRight;
        maxY = parent.getHeight() - parent.getPaddingBottom() - marginBottom;
    }

    public void animateSnapX(int slideMargin, int delayX) {
        // Animates absolute x from the current position to minX plus slideMargin, starting after
        // delayX ms and running 500 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "x", getX(), minX + slideMargin);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        anim.setStartDelay(delayX);
        anim.start();
    }

    public void animateSnapY() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "y", getY(), minY);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        anim.start();
    }

    public void slideToRightEdge(int slideMargin, int delayX) {
        // xBy is relative: at x 600 with maxX 1080 and width 150 it moves by 330 to 930, the right
        // limit, plus slideMargin.
        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).
                xBy(maxX - getWidth() - getX() + slideMargin).setStartDelay(delayX).start();
    }

    public void slideToBottomEdge() {
        // Relative move that lands the view's bottom edge on maxY.
        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).
                yBy(maxY - getHeight() - getY()).start();
    }

    /**
     * Only stored; the new margins take effect at the next updateBounds.
     */
    public void setMargins(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginRight = right;
        marginTop = top;
        marginBottom = bottom;
    }


    /**
     * @return 停靠位置：3左、4右、5上、6下，未触摸过时为4
     */
    public int getLocation() {
        // Before any intercepted touch the right side is reported.
        if (idle) {
            return 4;
        } else {
            // Repeats the release-time choice from onTouchEvent using the last stored touch point,
            // which after a release is the release point.
            switch (alignMode) {
                case 1:
                    if (touchY > maxY / 2) {
                        return 6;
                    } else {
                        return 5;
                    }
                case 2:
                    if (touchX > maxX / 2) {
                        return 4;
                    } else {
                        return 3;
                    }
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
        // Exact float comparison with the limits used by the drag clamp, so left and top are
        // tested against 0, not minX or minY.
        boolean atEdge = (getX() == 0 || getX() == maxX - getWidth() ||
                getY() == 0 || getY() == maxY - getHeight()) && !dragging;
        return atEdge;
    }

}
