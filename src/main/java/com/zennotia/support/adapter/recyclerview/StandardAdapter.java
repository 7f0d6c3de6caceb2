/*
 * Connects RecyclerView's holder callbacks to two hooks and keeps the list whose size sets the row
 * count. onCreateViewHolder hands off to onCreateItemViewHolder, and onBindViewHolder hands off to
 * bindItem, whose base version gives each holder the shared click listener. A click then reaches
 * that listener with the row's adapter position. setItems replaces the list, switches the optional
 * empty view and refreshes every row.
 */
package com.zennotia.support.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewDataBinding;

/**
 * RecyclerView adapter over a list of items: subclasses create holders in onCreateItemViewHolder
 * and fill them in bindItem. An empty view, when set, shows while the list is empty.
 */
public abstract class StandardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never null, because setItems swaps a null argument for an empty list.
     */
    private List items = new ArrayList();
    /**
     * Its visibility changes only inside setItems, so an empty view set after the items keeps its
     * own state until the next setItems call.
     */
    private View emptyView;
    /**
     * Handed to a holder each time it is bound, so a listener set later reaches a row only when
     * that row is bound again.
     */
    protected ItemViewHolder.ItemClickListener clickListener;

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Subclasses that override this should call super, or their rows get no click listener.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        holder.setItemClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as onCreateItemViewHolder is the only source of holders.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List items) {
        this.items = items != null ? items : new ArrayList();
        if (emptyView != null) {
            emptyView.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Holder of one row, built from a view or a binding; a clickable row reports its position to
     * the ItemClickListener.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;
        private ItemClickListener itemClickListener;

        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        public ItemViewHolder(View view) {
            this(view, true);
        }

        public ItemViewHolder(View view, boolean clickable) {
            super(view);
            // With clickable false, no click listener is put on the view at all.
            if (clickable) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // The listener field is read at click time, so one set after
                            // construction still works. getAdapterPosition gives NO_POSITION (-1)
                            // once the row has left the adapter.
                            itemClickListener.onItemClick(v, getAdapterPosition());
                        }
                    }
                });
            }
        }

        /**
         * Delegates to the view constructor with the binding's root, so rows built from a binding
         * are clickable too.
         */
        public ItemViewHolder(ViewDataBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setItemClickListener(ItemClickListener listener) {
            this.itemClickListener = listener;
        }
    }
}
