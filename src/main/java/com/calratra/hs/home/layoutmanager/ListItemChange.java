/*
 * Handles left swipes on the card stack drawn by CardLayoutManager. A finished swipe moves the
 * swiped item to the front of the list, which sends it to the bottom of the stack, and the adapter
 * is told to rebind everything. While the swipe is in progress, the cards beneath are eased toward
 * the next place up in proportion to how far the top card has travelled.
 */
package com.calratra.hs.home.layoutmanager;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;

import java.util.List;

import unnamed.LayoutConfig;
import com.nineoldandroids.view.ViewHelper;

public class ListItemChange<T> extends ItemTouchHelper.SimpleCallback {

    private StandardAdapter adapter;
    private List<T> items;

    public ListItemChange(StandardAdapter adapter, List<T> items) {
        // Both drag and swipe directions are set to left; onMove always refuses, so only swipes
        // have any effect.
        super(ItemTouchHelper.LEFT, ItemTouchHelper.LEFT);
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Position 0 is the deepest card, because the stack puts the last item on top, so the
        // swiped card goes to the bottom and the item below it becomes the top.
        T j = items.remove(viewHolder.getLayoutPosition());
        items.add(0, j);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // Progress is the absolute swipe distance over half the RecyclerView's width, capped at 1.
        // For example, a width of 1000 and dX of -250 give 0.5.
        double disBefore = recyclerView.getWidth() * 0.5F;

        double dis = Math.sqrt(dX * dX);

        double change = dis / disBefore;

        if (change > 1) change = 1;


        int count = recyclerView.getChildCount();

        int alreadyOpen = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();

        // The RecyclerView must use CardLayoutManager, otherwise this cast throws.
        CardLayoutManager cardLayoutManager = (CardLayoutManager) recyclerView.getLayoutManager();

        int offset;
        for (int i = 0; i < count; i++) {

            View child = recyclerView.getChildAt(i);
            int cardOffset = (alreadyOpen - cardLayoutManager.getViewWidthWithMargins(child)) / 2 / LayoutConfig.columnCount;

            offset = cardOffset == 0 ? LayoutConfig.pad : cardOffset;

            // Children are in layout order, so the last child is the top card and diff is a card's
            // depth below it.
            int diff = count - i - 1;

            if (diff > 0) {
                if (diff < LayoutConfig.columnCount - 1) {
                    ViewHelper.setTranslationY(child, (float) (1 - offset * diff + offset * change));
                    // At full progress, a card at depth d reaches the scale of depth d - 1.
                    ViewHelper.setScaleX(child, (float) (1 - LayoutConfig.widthRatio * diff + LayoutConfig.widthRatio * change));
                    ViewHelper.setScaleY(child, (float) (1 - LayoutConfig.widthRatio * diff + LayoutConfig.widthRatio * change));
                    ViewHelper.setAlpha(child, (float) (1 - diff * LayoutConfig.heightRatio + LayoutConfig.heightRatio * change));
                }
            }

        }
    }
}
