/*
 * Vertical, centred LinearLayout built in code from an ImageView above a TextView. The setters
 * change the icon, the text or the icon's layout params. getTxtName hands out the TextView so
 * callers can style it.
 */
package com.calratra.hs.core_base.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What a list shows when it has nothing: an icon over a line of text.
 */
public class EmptyView extends LinearLayout {
    private ImageView iconImage;
    private TextView nameText;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconImage = new ImageView(context);
        addView(iconImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        nameText = new TextView(context);
        nameText.setGravity(Gravity.CENTER);
        addView(nameText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    public TextView getTxtName() {
        return nameText;
    }

    public void setIconId(int resId) {
        iconImage.setImageResource(resId);
    }

    /**
     * Replaces the icon's layout params as given, for example to resize the icon.
     */
    public void setImgIconLayoutParams(ViewGroup.LayoutParams params) {
        iconImage.setLayoutParams(params);
    }
}
