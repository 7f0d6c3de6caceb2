/*
 * Tabs are built by refreshItems, which both setViewPager and setItemCreateAndTransgormImpt call,
 * so the strip fills only once both a pager with an adapter and an item factory are set. Each
 * pager scroll goes through scrollIndicator. It stores position and offset, lets the IndexDraw and
 * the factory transform, scrolls the strip and invalidates. dispatchDraw then draws the indicator
 * at indicatorX(), computed from the same stored position and offset. Tab widths depend on the
 * view's width, so they are applied again in a posted pass after each size change.
 */
package com.calratra.hs.core_base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Tab strip over a ViewPager: one tab per page title, made by the ItemCreateAndTransform, in
 * slots of a fixed width (showItemCount slots across, or showItemCount + 0.5 when there are more
 * tabs, so the next one peeks in). While the pager scrolls, the tabs and the IndexDraw's indicator
 * follow it; tapping a tab opens its page.
 */
public class ViewPagerIndicator extends HorizontalScrollView {

    /**
     * Makes the tab views and shows the pager's progress on them.
     */
    public interface ItemCreateAndTransform {
        /**
         * Called once per page on every rebuild. Any click listener this method sets on the view
         * is replaced by the strip's own.
         */
        View createItemView(ViewGroup parent, int position, CharSequence title);

        /**
         * The pager is offset (0..1) of the way from the current tab to the next (null at the end).
         */
        boolean transformItems(float offset, View current, View next);

        /**
         * Called for every tab on each selection, with true for exactly one index when that index
         * exists.
         */
        void setItemSelected(View item, boolean selected);
    }

    /**
     * Draws the indicator under the tabs.
     */
    public interface IndexDraw {
        /**
         * Receives the strip's new size before the posted relayout runs.
         */
        void onSizeChanged(int width, int height);

        /**
         * nextPosition is always position + 1, even on the last tab, where there is no next view.
         */
        void onPageScrolled(float offset, int position, int nextPosition);

        void transformIndicator(float offset, View current, View next);

        /**
         * x is the left of the indicator's slot, in the strip's coordinates.
         */
        void drawIndicator(View current, Canvas canvas, float x);
    }

    /**
     * The strip's only child. Its WRAP_CONTENT width is the sum of the tab widths, which is what
     * lets it scroll.
     */
    private LinearLayout tabs;
    private ViewPager viewPager;
    private ItemCreateAndTransform itemFactory;
    private IndexDraw indexDraw;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View.OnClickListener itemClickListener;
    private int showItemCount = 4;
    /**
     * Default 0: with fewer tabs than showItemCount, the slots stay showItemCount wide, leaving
     * blank space at the end.
     */
    private int showItemMode;
    /**
     * position and offset hold the last scroll state so that onSizeChanged can replay it and
     * dispatchDraw can place the indicator.
     */
    private int position;
    private float offset;
    /**
     * Stays false until the IndexDraw has been given a transform, so drawIndicator is never called
     * before transformIndicator.
     */
    private boolean indicatorReady;

    /**
     * Any notifyDataSetChanged on the adapter rebuilds every tab.
     */
    private DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshItems();
        }
    };

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setItemCreateAndTransgormImpt(ItemCreateAndTransform itemFactory) {
        this.itemFactory = itemFactory;
        refreshItems();
    }

    public void setIndexDrawImpt(IndexDraw indexDraw) {
        this.indexDraw = indexDraw;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * At width 0, before the first layout, layoutTabs returns at once; the pass posted from
     * onSizeChanged applies the count later.
     */
    public void setShowItemCount(int showItemCount) {
        this.showItemCount = showItemCount;
        layoutTabs(getWidth());
    }

    public int getShowItemCount() {
        return showItemCount;
    }

    /**
     * Mode 1: with fewer tabs than showItemCount the tabs share the whole width.
     */
    public void setShowItemMode(int mode) {
        this.showItemMode = mode;
        layoutTabs(getWidth());
    }

    public View getItemView(int index) {
        return tabs.getChildAt(index);
    }

    /**
     * The pager listener is added, not replaced, so each call adds another. Only the adapter
     * present at this moment gets the data observer.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
                // The strip is moved before the outside listener hears the scroll.
                scrollIndicator(index, positionOffset);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(index, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int index) {
                setSelectedItem(index);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(index);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(adapterObserver);
        }
        refreshItems();
    }

    /**
     * Makes the tabs anew from the pager's titles, e.g. after a badge changed.
     */
    public void refreshItems() {
        // Cleared first, so a missing adapter or factory leaves an empty strip.
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null || itemFactory == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            View tab = itemFactory.createItemView(tabs, i, adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the pager's item makes the pager listener call onPageSelected, which
                    // updates the selected tab.
                    viewPager.setCurrentItem(index);
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                }
            });
            tabs.addView(tab);
        }
        // Tabs are sized before selection so that scrollIndicator sees their final widths when the
        // width is already known.
        layoutTabs(getWidth());
        setSelectedItem(viewPager.getCurrentItem());
    }

    /**
     * Marks each tab, then snaps the indicator to the chosen tab with offset 0.
     */
    public void setSelectedItem(int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            itemFactory.setItemSelected(tabs.getChildAt(i), i == index);
        }
        scrollIndicator(index, 0);
    }

    private void layoutTabs(int width) {
        int count = tabs.getChildCount();
        if (width == 0 || count == 0) {
            return;
        }
        // Example with width 1080: 6 tabs and showItemCount 4 give 4.5 slots of 240; 3 tabs in
        // mode 1 give 360; 3 tabs in mode 0 give 270. The cast truncates.
        float slots = count > showItemCount ? showItemCount + 0.5f
                : showItemMode == 1 ? count : showItemCount;
        for (int i = 0; i < count; i++) {
            tabs.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams((int) (width / slots),
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void scrollIndicator(int index, float positionOffset) {
        position = index;
        offset = positionOffset;
        // State is stored before this check, so a call made before tabs or width exist is replayed
        // later by onSizeChanged.
        View current = tabs.getChildAt(index);
        if (current == null || getWidth() == 0) {
            return;
        }
        View next = tabs.getChildAt(index + 1);
        if (indexDraw != null) {
            indexDraw.onPageScrolled(positionOffset, index, index + 1);
            indexDraw.transformIndicator(positionOffset, current, next);
            indicatorReady = true;
        }
        if (itemFactory != null) {
            itemFactory.transformItems(positionOffset, current, next);
        }
        // Keeps the indicator's tab one tab-width in from the left edge; HorizontalScrollView
        // clamps the result. Example: left 720, width 240, next left 960, offset 0.5 gives x 840
        // and a scroll to 600.
        scrollTo((int) (indicatorX() - current.getWidth()), 0);
        invalidate();
    }

    private float indicatorX() {
        View current = tabs.getChildAt(position);
        View next = tabs.getChildAt(position + 1);
        // Interpolates between the two tabs' left edges. On the last tab there is no next view, so
        // x is its own left edge.
        return current.getLeft() + (next == null ? 0 : offset * (next.getLeft() - current.getLeft()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indexDraw != null) {
            indexDraw.onSizeChanged(w, h);
        }
        // After this layout pass, so that the tabs' new widths get a pass of their own.
        post(new Runnable() {
            @Override
            public void run() {
                // Replays the stored scroll state against the new tab widths.
                layoutTabs(getWidth());
                scrollIndicator(position, offset);
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the indicator is painted over the tabs.
        super.dispatchDraw(canvas);
        View current = tabs.getChildAt(position);
        if (indexDraw != null && indicatorReady && current != null) {
            indexDraw.drawIndicator(current, canvas, indicatorX());
        }
    }
}
