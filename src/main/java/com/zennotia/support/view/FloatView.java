/*
 * A FrameLayout whose three constructors each also store the given context in a field; a
 * package-visible draggable flag starts as false.
 */
package com.zennotia.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatView extends FrameLayout {
    boolean draggable = false;
    Context context;
    public FloatView(Context context) {
        super(context);
    this.context = context;
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    this.context = context;
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    this.context = context;
    }

}
