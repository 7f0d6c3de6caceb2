package com.calratra.hs.core_modle.base.home;

/**
 * A divider row: its height in pixels and its colour resource.
 */
public class DividerItem {
    private int height;
    private int resId;

    /**
     * Height is used as given, in pixels; nothing here converts from dp.
     */
    public DividerItem(int height, int resId) {
        this.height = height;
        this.resId = resId;
    }

    public int getHeight() {
        return height;
    }

    public int getResId() {
        return resId;
    }
}
