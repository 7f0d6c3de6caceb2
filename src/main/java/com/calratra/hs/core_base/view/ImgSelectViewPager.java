/*
 * A ViewPager that adds no behaviour. Both constructors pass straight through, so it can be
 * created in code or inflated from XML.
 */
package com.calratra.hs.core_base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The image viewer's pager.
 */
public class ImgSelectViewPager extends ViewPager {

    public ImgSelectViewPager(Context context) {
        super(context);
    }

    public ImgSelectViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
