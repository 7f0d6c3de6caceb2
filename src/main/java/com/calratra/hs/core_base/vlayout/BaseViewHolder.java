/*
 * Wraps a list item view, either a plain View or the root of a data binding, and can relay root
 * clicks. Each holder's click handler reads the holder's adapter position at click time and passes
 * it to whichever ItemClickListener was set last; with none set, clicks are ignored.
 */
package com.calratra.hs.core_base.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ViewDataBinding;

/**
 * Holder built from either a ViewDataBinding or a plain view. When clickable, a root click reports
 * the current adapter position to the ItemClickListener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Stays null for holders built from a plain View.
     */
    ViewDataBinding wrapper;

    /**
     * Unchecked cast: the caller picks T, and a wrong type fails with ClassCastException where the
     * result is used.
     */
    public <T extends ViewDataBinding> T getWrapper() {
        return (T) wrapper;
    }

    public BaseViewHolder(ViewDataBinding binding) {
        this(binding, true);
    }

    public BaseViewHolder(View view) {
        this(view, true);
    }

    public BaseViewHolder(View view, boolean clickable) {
        super(view);
        if (clickable) {
            view.setOnClickListener(clickListener);
        }
    }

    public BaseViewHolder(ViewDataBinding binding, boolean clickable) {
        super(binding.getRoot());
        // Forces full-width, content-height layout params on the binding root, replacing any it
        // had.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        this.wrapper = binding;
        if (clickable) {
            binding.getRoot().setOnClickListener(clickListener);
        }
    }

    /**
     * Field initializers run right after super(...), so this listener already exists when a
     * constructor attaches it.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
            // pending, and that value is passed on unchanged.
            int position = getAdapterPosition();
            if (itemClickListener != null) itemClickListener.onItemClick(view, position);
        }
    };

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
