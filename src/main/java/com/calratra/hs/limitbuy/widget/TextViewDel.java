/*
 * A text view that can draw a horizontal line across its content after normal drawing, switched on
 * with setDel, with an adjustable colour and stroke width.
 */
package com.calratra.hs.limitbuy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewDel extends AppCompatTextView {
    /**
     * -1 is the marker for "use the text paint's colour".
     */
    private int delColor = -1;
    /**
     * Stroke width in pixels.
     */
    private int delWidth = 2;
    private boolean delEnabled;

    public TextViewDel(Context context) {
        super(context);
    }

    public TextViewDel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelColor(int delColor) {
        this.delColor = delColor;
    }

    public void setDelWidth(int delWidth) {
        this.delWidth = delWidth;
    }

    /**
     * The flag is read only in onDraw, so it takes effect on the next draw pass.
     */
    public void setDel(boolean del) {
        delEnabled = del;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(delEnabled) {
            Paint paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            paint.setStrokeWidth(delWidth);
            if (delColor == -1) {
                paint.setColor(getPaint().getColor());
            } else {
                paint.setColor(delColor);
            }
            int paddingHeight = getPaddingTop() + getPaddingBottom();
            // The y value is (height minus vertical padding) / 2 with integer division, e.g.
            // height 40 and padding 4 + 4 give y = 16. The line spans horizontally from the left
            // padding to the right padding.
            canvas.drawLine(getPaddingLeft(), (getHeight() - paddingHeight) / 2, getWidth() - getPaddingRight(), (getHeight() - paddingHeight) / 2, paint);
        }

    }


}
