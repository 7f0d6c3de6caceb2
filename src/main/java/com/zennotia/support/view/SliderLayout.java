/*
 * A horizontal sliding drawer container that holds a main view and optional left and right menus,
 * and reveals a menu by scrolling the whole group rather than moving children. onMeasure sizes
 * each menu as a fraction of the layout width, and onLayout parks the menus just off the left and
 * right edges. Touch handling decides when a horizontal drag starts, clamps the scroll between the
 * two menu widths and settles it with a Scroller on release. Every scroll change becomes a signed
 * fraction from -1 to 1 that drives a shadow drawn over the main view and an optional parallax or
 * zoom effect on the menus.
 */
package com.zennotia.support.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.nineoldandroids.view.ViewHelper;
import unnamed.ScreenUtils;

/**
 * 侧滑布局
 */
public class SliderLayout extends ViewGroup {

    /**
     * 默认动画
     */
    int defAnim;
    /**
     * 侧滑拉动位移占总宽度的百分比
     */
    float drawerFraction;
    /**
     * 左菜单宽度百分比
     */
    float leftWidthPS;
    /**
     * 右菜单宽度百分比
     */
    float rightWidthPS;
    /**
     * 左子菜单
     */
    View leftView;
    /**
     * 右子菜单
     */
    View rightView;
    /**
     * 主布局
     */
    View mainCev;
    /**
     * 左子菜单宽度(px)
     */
    int leftMenuWidth;
    /**
     * 右子菜单宽度(px)
     */
    int rightMenuWidth;

    /**
     * The first entry sizes the square shadow bitmap and sets the default edge-drag border.
     */
    int[] screenSize;
    Bitmap shadowBitmap;
    Paint shadowPaint;

    /**
     * 菜单状态
     * -1为左菜单展开,0为闭合状态,1为右菜单展开
     */
    private int menuState;
    /**
     * Obtained lazily on the first touch event and released only when a drag settles through the
     * half-way rule.
     */
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    private float downX;
    private float downY;
    /**
     * Last x used for drag deltas; reset on down and on each drag check so the first scroll step
     * starts where the drag was recognised.
     */
    private float lastX;
    private int touchSlop;
    private boolean dragging = false;

    /**
     * When true and no menu is open, a drag only starts from within scrollBorder of either edge.
     */
    boolean justBorderScroll = false;//仅仅边界滑动
    int scrollBorder = 0;//滑动边界px

    //----------------------------------------------------------------------------------------------

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        screenSize = ScreenUtils.getScreenSize(getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new Scroller(getContext(), new DecelerateInterpolator());

        drawerFraction = 0.7f;
        leftWidthPS = 0.8f;
        rightWidthPS = 0.8f;
        // Installs a placeholder main view, so mainCev is never null in measure, layout, touch and
        // draw code.
        setCevView(new View(getContext()));

        //遮罩初始化
        shadowBitmap = Bitmap.createBitmap(screenSize[0], screenSize[0], Bitmap.Config.ARGB_8888);
        new Canvas(shadowBitmap).drawColor(0x66000000);
        shadowPaint = new Paint();
        shadowPaint.setAlpha(0);//初始全透明
        menuState = 0;


        // One tenth of the first screen dimension; for 1080 px the edge border is 108 px.
        scrollBorder = screenSize[0] / 10;
    }

    /**
     * 仅仅边界滑动
     *
     * @param justBorderScroll
     */
    public void setJustbroderScroll(boolean justBorderScroll) {
        this.justBorderScroll = justBorderScroll;
    }

    public void setScrollBroder(int px) {
        this.scrollBorder = px;
    }

    //-------------- ui
    public int getDefAnim() {
        return defAnim;
    }

    public void setDefAnim(int defAnim) {
        this.defAnim = defAnim;
    }

    public void setDrawerFraction(float d) {
        this.drawerFraction = d;
    }

    public void setRightWidthPS(float rps) {
        rightWidthPS = rps;
    }

    public void setLeftWidthPS(float lps) {
        leftWidthPS = lps;
    }

    public int getlMenuWidth() {
        return leftMenuWidth;
    }

    public int getrMenuWidth() {
        return rightMenuWidth;
    }

    public void setRightView(View view) {
        if (rightView != null) {
            removeView(rightView);
        }

        rightView = view;
        addView(rightView);
    }

    public void setLeftView(View view) {
        if (leftView != null) {
            removeView(leftView);
        }

        leftView = view;
        addView(leftView);
    }

    public void setCevView(View view) {
        if (mainCev != null) {
            removeView(mainCev);
        }

        mainCev = view;
        addView(mainCev);
        // Drawing the main view last keeps it above the menus, which share its area only while
        // scrolled.
        mainCev.bringToFront();
    }

    public View getMainCev() {
        return mainCev;
    }

    //-------------- 测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Menu widths are derived from this measured width, so the main view and the layout itself
        // must be measured first.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(mainCev, widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        //如果自带左子菜单并且已经声明左子菜单宽度比例
        if (leftView != null && leftWidthPS != 0) {
            ViewGroup.LayoutParams params = leftView.getLayoutParams();
            // The params width becomes an exact child size in measureChild; for a width of 1080
            // and 0.8 the menu is 864 px.
            leftMenuWidth = (int) (width * leftWidthPS);
            params.width = leftMenuWidth;
            params.height = height;
            measureChild(leftView, widthMeasureSpec, heightMeasureSpec);
        } else {
            // A zero width keeps the menu out of layout, clamps its scroll side at 0 and, with
            // both zero, disables the drawer's touch logic.
            leftMenuWidth = 0;
        }

        if (rightView != null && rightWidthPS != 0) {
            ViewGroup.LayoutParams params = rightView.getLayoutParams();
            rightMenuWidth = (int) (width * rightWidthPS);
            params.width = rightMenuWidth;
            params.height = height;
            measureChild(rightView, widthMeasureSpec, heightMeasureSpec);
        } else {
            rightMenuWidth = 0;
        }
    }

    //-------------- 布局
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (leftView != null && leftMenuWidth != 0) {
            // Placed at negative x so it only becomes visible when scrollX goes negative.
            leftView.layout(-leftMenuWidth, 0, 0, getHeight());
        }
        mainCev.layout(0, 0, getWidth(), getHeight());
        if (rightView != null && rightMenuWidth != 0) {
            // Placed right of the layout's own width, revealed when scrollX goes positive.
            rightView.layout(getWidth(), 0, getWidth() + rightMenuWidth, getHeight());
        }
    }

    //---------------------------------------------------------------------------------------------- 滑动
    @Override
    public void computeScroll() {
        // Advances the animation started by animateScroll once per frame and keeps requesting
        // frames until the Scroller finishes.
        if (!scroller.isFinished()) {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
                postInvalidate();
            }
        }
        super.computeScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no sized menu there is nothing to slide, so events pass straight through.
        if (leftMenuWidth == 0 && rightMenuWidth == 0) {
            return super.dispatchTouchEvent(ev);
        }

        final float x = ev.getX();
        final float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = x;
                lastX = x;
                downY = y;
                boolean isTouchMainView = isTouchInMainView(x, y);

                // A down on the main view while a menu is open is consumed here and never reaches
                // the children, so the tap closes the menu instead of clicking content.
                if (isTouchMainView && getScrollX() != 0) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                boolean isMoving = dragging;
                if (menuState != 0) {
                    // A tap without drag on the main view closes the open menu; returning false
                    // ends this gesture here.
                    if (isTouchInMainView(x, y) && !isMoving) {
                        closeMenu();
                        return false;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Recomputed on every move so onInterceptTouchEvent can take the gesture from the
                // children as soon as a drag is recognised.
                dragging = shouldDrag(ev);
                break;

            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public boolean shouldDrag(MotionEvent ev) {
        boolean should = true;
        // Once dragging is true it stays true for the rest of the gesture; only a new down resets
        // it.
        if (!dragging) {
            final float x = ev.getX();
            lastX = x;
            final float y = ev.getY();
            // The move must pass the system touch slop and be more horizontal than vertical, so
            // vertical scrolling in children is left alone.
            if (Math.abs(x - downX) > touchSlop
                    && Math.abs(x - downX) > Math.abs(y - downY)) {
                int scrollX = getScrollX();

                should = true;
                // Edge-only rule, applied only while closed: with width 1080 and border 108, a
                // down at x 50 moving right or at x 1030 moving left starts a drag, a down at x
                // 500 does not.
                if (justBorderScroll && scrollX == 0) {
                    if ((downX < scrollBorder && x - downX > 0)//左边界
                            || (getMeasuredWidth() - downX < scrollBorder && x - downX < 0)) { //右边界
                        should = true;
                    } else {
                        should = false;
                    }
                }
            } else {
                should = false;
            }
        }

        return should;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Once a drag starts, the children get a cancel and the remaining events come to
        // onTouchEvent.
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        float newX;
        final float x = ev.getX();
        int scrollX = getScrollX();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Units of 1000 give pixels per second, which the 300 thresholds below compare
                    // against.
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker.getXVelocity();
                    // A fast fling decides the target by direction when the scroll sits strictly
                    // between closed and a fully open menu; otherwise the half-way rule below
                    // applies.
                    if (xVelocity > 300) {
                        // Fling to right
                        if (scrollX > -leftMenuWidth && scrollX < 0) {
                            // Open left menu
                            animateTo(scrollX, -leftMenuWidth);
                            menuState = -1;
                            break;
                        }
                        if (scrollX < rightMenuWidth && scrollX > 0) {
                            // Close right menu
                            animateTo(scrollX, 0);
                            menuState = 0;
                            break;
                        }
                    } else if (xVelocity < -300) {
                        if (scrollX > -leftMenuWidth && scrollX < 0) {
                            // Close left menu
                            animateTo(scrollX, 0);
                            menuState = 0;
                            break;
                        }
                        if (scrollX < rightMenuWidth && scrollX > 0) {
                            // Open right menu
                            animateTo(scrollX, rightMenuWidth);
                            menuState = 1;
                            break;
                        }
                    }
                    // Half-way rule: with a left menu of 480 px, scrollX -250 is past -240 and
                    // opens it, while -200 snaps back to 0.
                    if (scrollX < -leftMenuWidth / 2) {
                        // Open left menu
                        animateTo(scrollX, -leftMenuWidth);
                        menuState = -1;
                    } else if (scrollX > rightMenuWidth / 2) {
                        // Open right menu
                        animateTo(scrollX, rightMenuWidth);
                        menuState = 1;
                    } else {
                        animateTo(scrollX, 0);
                        menuState = 0;
                    }
                    recycleVelocityTracker();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // lastX minus x makes a rightward finger move give a negative delta, scrolling
                    // negative and pulling the left menu into view.
                    final int deltaX = (int) (lastX - x);
                    lastX = x;
                    newX = scrollX + deltaX;
                    // Stop scrolling!
                    if (newX < -leftMenuWidth) {
                        scrollBy(-leftMenuWidth - scrollX, 0);
                    } else if (newX > rightMenuWidth) {
                        scrollBy(rightMenuWidth - scrollX, 0);
                    } else {
                        scrollBy(deltaX, 0);
                    }
                }
                break;

            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

    //--- scroll
    private boolean isTouchInMainView(final float x, final float y) {
        int menuWidth;
        // The main view is laid out at 0 to its width, so after scrolling it appears shifted by
        // -scrollX; with scrollX -480 it spans 480 to 480 plus its width in this layout's
        // coordinates.
        int scrollx = -getScrollX();
        menuWidth = scrollx + mainCev.getMeasuredWidth();
        int left = scrollx;
        int right = menuWidth;
        int top = -getScrollY();
        int bottom = top + mainCev.getMeasuredHeight();
        return left <= x && x <= right && top <= y && y <= bottom;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the shadow covers the main view, its strength coming from
        // shadowPaint's alpha.
        super.dispatchDraw(canvas);

        if (shadowBitmap == null || shadowPaint == null) return;
        RectF rectF = new RectF(mainCev.getLeft(),
                mainCev.getTop(),
                mainCev.getRight(),
                mainCev.getBottom());
        canvas.drawBitmap(shadowBitmap, null, rectF, shadowPaint);
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldX = getScrollX();
        super.scrollTo(x, y);
        // Calls onScrollChanged with the new offset after every programmatic scroll, so shadow and
        // menu effects follow both drags and Scroller frames.
        onScrollChanged(x, 0, oldX, 0);
    }

    @Override
    public void scrollBy(int dx, int dy) {
        int oldX = getScrollX();
        super.scrollBy(dx, dy);
        onScrollChanged(getScrollX(), 0, oldX, 0);
    }

    public void animateScroll(int start, int dis) {
        // Fixed 300 ms duration; the invalidate triggers computeScroll, which carries the
        // animation forward.
        scroller.startScroll(start, 0, dis, 0, 300);
        invalidate();
    }

    public void animateTo(int start, int end) {
        animateScroll(start, end - start);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Fraction is negative toward the left menu and positive toward the right; scrollX -240
        // with a 480 px left menu gives -0.5.
        float fraction = 0;
        if (l < 0 && leftMenuWidth > 0) {
            fraction = (l * 1.0f) / leftMenuWidth;
        } else if (l > 0 && rightMenuWidth > 0) {
            fraction = (l * 1.0f) / rightMenuWidth;
        }

        //设定遮罩透明度
        applyFraction(fraction);
    }

    private void applyFraction(float fraction) {
        updateShadowAlpha(fraction);
        // defAnim 1 applies the parallax translation, 2 the zoom effect, and any other value only
        // the shadow.
        switch (defAnim) {
            case 1://平移
                applyLeftAnimation(fraction);
                break;
            case 2://缩放
                applyZoomAnimation(fraction);
                break;
            default:
                break;
        }
    }

    private void updateShadowAlpha(float fraction) {
        if (shadowPaint != null) {
            float f = fraction < 0 ? -fraction : fraction;
            // The magnitude maps to 0 to 255, so -0.5 gives alpha 127 and a closed drawer gives 0.
            shadowPaint.setAlpha((int) (f * 255));
        }
    }

    private void applyLeftAnimation(float fraction) {
        float transLeft;
        if (fraction < 0) {
            // At fraction -1 the menu translation is 0; at -0.5 with 480 px and 0.7 it is 168 px,
            // so the menu trails the scroll.
            transLeft = (1 + fraction) * leftMenuWidth * drawerFraction;
            ViewHelper.setTranslationX(leftView, transLeft);
        } else if (fraction > 0) {
            transLeft = (1 - fraction) * (-rightMenuWidth) * drawerFraction;
            ViewHelper.setTranslationX(rightView, transLeft);
        }
    }

    private void applyZoomAnimation(float fraction) {
        float scale = 0.7f;
        float translation = 0.0f;
        float minAlpha, maxAlpha = 0.4f;
        float minScale, maxScale = 0.3f;
        if (fraction < 0) {
            // Open left menu
            fraction = 1 + fraction;
            minAlpha = 1 - maxScale * fraction;
            minScale = scale + (maxScale * fraction);
            maxAlpha = maxAlpha * fraction;
            translation = leftMenuWidth * fraction * 0.8f;
            ViewHelper.setTranslationX(leftView, translation);
            ViewHelper.setScaleX(leftView, minAlpha);
            ViewHelper.setScaleY(leftView, minAlpha);
            ViewHelper.setAlpha(leftView, 1.0f - maxAlpha);

            // The main view shrinks toward its left edge, vertically centred, so it stays next to
            // the left menu.
            ViewHelper.setPivotX(mainCev, 0.0f);
            ViewHelper.setPivotY(mainCev, mainCev.getHeight() / 2);
            ViewHelper.setScaleX(mainCev, minScale);
            ViewHelper.setScaleY(mainCev, minScale);
        } else if (fraction > 0) {
            // Open right menu
            fraction = 1 - fraction;
            minAlpha = 1 - maxScale * fraction;
            minScale = scale + (maxScale * fraction);
            maxAlpha = maxAlpha * fraction;
            translation = -rightMenuWidth * fraction * 0.8f;
            ViewHelper.setTranslationX(rightView, translation);
            ViewHelper.setScaleX(rightView, minAlpha);
            ViewHelper.setScaleY(rightView, minAlpha);
            ViewHelper.setAlpha(rightView, 1.0f - maxAlpha);

            // For the right menu the pivot is the main view's right edge, so it shrinks toward
            // that side.
            ViewHelper.setPivotX(mainCev, mainCev.getWidth());
            ViewHelper.setPivotY(mainCev, mainCev.getHeight() / 2);
            ViewHelper.setScaleX(mainCev, minScale);
            ViewHelper.setScaleY(mainCev, minScale);
        } else {
            // At fraction 0 the main view returns to full size; menu transforms keep their last
            // values.
            ViewHelper.setScaleX(mainCev, 1.0f);
            ViewHelper.setScaleY(mainCev, 1.0f);
        }
    }

    private void trackVelocity(final MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void closeMenu() {
        // Animates from the current offset, so it also settles a partly dragged drawer.
        animateTo(getScrollX(), 0);
        menuState = 0;
    }
}
