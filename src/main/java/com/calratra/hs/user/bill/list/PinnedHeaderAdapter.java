/*
 * Marks rows as pinnable headers for PinnedHeaderItemDecoration; binding just defers to
 * StandardAdapter.
 */
package com.calratra.hs.user.bill.list;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;

public abstract class PinnedHeaderAdapter extends StandardAdapter {

    public abstract boolean isPinnedHeader(int position);

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
    }
}
