/*
 * Draws one order row from a TBOrderListItemEntity into a data-bound layout that is inflated once
 * in the constructor. Each setData call resets the text colours, the status icon and its
 * visibility, the title and the amounts. A recycled view therefore keeps none of these from an
 * earlier row.
 */
package com.calratra.hs.order.pddorder.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListItemEntity;

import android.databinding.DataBindingUtil;
import unnamed.CenteredImageSpan;
import unnamed.ImageLoader;
import unnamed.PddOrderBinding;

public class ItemPddOrderView extends FrameLayout {
    private PddOrderBinding binding;

    public ItemPddOrderView(Context context) {
        this(context, null);
    }

    public ItemPddOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the layout is inflated once per view.
     */
    public ItemPddOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindLayout();
    }

    private void bindLayout() {
        // attachToRoot is true, so the row layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_pdd_order_view, this, true);
    }

    public void setData(TBOrderListItemEntity entity) {
        // Rows with the "已失效" status grey out the name, price and red-packet text, and all other
        // statuses use the dark colour.
        if ("已失效".equals(entity.getOrderStatus())) {
            binding.goodsNameText.setTextColor(getResources().getColor(R.color.gray_9e9f));
            binding.priceText.setTextColor(getResources().getColor(R.color.gray_9e9f));
            binding.redPacketText.setTextColor(getResources().getColor(R.color.gray_9e9f));
        }else {
            binding.goodsNameText.setTextColor(getResources().getColor(R.color.black_23));
            binding.priceText.setTextColor(getResources().getColor(R.color.black_23));
            binding.redPacketText.setTextColor(getResources().getColor(R.color.black_23));
        }
        // The icon is made visible before the switch so that a view recycled from a row with an
        // unlisted status shows its icon again. Only the default case hides it.
        binding.statusIcon.setVisibility(VISIBLE);
        // A string switch needs a non-null status, and a null getOrderStatus() throws
        // NullPointerException here.
        switch (entity.getOrderStatus()){
            case "已支付":
                binding.statusIcon.setImageResource(R.drawable.ic_order_has_pay_2);
                break;
            case "已成团":
                binding.statusIcon.setImageResource(R.drawable.ic_order_has_group);
                break;
            case "已到账":
                binding.statusIcon.setImageResource(R.drawable.ic_order_has_get_money);
                break;
            case "已收货":
                binding.statusIcon.setImageResource(R.drawable.ic_order_has_get_sale);
                break;
            case "待支付":
                binding.statusIcon.setImageResource(R.drawable.ic_order_wait_pay);
                break;
            case "已失效":
                binding.statusIcon.setImageResource(R.drawable.ic_order_expired);
                break;
            case "已审核":
                binding.statusIcon.setImageResource(R.drawable.ic_order_has_check);
                break;
            default:
                binding.statusIcon.setVisibility(GONE);
                break;
        }
        // Only a null order type takes this plain-title path. An empty string falls to the else
        // branch, where it is not "P" and so also gets the plain title.
        if(entity.getOrderType()==null&& TextUtils.isEmpty(entity.getOrderType())){
            binding.goodsNameText.setText(entity.getAuctionTitle());
        }else {
            // The two leading spaces reserve room for the icon. The span replaces the first
            // character, and the second stays as a gap before the title.
            SpannableString spanString = new SpannableString("  "+entity.getAuctionTitle());
            // In this branch only type "P" gets the icon; other types show the plain title.
            if("P".equals(entity.getOrderType())){
                Drawable drawable = getResources().getDrawable(R.drawable.ic_pdd_icon);
                // An image span draws the drawable within its bounds, so the icon is sized to x28
                // by x28 here.
                drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.x28),
                        getResources().getDimensionPixelOffset(R.dimen.x28));
                CenteredImageSpan span = new CenteredImageSpan(drawable, 2);
                spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.goodsNameText.setText(spanString);
            }else {
                binding.goodsNameText.setText(entity.getAuctionTitle());
            }
        }
        ImageLoader.load(entity.getAuctionImage(),binding.goodsIcon,R.drawable.ic_empty_square);
        binding.actionNumText.setText(entity.getAuctionNum());
        // Amounts are prefixed with "¥ " and shown as returned by the entity, with no formatting
        // of decimals.
        binding.getRedPacketText.setText("¥ "+entity.getFeePrice());
        binding.redPacketText.setText("¥ "+entity.getHongbaoAmount());
        binding.priceText.setText("¥ "+entity.getPayPrice());
        binding.createTimeText.setText("创建时间："+entity.getCreateTime());
        binding.myRedPacketLayout.setVisibility(GONE);
        binding.getRedPacketLayout.setVisibility(GONE);
    }
}
