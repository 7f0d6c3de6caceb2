/*
 * Renders an int as a horizontal row of TextViews, one per character, rebuilt on each setNumber
 * call. The colour and size setters only take effect on the next setNumber, because they just
 * store values that the digit views read when they are created. Each digit view starts at 0, and a
 * 500 ms animator counts it up to its digit; a minus sign is shown as it is.
 */
package com.calratra.hs.home.homeWidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a number one digit per column; each digit rolls up from 0 to its value.
 */
public class MultiScrollNumber extends LinearLayout {

    /**
     * Empty means every digit is drawn in black.
     */
    private int[] textColors = new int[0];
    private int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    private float textSize = 16;

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Colour resources, given to the digits in turn. */
    public void setTextColors(int[] colorResIds) {
        this.textColors = colorResIds;
    }

    public void setTextSize(int unit, float size) {
        this.textSizeUnit = unit;
        this.textSize = size;
    }

    public void setNumber(int number) {
        removeAllViews();
        String digits = String.valueOf(number);
        for (int i = 0; i < digits.length(); i++) {
            final TextView digitView = new TextView(getContext());
            digitView.setTextSize(textSizeUnit, textSize);
            // Colours cycle by position: with two colour ids, digits 0, 2 and 4 take the first one
            // and digits 1 and 3 take the second.
            digitView.setTextColor(textColors.length > 0
                    ? getResources().getColor(textColors[i % textColors.length]) : Color.BLACK);
            addView(digitView);
            char digit = digits.charAt(i);
            if (!Character.isDigit(digit)) {
                digitView.setText(String.valueOf(digit));
                continue;
            }
            // digit - '0' is the digit's value, so for 7 the text steps from 0 up to 7; a 0 digit
            // stays at 0.
            ValueAnimator roll = ValueAnimator.ofInt(0, digit - '0');
            roll.setDuration(500);
            roll.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    digitView.setText(String.valueOf(animation.getAnimatedValue()));
                }
            });
            digitView.setText("0");
            roll.start();
        }
    }
}
