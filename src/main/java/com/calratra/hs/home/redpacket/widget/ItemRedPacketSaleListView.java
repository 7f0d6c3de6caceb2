package com.calratra.hs.home.redpacket.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.pdd.saledetail.PddSaleDetailActivity;
import com.calratra.hs.saledetail.SaleDetailActivity;

import java.text.DecimalFormat;

import unnamed.DataBindingUtil;
import unnamed.ImageLoader;
import unnamed.SaleSpecialRedPacketItemBinding;

/**
 * Row view for "sale_list" items. The layout is inflated into this LinearLayout itself.
 */
public class ItemRedPacketSaleListView extends LinearLayout {

    private SaleSpecialRedPacketItemBinding binding;

    public ItemRedPacketSaleListView(Context context) {
        this(context, null);
    }

    public ItemRedPacketSaleListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the binding is always inflated exactly once.
     */
    public ItemRedPacketSaleListView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), R.layout.item_sale_special_red_packet,
                        this, true);
    }

    public void setData(final HomeListItemEntity item) {
        ImageLoader.load(item.getPictUrl(), binding.c, R.drawable.ic_empty_square);
        binding.f.setText(Html.fromHtml(item.getTitle()));
        // Prices show one decimal. "8" gives "8.0" and "12.34" gives "12.3".
        DecimalFormat format = new DecimalFormat("#0.0");
        binding.e.setText(format.format(Double.valueOf(item.getYouhuiPrice())));
        // Visibility is set in both branches because recycled rows keep the previous item's state.
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            binding.d.setText("¥ " + format.format(Double.valueOf(item.getZkFinalPrice())));
            binding.d.setDel(true);
            binding.d.setVisibility(VISIBLE);
        } else {
            binding.d.setVisibility(GONE);
        }

        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // User type "P" opens PddSaleDetailActivity. Every other value, including null,
                // opens SaleDetailActivity.
                if ("P".equals(item.getUserType())) {
                    PddSaleDetailActivity
                            .launchWithRedPacketFlag(getContext(), item.getId(), item.getTitle(),
                                    true);
                } else {
                    SaleDetailActivity.start(getContext(), item.getId(), item.getTitle(), true);
                }
            }
        });
    }
}
