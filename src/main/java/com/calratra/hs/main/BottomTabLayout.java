/*
 * A horizontally scrolling strip whose only child is a horizontal LinearLayout, created once
 * through the constructor chain; views placed in that container sit side by side and scroll when
 * they are wider than the strip. A selection listener can be stored through its setter.
 */
package com.calratra.hs.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class BottomTabLayout extends HorizontalScrollView {
    private LinearLayout tabContainer;

    public BottomTabLayout(Context context) {
        // The one- and two-argument constructors both delegate to the three-argument one, so
        // initViews runs exactly once however the view is created.
        this(context, null);
    }

    public BottomTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setHorizontalScrollBarEnabled(false);
        // A software layer turns off hardware acceleration for this view and its children.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        tabContainer = new LinearLayout(getContext());
        // A WRAP_CONTENT width lets the container grow wider than the viewport, which is what
        // gives the scroll view something to scroll; MATCH_PARENT fills the strip's height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabContainer.setLayoutParams(layoutParams);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView accepts a single direct child, so any further content must go into
        // tabContainer rather than into this view.
        addView(tabContainer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first so that getMeasuredHeight returns this pass's result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int count = tabContainer.getChildCount();

    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    private TabSelectListener tabSelectListener;

    public interface TabSelectListener {

    }
}
