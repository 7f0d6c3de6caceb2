/*
 * Wraps an inner adapter, placing header holders before its items and an optional footer holder
 * after them. Positions are shifted by the header count before they reach the inner adapter.
 * Negative view types mark headers (-1000 minus the index) and the footer (-1). The stored header
 * and footer holders are handed back from createItemViewHolder instead of being built. Observers
 * registered here are also registered on the inner adapter, so its change notifications reach the
 * same observers.
 */
package com.calratra.hs.core_base.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * headers will show at first line
 * footerView will show at last line
 *
 */
public class EndLineVirturalLayoutAdapter extends BaseVirtualLayoutAdapter {

    private BaseVirtualLayoutAdapter innerAdapter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public List<BaseViewHolder> getHeaders() {
        return headerHolders;
    }

    @Override
    public void setData(List dataList) {
        super.setData(dataList);
        this.notifyDataSetChanged();
    }

    private List<BaseViewHolder> headerHolders = new ArrayList<>();

    private BaseViewHolder footerHolder;

    protected EndLineVirturalLayoutAdapter(BaseVirtualLayoutAdapter innerAdapter) {
        super(null);
        this.innerAdapter = innerAdapter;
    }

    /**
     * Header 0 maps to -1000 and header 2 to -1002; toHeaderIndex reverses this, so inner view
     * types must stay above -1000 and must not be -1.
     */
    public int headerViewType(int header_position) {
        return -1000 - header_position;
    }

    public boolean isHeaderPosition(int position) {
        return position < headerHolders.size();
    }

    public boolean isHeaderViewType(int viewType) {
        return viewType <= -1000;
    }

    public boolean isFooterPosition(int position) {
        // With 2 headers and 5 inner items, the footer sits at position 7, one past the last inner
        // item.
        return position == innerAdapter.getItemCount() + getHeaders().size();
    }

    public int toHeaderIndex(int viewType) {
        return -(viewType+1000);
    }


    public boolean isFooterViewType(int viewType) {
        return viewType == -1;
    }


    @Override
    public int getItemViewType(int position) {
        // For example, with 2 headers, position 4 asks the inner adapter for its type at position
        // 2.
        return isHeaderPosition(position) ? headerViewType(position) :
                isFooterPosition(position) ? -1 : innerAdapter.getItemViewType(position - headerHolders.size());
    }

    /**
     * Header and footer view types reuse their stored holders; other types are created by the inner adapter.
     */
    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        return isHeaderViewType(viewType) ?
                headerHolders.get(toHeaderIndex(viewType))
                : isFooterViewType(viewType) ?
                footerHolder : innerAdapter.createItemViewHolder(parent,viewType);
    }


    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Header and footer holders get no inner binding and no click forwarding; the click
        // position reported later comes from the holder's getAdapterPosition, not from the inner
        // index.
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            innerAdapter.bindItem(holder, position - headerHolders.size());
            holder.setItemClickListener(itemClickForwarder);
        }
    }

    @Override
    public int getItemCount() {
        // The footer adds one slot only when footerHolder is non-null.
        return footerHolder == null?innerAdapter.getItemCount() + headerHolders.size():
                innerAdapter.getItemCount() + 1 + headerHolders.size();
    }

    @Override
    public Object getItem(int pos) {
        // Header positions become negative inner indexes, for which the base getItem returns null;
        // with 2 headers, pos 1 gives -1 and so null, while pos 2 gives inner item 0.
        return innerAdapter.getItem(pos - headerHolders.size());
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Registering on both lets the inner adapter's notifications reach this observer as well.
        super.registerAdapterDataObserver(observer);
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(observer);
        }
    }
}
