/*
 * Turns a TosGallery into a vertical wheel picker with its own styling around the selected slot.
 * onLayout computes centerBounds around the gallery's center, and dispatchDraw then layers the
 * center drawable under the items and draws the divider lines and white fade gradients over them.
 * Those drawing steps take their positions from the height of centerBounds.
 */
package com.calratra.hs.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;

import com.zennotia.support.view.wheelView.TosGallery;
import com.calratra.hs.R;

public class ToiletWheelView extends TosGallery{

  private Drawable centerDrawable = null;
  private Rect centerBounds = new Rect();
  private GradientDrawable topGradient = null;
  private GradientDrawable bottomGradient = null;
  /**
   * With three evenly spaced stops, the fade goes from opaque white to transparent in the first
   * half of each gradient band, and the second half stays transparent.
   */
  private static final int[] GRADIENT_COLORS = { 0xFFFFFFFF, 0x00FFFFFF, 0x00FFFFFF };

  public ToiletWheelView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public ToiletWheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ToiletWheelView(Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context context) {
    setVerticalScrollBarEnabled(false);

    setSlotInCenter(true);
    // vertical orientation
    setOrientation(2);
    setGravity(Gravity.CENTER_HORIZONTAL);
    setUnselectedAlpha(0.4f);
    setWillNotDraw(true);
    centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
    topGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENT_COLORS);
    bottomGradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, GRADIENT_COLORS);
    // Because sound effects are turned off here, the click in selectionChanged plays only if a
    // caller turns them on again.
    setSoundEffectsEnabled(false);
  }
  
  @Override
  protected void dispatchDraw(Canvas canvas) {
    // The center drawable is drawn before super.dispatchDraw so the items appear on top of it,
    // while the dividers and gradients are drawn afterwards and cover the items.
    drawCenterDrawable(canvas);
    super.dispatchDraw(canvas);
    drawDividers(canvas);
    drawGradients(canvas);
  }
  
  @Override
  public void setOrientation(int orientation) {
    // 1 is the horizontal orientation
    if(1 == orientation) {
      throw new IllegalArgumentException("The orientation must be VERTICAL");
    }
    super.setOrientation(orientation);
  }
  
  /**
   * -1 means no height has been set; onLayout then takes the height from the first child.
   */
  int centerHeight = -1;
  
  public void setCenterHeigth(int h) {
    centerHeight = h;
    // requestLayout makes onLayout recompute centerBounds with the new height.
    requestLayout();
  }
  
  int defaultCenterHeight = 100;
  
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    int center = getCenterOfGallery();
    int centerH = centerHeight;
    if(centerH == -1) {
      View view = getChildAt(0);
      if(view != null) {
        // The height is the first child's measured height plus 20 px; for example, a 60 px child
        // with a center of 200 gives centerH 80 and bounds from 160 to 240.
        centerH = view.getMeasuredHeight()+20;
      } else {
        centerH = 0;
      }
    }
    
    centerBounds.set(getPaddingLeft(),
        center - centerH / 2,
        getWidth() - getPaddingRight(),
        center - centerH / 2 + centerH);
  }
  
  @Override
  protected void selectionChanged() {
    super.selectionChanged();
    playSoundEffect(SoundEffectConstants.CLICK);
  }
  
  private void drawCenterDrawable(Canvas canvas) {
    if(centerDrawable != null) {
      centerDrawable.setBounds(centerBounds);
      centerDrawable.draw(canvas);
    }
  }
  
  private void drawDividers(Canvas canvas) {
    // Despite its name, this is the distance of each line from its edge: twice the center height,
    // for example 160 when the center band is 80 tall.
    int dividerThickness = (int)(centerBounds.height() * 2);
    Paint paint = new Paint();
    paint.setColor(getResources().getColor(R.color.gray_f5));
    paint.setDither(true);
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    // The top line runs downward from that offset, and the bottom line ends the same distance
    // above the bottom edge; each line is y2 thick.
    canvas.drawRect(0, dividerThickness, getWidth(),
        dividerThickness + getResources().getDimension(R.dimen.y2), paint);
    canvas.drawRect(0, getHeight() - dividerThickness - getResources().getDimension(R.dimen.y2),
        getWidth(), getHeight() - dividerThickness, paint);
  }
  
  private void drawGradients(Canvas canvas) {

      // Both gradient bands are as tall as the divider offset, so each fade ends at its divider
      // line.
      int topOfBottomGradient = getHeight() - (int)(centerBounds.height() *2);
      int bottomOfTopGradient = (int)(centerBounds.height() * 2);


    topGradient.setBounds(0, 0, getWidth(), bottomOfTopGradient);
    topGradient.draw(canvas);

    bottomGradient.setBounds(0, topOfBottomGradient, getWidth(), getHeight());
    bottomGradient.draw(canvas);
  }
  
}
