/*
 * A RecyclerView adapter that shows each saved product as an ItemSaleMarkView built in code and
 * fills it from the entity at each position.
 */
package com.calratra.hs.mark.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.core_modle.receive.salefocuslist.SaleFocusListItemEntity;
import com.calratra.hs.mark.widget.ItemSaleMarkView;

public class SaleAdapter extends StandardAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type is created the same way, through onCreateItemViewHolder.
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ItemSaleMarkView itemSaleMarkView = new ItemSaleMarkView(parent.getContext());
        // The view is built without a parent, so it needs explicit params.
        itemSaleMarkView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(itemSaleMarkView);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        // The base binding runs first; the item at each position must be a
        // SaleFocusListItemEntity, or the cast below throws ClassCastException.
        super.bindItem(holder, position);
        ((ItemSaleMarkView) holder.itemView).setData(((SaleFocusListItemEntity) getItem(position)));
    }
}
