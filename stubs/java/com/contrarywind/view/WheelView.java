package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.WheelAdapter;

/**
 * Stand-in for the contrarywind wheel view (not served): shows the adapter's current item;
 * the current item is set by code, not by a fling.
 */
public class WheelView extends TextView {
    public enum DividerType { FILL, WRAP }

    private WheelAdapter adapter;
    private int currentItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, Math.min(currentItem, adapter.getItemCount() - 1));
        setText(String.valueOf(adapter.getItem(this.currentItem)));
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
