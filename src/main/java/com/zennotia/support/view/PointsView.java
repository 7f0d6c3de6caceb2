/*
 * Sizes itself to fit count dots of one diameter with a one-diameter gap between them, and draws
 * them centred, with the dot at index in its own colour. setSize and setNem trigger a new measure,
 * while setIndex only redraws.
 */
package com.zennotia.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator: a centred row of dots, one per page, the current one in the accent colour.
 */
public class PointsView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;
    private int count;
    private int index;

    public PointsView(Context context) {
        this(context, null);
    }

    public PointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default diameter is 6 dp turned into pixels with the screen density, then truncated.
        size = (int) (6 * getResources().getDisplayMetrics().density);
    }

    /** The dot diameter in pixels; dots are one diameter apart. */
    public void setSize(int size) {
        this.size = size;
        requestLayout();
    }

    /** The number of dots. */
    public void setNem(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setIndex(int index) {
        this.index = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fits count dots plus count-1 gaps: 3 dots of size 12 need 5 * 12 = 60 pixels. max keeps
        // zero dots at width 0 instead of -12.
        int width = getPaddingLeft() + getPaddingRight() + Math.max(0, count * 2 - 1) * size;
        int height = getPaddingTop() + getPaddingBottom() + size;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = size / 2f;
        // Centres the row of dots in the full width, without the padding. Example: width 100, 3
        // dots and size 12 give a first centre of (100 - 60) / 2 + 6 = 26, then 50 and 74.
        float x = (getWidth() - Math.max(0, count * 2 - 1) * size) / 2f + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // An index outside 0..count-1 leaves every dot in the plain colour.
            paint.setColor(i == index ? 0xFFF08000 : 0xFFCCCCCC);
            canvas.drawCircle(x + i * 2 * size, y, radius, paint);
        }
    }
}
