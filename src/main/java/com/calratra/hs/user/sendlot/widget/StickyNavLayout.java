/*
 * Lets a header at the top collapse and expand ahead of a nested scrolling child by taking part in
 * vertical nested scrolling. Drags go to onNestedPreScroll and flings go to onNestedPreFling,
 * which moves the layout's own scrollY through a Scroller. computeScroll drives that fling frame
 * by frame, and scrollTo keeps every movement within [0, topViewHeight]. Until setTopViewHeight is
 * called the range is zero, so the header never scrolls.
 */
package com.calratra.hs.user.sendlot.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import unnamed.LogUtil;

public class StickyNavLayout extends LinearLayout implements NestedScrollingParent{
  
  private Scroller scroller;
  /**
   * The maximum scrollY, which is the distance the header can be hidden; scrollTo and the fling
   * bounds both read it.
   */
  private int topViewHeight = 0;
  private NestedScrollingParentHelper parentHelper;

  public StickyNavLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }



  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public StickyNavLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView();
  }

  public StickyNavLayout(Context context) {
    this(context,null);
  }

  public StickyNavLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs,0);
  }

  private void initView(){
    scroller = new Scroller(getContext(),
        new AccelerateDecelerateInterpolator());
    parentHelper = new NestedScrollingParentHelper(this);
  }
  
  public void setTopViewHeight(int height){
    topViewHeight = height;
  }

  @Override
  public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
    // Only vertical nested scrolls are accepted; horizontal ones pass straight to the child.
    return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
  }

  @Override
  public void onNestedScrollAccepted(View child, View target, int axes) {
    parentHelper.onNestedScrollAccepted(child, target, axes);
  }

  @Override
  public void onStopNestedScroll(View target) {
    parentHelper.onStopNestedScroll(target);
  }

  @Override
  public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

  }

  @Override
  public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    // An upward drag (dy > 0) hides the header while any of it is still showing, and a downward
    // drag (dy < 0) reveals it while scrollY > 0.
    boolean hiddenTop = dy > 0 && getScrollY() < topViewHeight;
    boolean showTop = dy < 0 && getScrollY() > 0;
    if(hiddenTop || showTop){
      scrollBy(0,dy);
      // The whole of dy is reported as consumed even when scrollTo clamps it. For example, with a
      // height of 300, a scrollY of 280 and a dy of 50, the layout stops at 300 but all 50 is
      // consumed, so the child does not move for that event.
      consumed[1] = dy;
    }
  }

  @Override
  public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {

    return false;
  }

  @Override
  public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    LogUtil.info("scrollNest", getScrollY()+" "+topViewHeight);
    // Takes the fling only while the header is partly shown; returning true keeps the child from
    // flinging at the same time.
    if(getScrollY() < topViewHeight && getScrollY() > 0){
      flingScroll((int) velocityY);
      return true;
    }
    return false;
  }
  
  public void flingScroll(int velocity){
    // Flings from the current scrollY, with the end limited to between 0 and topViewHeight.
    scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, topViewHeight);
    invalidate();
  }

  @Override
  public void computeScroll() {
    // Each frame advances the Scroller and invalidates again, so the fling keeps running until
    // computeScrollOffset returns false.
    if(scroller.computeScrollOffset()){
      scrollTo(0, scroller.getCurrY());
      invalidate();
    }
  }

  @Override
  public void scrollTo(int x, int y) {
    // All scrolling, including scrollBy and computeScroll, passes through here, so clamping
    // scrollY in this method covers every path.
    if(y < 0) {
      y = 0;
    }
    if(y > topViewHeight){
      y = topViewHeight;
    }
    // Skips super when the value is unchanged, which avoids redundant scroll updates.
    if(y != getScrollY()){
      super.scrollTo(x, y);
    }
  }
}
