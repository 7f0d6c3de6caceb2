/*
 * A FrameLayout whose height can be tied to its measured width through a width-to-height ratio,
 * read from the WHRatio styled attribute or set in code. When the ratio is positive, onMeasure
 * swaps in a height spec derived from the width before the normal FrameLayout measure; a ratio of
 * 0 leaves measuring unchanged.
 */
package com.zennotia.support.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.com.baokai.support.R;

/**
 * 正方形布局
 */
public class SquareLayout extends FrameLayout {

    private float whRatio = 0f;

    public SquareLayout(Context context) {
        this(context, null);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readStyledAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        readStyledAttributes(context, attrs);
    }

    private void readStyledAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
            // Defaults to 0 when the attribute is absent, which turns the ratio off.
            whRatio = typedArray.getFloat(R.styleable.SquareLayout_WHRatio, 0);

            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (whRatio > 0) {
            this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            int childWidthSize = getMeasuredWidth();

            // A ratio of 1 reuses the width spec itself, so the height follows the same mode and
            // size as the width.
            if (whRatio == 1) {
                heightMeasureSpec = widthMeasureSpec;
            } else {
                // An exact height of width times ratio; a width of 400 with 0.5 gives 200.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidthSize * whRatio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setWHRatio(float ratio) {
        // Read on the next measure pass.
        whRatio = ratio;
    }
}
