/*
 * Scales ViewPager pages by their distance from the center. A centered page keeps full size, a
 * page one or more widths away shrinks to minScale, and pages in between scale linearly.
 */
package com.calratra.hs.home.helper;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private float minScale = 0.87f;

    public DepthPageTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1f) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            position = -1f;
        } else if (position > 1f) {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            position = 1f;
        }
        float scaleFactor;
        if (position < 0.0f) {
            scaleFactor = position + 1;
        } else {
            scaleFactor = 1 - position;
        }
        // For example, with minScale 0.87 and position -0.5, scaleFactor is 0.5, so scale is 0.87
        // + 0.13 * 0.5 = 0.935.
        float scale = minScale + (1 - minScale) * scaleFactor;
        ViewHelper.setScaleX(view,scale);
        ViewHelper.setScaleY(view,scale);
    }
}
