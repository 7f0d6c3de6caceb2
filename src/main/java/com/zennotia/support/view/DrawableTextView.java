/*
 * A TextView that sizes itself to its text plus compound drawables and keeps its own padding apart
 * from the TextView's. setPadding only stores values in fields. onMeasure zeroes the real padding
 * and measures the content block: one line of text, with left and right drawables beside it and
 * top and bottom drawables stacked above and below. When the parent does not fix a size, it builds
 * exact specs from that block, then gives all slack to right and bottom padding. onDraw shifts the
 * canvas by the stored padding, or centres the block when the size was exact.
 */
package com.zennotia.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DrawableTextView extends TextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setGravity(Gravity.LEFT);
        super.setPadding(0,0,0,0);
    }

    /**
     * Calls are ignored, so the left gravity set through super in the constructor stays; placement
     * is done in onDraw.
     */
    @Deprecated
    @Override
    public void setGravity(int gravity) {
        //不允许设置该属性
    }

    int contentWidth = 0, contentHeight = 0;

    /**
     * These are read from the real padding right after the superclass constructor returns. The
     * constructor then zeroes the real padding through super, so these copies keep the earlier
     * values.
     */
    int widthMode, heightMode, paddingLeft = getPaddingLeft(),
            paddingTop = getPaddingTop(), paddingRight = getPaddingRight(),
            paddingBottom = getPaddingBottom();

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Clears the slack padding from the last pass so it does not shrink the text area in the
        // super.onMeasure below.
        super.setPadding(0,0,0,0);
        contentWidth = contentHeight = 0;
        // The indices are left, top, right, bottom. Sizes come from each drawable's bounds, so a
        // drawable with no bounds set counts as zero.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // The whole text is measured as a single line.
            contentWidth = (int) getPaint().measureText(getText().toString());
            if (drawables[1] != null) {
                contentWidth = Math.max(contentWidth, drawables[1].getBounds().width());
            }
            if (drawables[3] != null) {
                contentWidth = Math.max(contentWidth, drawables[3].getBounds().width());
            }
            if (drawables[0] != null) {
                // With text 80, a top icon 100, a left icon 24 and drawable padding 8: max(80,
                // 100) = 100, then 100 + 24 + 8 = 132.
                contentWidth += drawables[0].getBounds().width() + getCompoundDrawablePadding();
            }
            if (drawables[2] != null) {
                contentWidth += drawables[2].getBounds().width() + getCompoundDrawablePadding();
            }

            Paint.FontMetrics fm = getPaint().getFontMetrics();
            // The text's height from top to descent, plus 2px.
            contentHeight = (int)Math.ceil(fm.descent - fm.top)+2;
            if (drawables[0] != null) {
                contentHeight = Math.max(contentHeight, drawables[0].getBounds().height());
            }
            if (drawables[2] != null) {
                contentHeight = Math.max(contentHeight, drawables[2].getBounds().height());
            }
            if (drawables[1] != null) {
                // With text height 20, a left icon 24 tall gives max(20, 24) = 24; a top icon 30
                // tall with padding 8 adds 38, giving 62.
                contentHeight += drawables[1].getBounds().height() + getCompoundDrawablePadding();
            }
            if (drawables[3] != null) {
                contentHeight += drawables[3].getBounds().height() + getCompoundDrawablePadding();
            }
        }
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height;
        // AT_MOST and UNSPECIFIED both take the content size plus stored padding; an AT_MOST limit
        // is not applied.
        if (heightMode != MeasureSpec.EXACTLY) {
            height = contentHeight + paddingTop + paddingBottom;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }

        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width;
        if (widthMode != MeasureSpec.EXACTLY) {
            width = contentWidth + paddingLeft + paddingRight;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // All slack goes to right and bottom, so text and drawables are laid out from the top-left
        // in a box exactly the content's size. Width 200 with content 132 gives right padding 68.
        super.setPadding(0,0, width - contentWidth, height - contentHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        canvas.save();

        int dx = 0,dy = 0;
        // When the size was not exact, the offset is the stored left and top padding. When it was
        // exact, the block is centred: (200 - 132) / 2 = 34.
        dx = widthMode != MeasureSpec.EXACTLY ? paddingLeft : (width - contentWidth ) / 2;
        dy = heightMode != MeasureSpec.EXACTLY ? paddingTop : (height - contentHeight) / 2;
        canvas.translate(dx, dy);

        super.onDraw(canvas);
        canvas.restore();
    }
}
