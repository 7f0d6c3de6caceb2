package com.zennotia.support;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import unnamed.ErrorLogger;

/**
 * Vertical LinearLayoutManager that survives a layout pass over data that changed without a
 * matching notify (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException): the pass is
 * logged and skipped instead of crashing the screen.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    /**
     * This constructor gives a vertical list.
     */
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The failed pass is logged and left incomplete. Rows may stay stale until the next
            // layout.
            ErrorLogger.log(e);
        }
    }
}
