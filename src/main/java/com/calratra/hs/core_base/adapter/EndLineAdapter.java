/*
 * Wraps another StandardAdapter so that its rows follow a list of header views and, once
 * addEndLine is called, one end-line row. Positions run as headers first, then the inner adapter's
 * items shifted by the header count, then the end line. Header and end-line rows get negative view
 * types, so onCreateItemViewHolder can return their prebuilt holders and send every other type to
 * the inner adapter. Headers and the end line span the full width under a GridLayoutManager,
 * through a span-size lookup, and under a StaggeredGridLayoutManager, through full-span params set
 * when a row is attached.
 */
package com.calratra.hs.core_base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;

import java.util.ArrayList;
import java.util.List;

public class EndLineAdapter extends StandardAdapter {
    /**
     * The wrapped adapter supplies the data, the view types and holders of item rows, and their
     * binding. It always receives positions with the header count already subtracted.
     */
    StandardAdapter innerAdapter;

    public EndLineAdapter(StandardAdapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // headers has no field initializer, so it is created here; addHeader, isHeader and the
        // position arithmetic all need it to be non-null.
        headers = new ArrayList<>();
    }

    private int backgroundColor = Color.TRANSPARENT;
    /**
     * The one prebuilt end-line holder; null means there is no end-line row, and getItemCount then
     * leaves out the extra position.
     */
    private ItemViewHolder endLineHolder;

    public EndLineAdapter addEndLine(Context context) {
        // The view is inflated with no parent, so it gets no layout params from a container;
        // full-width params are therefore set explicitly below.
        View endLine = LayoutInflater.from(context).inflate(R.layout.layout_no_more, null, false);
        endLine.setBackgroundColor(backgroundColor);
        endLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        endLineHolder = new ItemViewHolder(endLine, false);
        // getItemCount already counts the end line here, so count minus one is its position; for
        // example 2 headers and 5 items give 8 rows and an insert at 7.
        notifyItemInserted(getItemCount() - 1);
        return this;
    }

    private List<ItemViewHolder> headers;

    /**
     * A null view is ignored. Each header is wrapped in a holder once and appended after the
     * existing headers, so it lands just before the first inner item.
     */
    public EndLineAdapter addHeader(View header) {
        if (header != null) {
            headers.add(new ItemViewHolder(header, false));
            // After the add, the new header's position is size minus one; with two earlier headers
            // it is inserted at 2.
            notifyItemInserted(headers.size() - 1);
        }
        return this;
    }

    public List<ItemViewHolder> getHeaders() {
        return headers;
    }

    @Override
    public void setItems(List items) {
        // A full refresh is used because the inner items, the headers and the end line may all
        // shift position.
        innerAdapter.setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public List<?> getItems() {
        return innerAdapter.getItems();
    }

    // Headers use view types -1000, -1001, ...; the end line uses -1.
    @Override
    public int getItemViewType(int position) {
        // With 2 headers and 3 inner items, position 1 gives -1001, position 5 is the end line and
        // gives -1, and position 3 asks the inner adapter for its type.
        return isHeader(position) ? headerViewType(position) : isEndLine(position) ? -1 : innerAdapter.getItemViewType
                (position);
    }

    public int headerViewType(int position) {
        // Position 0 maps to -1000 and 1 maps to -1001; headerIndex reverses this.
        return -1000 - position;
    }

    public boolean isHeader(int position) {
        return position < headers.size();
    }

    public boolean isHeaderViewType(int position) {
        // The argument is a view type. Any type at or below -1000 counts as a header, so inner
        // adapter types must stay above -1000 and must not be -1.
        return position <= -1000;
    }

    public boolean isEndLine(int position) {
        // The end line sits at the position right after the last inner item, for example 5 with 2
        // headers and 3 items.
        return position == innerAdapter.getItemCount() + getHeaders().size();
    }

    public int headerIndex(int viewType) {
        // Reverses headerViewType: -1001 becomes 1.
        return -(viewType + 1000);
    }

    public boolean isEndLineViewType(int viewType) {
        return viewType == -1;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Headers and the end line return the same holder instance each time they are requested,
        // so each of those views exists only once. All other types are built by the inner adapter.
        return isHeaderViewType(viewType) ? headers.get(headerIndex(viewType)) : isEndLineViewType
                (viewType) ? endLineHolder : innerAdapter.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        // super.bindItem runs for every row. Only item rows are bound by the inner adapter at
        // their shifted index and get the click listener.
        super.bindItem(itemViewHolder, position);
        if (!isHeader(position) && !isEndLine(position)) {
            innerAdapter.bindItem(itemViewHolder, position - headers.size());
            itemViewHolder.setItemClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        // With 2 headers and 5 inner items this gives 7 rows, or 8 once an end line exists.
        return endLineHolder == null ? innerAdapter.getItemCount() + headers.size() : innerAdapter.getItemCount() +
                1 + headers.size();
    }

    /**
     * Dropping the holder lowers getItemCount by one. A full refresh follows because the row
     * simply disappears.
     */
    public void removeEndLine() {
        if (endLineHolder != null) {
            endLineHolder = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int position) {
        // Only header-shifted item positions map into the inner range. A header position gives a
        // negative index, and the end line gives an index equal to the inner count.
        return innerAdapter.getItem(position - headers.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached. Headers and the end line take every span, and item rows take one span each.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeader(position) || isEndLine(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every creation path, including the headers and the end line,
        // returns an ItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Mirrors registerAdapterDataObserver, so an observer is removed from the inner adapter
        // too.
        super.unregisterAdapterDataObserver(observer);
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Observers are also attached to the inner adapter, so change notifications it sends reach
        // the same observers.
        super.registerAdapterDataObserver(observer);
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(observer);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onItemAttached((ItemViewHolder) holder);
    }

    private boolean hasStaggeredParams(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    protected void setFullSpan(RecyclerView.ViewHolder holder, int position) {
        // Only header and end-line rows are forced to full span. Item rows keep the span the
        // layout manager gives them.
        if (isHeader(position) || isEndLine(position)) {
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }

    public void onItemAttached(ItemViewHolder itemViewHolder) {
        super.onViewAttachedToWindow(itemViewHolder);
        // The cast in setFullSpan needs StaggeredGridLayoutManager params, so other layout
        // managers skip it.
        if (hasStaggeredParams(itemViewHolder)) {
            // The layout position tells whether the attached row is a header or the end line.
            setFullSpan(itemViewHolder, itemViewHolder.getLayoutPosition());
        }
    }
}
