/*
 * Lays out a RecyclerView's last items as a centred card stack with the final item on top. Only
 * the last columnCount positions from LayoutConfig get views; each card below the top is shifted
 * down, faded and shrunk in proportion to its depth. The manager does not scroll, so cards change
 * only when the data changes and the stack is laid out again. ListItemChange reads its width
 * helpers to move cards during a swipe.
 */
package com.calratra.hs.home.layoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import unnamed.LayoutConfig;
import com.nineoldandroids.view.ViewHelper;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    private float scaleStep = 0.2F;
    private float offsetStep = 0.2F;

    /**
     * @return The default {@link RecyclerView.LayoutParams}.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lays the card stack out again; a pre-layout pass with no children is skipped.
     *
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every attached view is scrapped and nothing is laid out.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
        } else {
            // A pre-layout pass with nothing attached has no state to preserve.
            if (getChildCount() == 0 && state.isPreLayout()) {
                return;
            }

            detachAndScrapAttachedViews(recycler);
            layoutStack(recycler, state);
        }
    }



    /**
     * Centers the last items and offsets, fades and shrinks the ones below the top card.
     *
     */
    private void layoutStack(RecyclerView.Recycler recycler, @SuppressWarnings("UnusedParameters") RecyclerView.State state) {

        int availableWidth = getAvailableWidth();
        int availableHeight = getAvailableHeight();
        int itemCount = getItemCount();

        // For example, 10 items with columnCount 3 give startIndex 7, so positions 7, 8 and 9 are
        // laid out and 9 is the top card.
        int startIndex = itemCount < LayoutConfig.columnCount ? 0 : itemCount - LayoutConfig.columnCount;

        for (int i = startIndex; i < itemCount; i++) {

            View view = recycler.getViewForPosition(i);

            addView(view);

            measureChildWithMargins(view, 0, 0);

            int height = getViewHeightWithMargins(view);
            int width = getViewWidthWithMargins(view);

            // Every card gets the same centred frame; the depth effects below are applied only
            // through view transforms.
            int left = (availableWidth - width) / 2;
            int top = (availableHeight - height) / 2;
            int right = (availableWidth - width) / 2 + getDecoratedMeasuredWidth(view);
            int bottom = (availableHeight - height) / 2 + getDecoratedMeasuredHeight(view);
            layoutDecorated(view, left, top, right, bottom);

            // Depth below the top card: 0 for the last item. Because of startIndex, it never
            // exceeds columnCount - 1.
            int diff = itemCount - 1 - i;




            // For example, an available width of 1080, a card width of 900 and columnCount 3 give
            // 180 / 2 / 3 = 30 px per level. A card as wide as the space gives 0, and
            // LayoutConfig.pad is used instead.
            int cardOffset = (availableWidth - width) / 2 / LayoutConfig.columnCount;

            int offset = cardOffset == 0 ? LayoutConfig.pad : cardOffset;

            if (diff > 0) {
                if (diff < LayoutConfig.columnCount) {
                    ViewHelper.setTranslationY(view, offset * diff);
                    ViewHelper.setAlpha(view, 1 - LayoutConfig.heightRatio * diff);
                    ViewHelper.setScaleX(view, 1 - LayoutConfig.widthRatio * diff);
                    ViewHelper.setScaleY(view, 1 - LayoutConfig.widthRatio * diff);
                }
            } else {
                // The top card uses depth -1: it is moved up one offset, its alpha becomes 1 +
                // heightRatio and its scale 1 + widthRatio.
                ViewHelper.setTranslationY(view, offset * (diff - 1));
                ViewHelper.setAlpha(view, 1 - LayoutConfig.heightRatio * (diff - 1));
                ViewHelper.setScaleX(view, 1 - LayoutConfig.widthRatio * (diff - 1));
                ViewHelper.setScaleY(view, 1 - LayoutConfig.widthRatio * (diff - 1));
            }
        }
    }




    /**
     * Adds the decorated measured height and the vertical margins; the view must carry
     * RecyclerView.LayoutParams.
     */
    public int getViewHeightWithMargins(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    public int getViewWidthWithMargins(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    /**
     * Return the height specs of the parent.
     *
     */
    public int getAvailableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Return the width specs of the parent.
     *
     */
    public int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * @return true or false to indicate whether horizontal scrolling is enabled.
     */
    @Override
    public boolean canScrollHorizontally() {
        // Scrolling is turned off on both axes, so cards move only through relayout and the item
        // touch callback.
        return false;
    }

    /**
     * @return true or false to indicate whether vertical scrolling is enabled.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }


}
