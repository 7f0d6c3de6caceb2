/*
 * Base for vlayout adapters in which the layout helpers decide the item count, while a separate
 * data list serves getItem and the empty-view toggle. RecyclerView calls pass through
 * onCreateViewHolder and onBindViewHolder into the createItemViewHolder and bindItem hooks that
 * subclasses override. Clicks reach the adapter's listener through itemClickForwarder, which
 * subclasses attach to their holders.
 */
package com.calratra.hs.core_base.vlayout;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout Adapter 基类，含点击转发和 emptyView 的处理
 *
 */
public abstract class BaseVirtualLayoutAdapter<T extends BaseViewHolder> extends VirtualLayoutAdapter {

    /**
     * Starts empty. setData may replace it with null, which getItem and updateEmptyView treat as
     * no data.
     */
    private List<?> data = new ArrayList<>();

    public BaseVirtualLayoutAdapter(@NonNull VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }

    /**
     * Stores the given list reference without copying it and triggers a full refresh; null is
     * accepted.
     */
    public void setData(List<?> dataList) {
        this.data = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        // Every holder must be a BaseViewHolder, or this cast throws.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void bindItem(BaseViewHolder holder, int position) {
    }

    private BaseViewHolder.ItemClickListener itemClickListener;

    public void setItemClickListener(BaseViewHolder.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * One shared relay looks up the current itemClickListener at click time, so
     * setItemClickListener also takes effect for holders that are already bound.
     */
    protected BaseViewHolder.ItemClickListener itemClickForwarder = new BaseViewHolder.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
        }
    };

    /**
     * The default yields null, so subclasses must override it to supply holders.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    public int getItemCount() {
        // The count comes from the layout helpers, not from the data list; with no helpers it is
        // 0.
        int count = 0;

        List<LayoutHelper> helpers = getLayoutHelpers();
        if (helpers != null) {
            int size = helpers.size();

            for (int i = 0; i < size; i++) {
                count += helpers.get(i).getItemCount();
            }
        }

        return count;
    }

    public Object getItem(int pos) {
        // Out-of-range or negative positions and a null list give null; for example, with 3 items
        // both pos 3 and pos -1 return null.
        return data != null && data.size() > pos && pos >= 0 ? data.get(pos) : null;
    }

    View emptyView;

    public void updateEmptyView() {
        if (emptyView != null) {
            if (data == null || data.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only a full onChanged refreshes the empty view; range notifications leave it as it is.
     */
    RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyView();
        }
    };
}
