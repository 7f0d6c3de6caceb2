/*
 * Sets the spacing around the shop detail list's children. Header rows from EndLineAdapter get
 * only bottom spacing, and product cells get grid spacing worked out from their index counted
 * after the headers.
 */
package com.calratra.hs.shopdetail;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.core_base.adapter.EndLineAdapter;

import java.util.List;

import unnamed.LogUtil;

public class ShopDetailItemDecoration extends RecyclerView.ItemDecoration {
    private EndLineAdapter endLineAdapter;
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public ShopDetailItemDecoration(EndLineAdapter endLineAdapter, int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.endLineAdapter = endLineAdapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        List<StandardAdapter.ItemViewHolder> headers = endLineAdapter.getHeaders();
        // Positions past the header count are product cells; subtracting the header count makes
        // the first product index 0, so the top-row check below works.
        if (position > headers.size() - 1) {
            position = position - headers.size();
            int column = position % spanCount;
            if (includeEdge) {
                // With edge spacing on, each cell gets spacing/spanCount on both sides; for
                // spacing 18 and 2 columns that is 9 + 9 = 18 between columns and 9 at each outer
                // edge.
                outRect.left = spacing / spanCount;
                outRect.right = spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = spacing * column / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
            LogUtil.info("itemDecoration", position + " " + spacing + " " + outRect.left + " " + outRect.right);
        } else {
            // Among the headers, the first gets no spacing and any later one gets bottom spacing
            // only.
            outRect.set(0, 0, 0, position == 0 ? 0 : spacing);
        }

    }
}
