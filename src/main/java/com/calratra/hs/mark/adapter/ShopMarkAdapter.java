/*
 * A RecyclerView adapter for saved shops. It inflates a data-bound item layout for each row, fills
 * the name, description and image from a BrandListItemEntity, and opens ShopDetailActivity with
 * that shop's id when a row is tapped.
 */
package com.calratra.hs.mark.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.brand.BrandListItemEntity;
import com.calratra.hs.shopdetail.ShopDetailActivity;

import android.databinding.DataBindingUtil;
import unnamed.ImageLoader;
import unnamed.ShopMarkViewBinding;

public class ShopMarkAdapter extends StandardAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types go through the same item holder creation.
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent and without attaching, so its root gets no
        // layout params from the RecyclerView; the next line sets full width and wrapped height by
        // hand.
        ShopMarkViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shop_mark_view, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder keeps the binding, which bindItem reads back through getBinding.
        return new ItemViewHolder(binding);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        ShopMarkViewBinding binding = ((ShopMarkViewBinding) holder.getBinding());
        // Items must be BrandListItemEntity, or the cast throws ClassCastException.
        BrandListItemEntity item = ((BrandListItemEntity) getItem(position));
        // The rate is appended to the fixed prefix through string conversion, without any
        // formatting.
        binding.shopDescText.setText("最高领红包" + item.getMaxCommissionRate());
        binding.shopNameText.setText(item.getShopTitle());
        // ic_empty_square is passed as the fallback image for this load.
        ImageLoader.load(item.getPictUrl(), binding.shopImage, R.drawable.ic_empty_square);
        // A new listener replaces the old one on every bind, so a tap on a recycled row opens the
        // shop that is currently bound to it.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailActivity.start(holder.itemView.getContext(), item.getId());
            }
        });
    }
}
