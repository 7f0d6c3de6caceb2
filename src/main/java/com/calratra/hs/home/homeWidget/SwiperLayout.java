/*
 * Stacks its child views as a deck of cards on the right, scaling, shifting and fading each card
 * by how deep it sits, and lets the user drag the top card sideways. onLayout rebuilds the stack
 * and records the top and bottom cards' transforms, and those records later serve as animation
 * targets. If a released card has gone far enough left, it is animated out, then every card below
 * it is animated up one place. Once the last of those animations ends, the old top card is moved
 * to the bottom and the cycle listener is told. The animating flag, shared by the animator
 * callbacks and touch handling, blocks drags until the cycle ends.
 */
package com.calratra.hs.home.homeWidget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.List;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class SwiperLayout extends FrameLayout {

    /**
     * Stores the list given to setViews; the stack itself is read from the child views.
     */
    private List<View> views;
    private ViewDragHelper dragHelper;
    /**
     * Left and top of the top card after the latest layout, which is where a card dropped short of
     * the throw threshold settles back to.
     */
    private Point topPosition = new Point();
    /**
     * Pixel steps between stacked cards, derived from fixed dp values in init.
     */
    private int athVerticalOffset;

    private int athHorizontalOffset;

    /**
     * Transform of the top card right after stackViews ran, recorded in onLayout; the card that
     * moves into the top place is animated to these values.
     */
    private float topTranslationX = 0.0F;
    private float topTranslationY = 0.0F;
    private float topScaleX = 0.0F;
    private float topScaleY = 0.0F;
    private float topAlpha = 0.0F;
    /**
     * Transform of the bottom card from the same layout pass.
     */
    private float bottomTranslationX = 0.0F;
    private float bottomTranslationY = 0.0F;
    private float bottomScaleX = 0.0F;
    private float bottomScaleY = 0.0F;
    private float bottomAlpha = 0.0F;
    /**
     * Counts the move-up animations that have already ended in the current cycle.
     */
    private int settleCount = 0;

    /**
     * True from the start of the throw animation until the cycle ends; while set, touches bypass
     * the drag helper.
     */
    private boolean animating = false;
    private OnCycleListener cycleListener;


    /**
     * Alpha lost by the deepest card: with three cards, the alphas are 0.6, 0.8 and 1.0.
     */
    private float scaleStep = 0.4F;

    public SwiperLayout(Context context) {
        this(context, null);
    }

    public SwiperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwiperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwiperLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The callback lets only the top card be captured; sensitivity 1.0 is the helper's default
        // touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0F, new DragHelperCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        this.athHorizontalOffset = this.dpToPx(11);
        this.athVerticalOffset = this.dpToPx(25);
    }

    private int dpToPx(int dp) {
        float density = this.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 11 dp at density 2.0 gives
        // (int)(22.5) = 22.
        return (int)((float)dp * density + 0.5F);
    }

    /**
     * Children are appended in list order, so the last view in the list becomes the top card and
     * the first one the bottom card.
     */
    public void setViews(List<View> views) {
        this.views = views;
        if (views != null) {
            for(int i = 0; i < views.size(); ++i) {
                this.addView(views.get(i));
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        LayoutParams params;
        for(int i = 0; i < this.getChildCount(); ++i) {
            params = (LayoutParams)this.getChildAt(0).getLayoutParams();
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            this.getChildAt(i).setLayoutParams(params);
        }
        // The FrameLayout pass places the children by gravity first, because stackViews reads each
        // child's getLeft for its translation.
        super.onLayout(changed, left, top, right, bottom);
        this.stackViews();
        if (this.getTopView() == null) {
            return;
        }
        // Reads happen only after stackViews, so the recorded values are the stacked transforms.
        this.topPosition.x = this.getTopView().getLeft();
        this.topPosition.y = this.getTopView().getTop();
        this.topTranslationX = ViewHelper.getTranslationX(this.getTopView());
        this.topTranslationY = ViewHelper.getTranslationY(this.getTopView());
        this.topScaleX = ViewHelper.getScaleX(this.getTopView());
        this.topScaleY = ViewHelper.getScaleY(this.getTopView());
        this.bottomTranslationX = ViewHelper.getTranslationX(this.getBottomView());
        this.bottomTranslationY = ViewHelper.getTranslationY(this.getBottomView());
        this.bottomScaleX = ViewHelper.getScaleX(this.getBottomView());
        this.bottomScaleY = ViewHelper.getScaleY(this.getBottomView());
        this.topAlpha = ViewHelper.getAlpha(this.getTopView());
        this.bottomAlpha = ViewHelper.getAlpha(this.getBottomView());
    }

    private void stackViews() {
        // Space is shrunk by one step per card below the top, and each card loses a further step
        // per level of depth d = childCount - 1 - i. For example, with width 300, no padding,
        // three cards and a 22 px step, horizontalSpace is 256, the top card is scaled to 256 /
        // width and the bottom card to 212 / width.
        int horizontalSpace = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int verticalSpace = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        horizontalSpace -= this.athHorizontalOffset * (this.getChildCount() - 1);
        verticalSpace -= this.athVerticalOffset * (this.getChildCount() - 1);

        for(int i = this.getChildCount() - 1; i >= 0; --i) {
            View view = this.getChildAt(i);
            float scaleX = ((float)horizontalSpace * 1.0F - (float)(this.athHorizontalOffset * (this.getChildCount() - 1 - i))) / (float)view.getMeasuredWidth();
            ViewHelper.setScaleX(view, scaleX);
            // The vertical shrink uses twice the vertical step for each level of depth.
            float scaleY = ((float)verticalSpace * 1.0F - (float)(this.athVerticalOffset * 2 * (this.getChildCount() - 1 - i))) / (float)view.getMeasuredHeight();
            ViewHelper.setScaleY(view, scaleY);
            // Each level of depth pushes a card 1.5 horizontal steps further right, on top of its
            // own left edge.
            ViewHelper.setTranslationX(view, (float) view.getLeft() + 1.5F * (float)(this.athHorizontalOffset * (this.getChildCount() - 1 - i)));
            float alpha = 1.0F - (float)(this.getChildCount() - 1 - i) * 1.0F / (float)(this.getChildCount() - 1) * this.scaleStep;
            ViewHelper.setAlpha(view, alpha);
        }

    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean isResult;
        // Returning true while idle keeps the gesture coming to the drag helper after it has been
        // captured.
        if (!this.animating) {
            this.dragHelper.processTouchEvent(event);
            isResult = true;
        } else {
            isResult = super.onTouchEvent(event);
        }

        return isResult;
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The drag helper decides whether a gesture belongs to this layout rather than to a child.
        return this.dragHelper.shouldInterceptTouchEvent(event);
    }

    public View getTopView() {
        // FrameLayout draws the last child over the others, so the last child is the top card and
        // child 0 the bottom card.
        return this.getChildCount() == 0 ? null : this.getChildAt(this.getChildCount() - 1);
    }

    public View getBottomView() {
        return this.getChildCount() == 0 ? null : this.getChildAt(0);
    }

    /**
     * Animates the view from one state to another.
     *
     * @param from The start state.
     * @param to The end state.
     * @param view View animation is applied to.
     * @param direction 1 when the released top view is thrown out, after which the rest of the stack moves up;
     *                  2 when a stacked view moves up one place.
     */

    private void animateViews(final ViewState from, final ViewState to, final View view, final int direction) {
        // The update listener copies translation and scale onto the view each frame; alpha is left
        // untouched, so the view keeps its current alpha while it moves.
        ValueAnimator animator = ValueAnimator.ofObject(new SwiperLayout.ViewStateEvaluator(), new Object[]{from, to});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewState state = (ViewState)animation.getAnimatedValue();
                ViewHelper.setTranslationX(view, state.translationX);
                ViewHelper.setTranslationY(view, state.translationY);
                ViewHelper.setScaleX(view, state.scaleX);
                ViewHelper.setScaleY(view, state.scaleY);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // The flag is set when the animator starts, not when it is created, so touches are
                // blocked from the first frame.
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The end of the throw animation starts the move-up of every remaining card.
                if (direction == 1) {
                    animateStack();
                }

                if (direction == 2) {
                    // once every stacked view has settled, the top view goes to the bottom
                    if (settleCount == getChildCount() - 2) {
                        View topView = getTopView();
                        // With n children, animateStack starts n - 1 move-up animations, and the
                        // last one to end sees settleCount equal to n - 2. For example, with four
                        // cards, the ends see 0, 1 and then 2, which triggers the cycle. Re-adding
                        // at index 0 turns the thrown card into the bottom card, and the change of
                        // children leads to a fresh layout that restacks it.
                        removeView(topView);
                        addView(topView, 0);
                        animating = false;
                        settleCount = 0;
                        if (cycleListener != null) {
                            cycleListener.onCycleFinished();
                        }
                    } else {
                        ++settleCount;
                    }
                }
            }
        });
        // All throw and move-up animations last 300 ms, so the move-ups of one cycle end close
        // together.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300L);
        animator.start();
    }

    private void animateStack() {
        if (this.getChildCount() == 1) {
            // A single card has nothing to move up, so it returns to the top place at once; the
            // next layout pass undoes the drag's offset.
            View view = this.getTopView();
            ViewHelper.setTranslationX(view, this.topTranslationX);
            ViewHelper.setTranslationY(view, this.topTranslationY);
            ViewHelper.setScaleX(view, this.topScaleX);
            ViewHelper.setScaleY(view, this.topScaleY);
            this.requestLayout();
            this.animating = false;
            this.settleCount = 0;
            if (this.cycleListener != null) {
                this.cycleListener.onCycleFinished();
            }
            return;
        }
        // Only the cards below the top one move, each to the transform of the card one place above
        // it.
        for(int i = 0; i < this.getChildCount() - 1; ++i) {
            View view1 = this.getChildAt(i);
            View view2 = this.getChildAt(i + 1);
            // The card directly under the top card takes the recorded top transform, because the
            // top card itself is already thrown aside.
            if (i + 1 == this.getChildCount() - 1) {
                SwiperLayout.ViewState startState1 = new SwiperLayout.ViewState(ViewHelper.getTranslationX(view1), ViewHelper.getTranslationY(view1), ViewHelper.getScaleX(view1), ViewHelper.getScaleY(view1), ViewHelper.getScaleY(view1));
                SwiperLayout.ViewState endState1 = new SwiperLayout.ViewState(this.topTranslationX, this.topTranslationY, this.topScaleX, this.topScaleY, this.topAlpha);
                this.animateViews(startState1, endState1, view1, 2);
            } else {
                SwiperLayout.ViewState startState2 = new SwiperLayout.ViewState(ViewHelper.getTranslationX(view1), ViewHelper.getTranslationY(view1), ViewHelper.getScaleX(view1), ViewHelper.getScaleY(view1), ViewHelper.getScaleY(view1));
                SwiperLayout.ViewState endState2 = new SwiperLayout.ViewState(ViewHelper.getTranslationX(view2), ViewHelper.getTranslationY(view2), ViewHelper.getScaleX(view2), ViewHelper.getScaleY(view2), ViewHelper.getScaleY(view2));
                this.animateViews(startState2, endState2, view1, 2);
            }
        }

    }

    public void computeScroll() {
        // Keeps redrawing while the drag helper settles a card released short of the threshold
        // back to its place.
        if (this.dragHelper.continueSettling(true)) {
            this.invalidate();
        }

    }

    public void setListener(OnCycleListener cycleListener) {
        // Called once per completed cycle; passing null turns notification off.
        this.cycleListener = cycleListener;
    }

    public interface OnCycleListener {
        void onCycleFinished();
    }

    /**
     * One snapshot of a card's translation, scale and alpha, used as an animator value.
     */
    class ViewState {
        float translationX;
        float translationY;
        float scaleX;
        float scaleY;
        float alpha;

        public ViewState() {
        }

        public ViewState(float translationX, float translationY, float scaleX, float scaleY, float alpha) {
            this.translationX = translationX;
            this.translationY = translationY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.alpha = alpha;
        }
    }

    class ViewStateEvaluator implements TypeEvaluator<ViewState> {
        ViewStateEvaluator() {
        }

        @Override
        public SwiperLayout.ViewState evaluate(float fraction, SwiperLayout.ViewState startValue, SwiperLayout.ViewState endValue) {
            // Translation and scale are interpolated linearly by fraction; for example, halfway
            // from translationX 0 to -240 gives -120. Alpha is not set and stays at its default of
            // 0.
            SwiperLayout.ViewState state = new SwiperLayout.ViewState();
            state.translationX = startValue.translationX + (endValue.translationX - startValue.translationX) * fraction;
            state.translationY = startValue.translationY + fraction * (endValue.translationY - startValue.translationY);
            state.scaleX = startValue.scaleX + (endValue.scaleX - startValue.scaleX) * fraction;
            state.scaleY = startValue.scaleY + fraction * (endValue.scaleY - startValue.scaleY);
            return state;
        }
    }

    public class DragHelperCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the top card can be dragged; dragging any other child is refused.
            return child == getTopView();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Limits the top card's left edge to within half its width on either side of zero.
            int leftRange = -getTopView().getMeasuredWidth() / 2;
            int rightRange = getTopView().getMeasuredWidth() / 2;
            return Math.min(Math.max(left, leftRange), rightRange);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Vertical movement is locked, so the card stays at its current top.
            return getTopView().getTop();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            View topView = getTopView();
            if (topView != null && releasedChild == topView) {
                // A card whose left edge is still right of where a centred card would start is
                // settled back; anything dragged further left is thrown out.
                if (topView.getLeft() > (getWidth() - topView.getMeasuredWidth()) / 2) {
                    dragHelper.settleCapturedViewAt(topPosition.x, topPosition.y);
                    invalidate();
                } else {
                    View bottomView = getBottomView();
                    ViewState startState = new ViewState(ViewHelper.getTranslationX(topView), ViewHelper.getTranslationY(topView), ViewHelper.getScaleX(topView), ViewHelper.getScaleY(topView), ViewHelper.getAlpha(topView));
                    ViewState endState;
                    if (ViewHelper.getTranslationX(topView) < 0.0F) {
                        // Both branches give -|translationX| - width, so the card always leaves to
                        // the left: translationX 40 or -40 with width 200 both end at -240. It
                        // also moves up by the bottom card's top and takes on the bottom card's
                        // scale.
                        endState = new ViewState(ViewHelper.getTranslationX(topView) - (float)topView.getMeasuredWidth(), (float)(-bottomView.getTop()), ViewHelper.getScaleX(bottomView), ViewHelper.getScaleY(bottomView), ViewHelper.getAlpha(bottomView));
                    } else {
                        endState = new ViewState(-ViewHelper.getTranslationX(topView) - (float)topView.getMeasuredWidth(), (float)(-bottomView.getTop()), ViewHelper.getScaleX(bottomView), ViewHelper.getScaleY(bottomView), ViewHelper.getAlpha(bottomView));
                    }

                    animateViews(startState, endState, topView, 1);
                }

            }
        }
    }
}
