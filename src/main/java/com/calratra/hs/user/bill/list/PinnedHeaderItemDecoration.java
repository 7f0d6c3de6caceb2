/*
 * Draws the section header above the list by rebuilding its view through the adapter on every
 * frame. It finds the nearest header at or before the first visible child, then measures and lays
 * that view out to the list's width. When the next header scrolls up under it, it shifts the copy
 * upward. The area drawn and the header position are saved in fields and exposed through
 * ViewBounds for touch handling. If the adapter is not a PinnedHeaderAdapter, or the list has no
 * children, drawing is skipped and the fields keep their previous values.
 */
package com.calratra.hs.user.bill.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;

import unnamed.ViewBounds;

/**
 * Draws the current section header pinned at the top of the list.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration implements ViewBounds {

    /**
     * Visible area of the pinned copy in list coordinates; null before any header has been drawn
     * and whenever no header precedes the first visible row.
     */
    private Rect headerRect = null;

    private int headerPosition = RecyclerView.NO_POSITION;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter))
            return;

        if (parent.getChildCount() <= 0)
            return;
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();

        // If the first child has no adapter position, getChildAdapterPosition returns NO_POSITION.
        // The backward scan then never runs and the header is cleared.
        int headerPosition = findPinnedHeaderPosition(parent.getChildAdapterPosition(parent.getChildAt(0)), adapter);
        this.headerPosition = headerPosition;
        if (headerPosition == RecyclerView.NO_POSITION) {
            headerRect = null;
            return;
        }

        // A new holder is created and bound on every draw, so the pinned copy always reflects the
        // adapter's current data for that position.
        final StandardAdapter.ItemViewHolder holder = adapter.onCreateItemViewHolder(parent, adapter.getItemViewType(headerPosition));
        adapter.bindItem(holder, headerPosition);
        View headerView = holder.itemView;
        layoutHeader(headerView, parent);

        // Push the pinned header up when the next header reaches it
        int translateY = 0;
        // The shift comes from the header row nearest the top whose top is inside the header's
        // height. For example, with a 70px header and a row header at top 30, translateY is 30 -
        // 70 = -40, so the copy ends exactly where the incoming header begins. Rows with top at or
        // above 0 are ignored.
        for (int i = 0; i < parent.getChildCount(); ++i) {

            final boolean isHeader = adapter.isPinnedHeader(parent.getChildAdapterPosition(parent.getChildAt(i)));
            if (isHeader) {
                final View currentHeader = parent.getChildAt(i);
                int top = currentHeader.getTop();
                int bottom = headerView.getHeight();
                if (top < bottom) {
                    if (top > 0) {
                        translateY = top - bottom;
                    }
                }
            }
        }

        // Saving and restoring the canvas keeps the translate and clip from affecting later
        // decorations or the list's own drawing.
        int saved = c.save();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerView.getLayoutParams();
        if (layoutParams == null)
            throw new NullPointerException("PinnedHeaderItemDecoration");
        c.translate(layoutParams.leftMargin, translateY);
        c.clipRect(0, 0, parent.getWidth(), headerView.getMeasuredHeight());
        headerView.draw(c);
        c.restoreToCount(saved);

        if (headerRect == null)
            headerRect = new Rect();
        // The rect shrinks by the upward shift, so with the example above only the 30px still
        // visible counts for touch hit-testing.
        headerRect.set(0, 0, parent.getWidth(), headerView.getMeasuredHeight() + translateY);
    }

    /**
     * Walks backward from the first visible position to the closest header. With items [A, b1, b2,
     * B, b3] and first visible position 2, it returns 0.
     */
    private int findPinnedHeaderPosition(int position, PinnedHeaderAdapter adapter) {
        for (int i = position; i >= 0; --i) {
            if (adapter.isPinnedHeader(i))
                return i;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Only views with a pending layout request are measured; a freshly created holder always has
     * one.
     */
    private void layoutHeader(View headerView, RecyclerView parent) {
        if (headerView.isLayoutRequested()) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerView.getLayoutParams();
            if (layoutParams == null)
                throw new NullPointerException("PinnedHeaderItemDecoration");

            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.getMeasuredWidth() - layoutParams.leftMargin - layoutParams.rightMargin,
                    View.MeasureSpec.EXACTLY);
            int heightMeasureSpec;
            // MATCH_PARENT and WRAP_CONTENT are negative constants, so only a fixed pixel height
            // is measured exactly and everything else gets an unconstrained height.
            if (layoutParams.height > 0) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            headerView.measure(widthMeasureSpec, heightMeasureSpec);
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        }
    }

    @Override
    public Rect getBounds() {
        return headerRect;
    }

    @Override
    public int getPosition() {
        return headerPosition;
    }
}
