package com.calratra.hs.home.homeWidget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.brand.BrandListItemEntity;
import com.calratra.hs.core_modle.receive.config.ProductsEntity;
import com.calratra.hs.saledetail.SaleDetailActivity;
import com.calratra.hs.shopdetail.ShopDetailActivity;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.DataBindingUtil;
import unnamed.ImageLoader;
import unnamed.ShopShowViewBinding;
import unnamed.BrandSaleBinding;

public class ShopSaleView extends LinearLayout {
    private BrandSaleBinding binding;

    public ShopSaleView(Context context) {
        this(context, null);
    }

    public ShopSaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopSaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_brand_sale, this, true);
    }

    /**
     * Shows one shop with at most three of its products. It must run after the binding is
     * inflated.
     */
    public void setData(BrandListItemEntity homeShopsEntity) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailActivity.start(getContext(), homeShopsEntity.getId());
            }
        };
        // One listener on the shop parts opens the shop detail for this shop's id.
        binding.layoutShopInfo.setOnClickListener(listener);
        binding.ivShopLogo.setOnClickListener(listener);
        binding.tvShopTitle.setOnClickListener(listener);
        binding.tvMaxReward.setOnClickListener(listener);
        binding.ivShopDetail.setOnClickListener(listener);
        ImageLoader.load(homeShopsEntity.getPictUrl(), binding.ivShopLogo, R.drawable.ic_empty_square);
        ImageLoader.load(homeShopsEntity.getDetailPictUrl(), binding.ivShopDetail, R.drawable.ic_empty_home_ad);
        binding.tvShopTitle.setText(homeShopsEntity.getShopTitle());
        binding.tvMaxReward.setText("最高领红包" + homeShopsEntity.getMaxCommissionRate());
        final List<ProductsEntity> products = homeShopsEntity.getProducts();
        // Clears the old product views first, so repeated calls replace the products instead of
        // adding more.
        binding.layoutProducts.removeAllViews();
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormat df1 = new DecimalFormat("0.0");
        // At most three products are shown, so i is only ever 0, 1 or 2 in the placement below.
        for (int i = 0; i < (products.size() > 3 ? 3 : products.size()); i++) {
            // Inflated without a parent, so layout params are set by hand before the view is
            // added.
            ShopShowViewBinding showViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_shop_show_view, null, false);
            ImageLoader.load(products.get(i).getPictUrl(), showViewBinding.ivProductPic, R.drawable.ic_empty_square);
            // The hot sale badge uses the shop's volume, not the product's, so all products show
            // it or none do.
            showViewBinding.ivHotSale.setVisibility(homeShopsEntity.getVolume() > 10000 ? VISIBLE : GONE);
            // The reward tag shows only when the red packet amount is present and above zero. It
            // is formatted with two decimals, so "3.5" becomes "3.50".
            if (!TextUtils.isEmpty(products.get(i).getHongbaoAmount()) && Double.valueOf(products.get(i).getHongbaoAmount()) > 0) {
                showViewBinding.tvReward.setText(getContext().getResources().getString(R.string.reward) + df.format(Float.valueOf(products.get(i).getHongbaoAmount())) + "元");
                showViewBinding.tvReward.setVisibility(VISIBLE);
            } else {
                showViewBinding.tvReward.setText("神秘红包");
                showViewBinding.tvReward.setVisibility(GONE);
            }
            // With a coupon amount, the price shows the discounted price and the struck-through
            // final price. Both use one decimal, so "19.9" becomes "¥ 19.9".
            if ((null != products.get(i).getCouponAmount()) && !TextUtils.isEmpty(products.get(i).getCouponAmount())) {
                showViewBinding.tvCoupon.setText(products.get(i).getCouponAmount() + "元券");
                showViewBinding.tvCoupon.setVisibility(VISIBLE);
                try {
                    showViewBinding.tvPrice.setText("¥ " + df1.format(Float.valueOf(products.get(i).getYouhuiPrice())));
                    showViewBinding.tvOriginalPrice.setText("¥ " + df1.format(Float.valueOf(products.get(i).getZkFinalPrice())));
                    showViewBinding.tvOriginalPrice.setVisibility(VISIBLE);
                } catch (NumberFormatException e) {
                    showViewBinding.tvPrice.setText("¥ 0.00");
                    showViewBinding.tvOriginalPrice.setText("¥ 0.00");
                } finally {
                    // The strike-through is applied even when parsing fails.
                    showViewBinding.tvOriginalPrice.setDel(true);
                }
            } else {
                try {
                    showViewBinding.tvPrice.setText("¥ " + df1.format(Float.valueOf(products.get(i).getZkFinalPrice())));
                } catch (NumberFormatException e) {
                    showViewBinding.tvPrice.setText("¥ 0.00");
                } finally {
                    showViewBinding.tvOriginalPrice.setVisibility(GONE);
                }
                // Without a coupon amount, any coupon info shows a generic "满减" tag.
                if ((null != products.get(i).getCouponInfo()) && !TextUtils.isEmpty(products.get(i).getCouponInfo()) ) {
                    showViewBinding.tvCoupon.setText("满减");
                    showViewBinding.tvCoupon.setVisibility(VISIBLE);
                } else {
                    showViewBinding.tvCoupon.setVisibility(GONE);
                }
            }
            // Copies i into a final local so the click listener opens the product at this
            // position.
            final int pos = i;
            showViewBinding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaleDetailActivity.start(getContext(), products.get(pos).getId(),products.get(pos).getTitle());
                }
            });
            // Must come after the price text is set, because it restyles the text already in the
            // view.
            setPriceShow(showViewBinding.tvPrice);
            showViewBinding.tvReward.getPaint().setFakeBoldText(true);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams.WRAP_CONTENT), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Places the three products at the left, centre and right of the row.
            if (i == 0) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            } else if (i == 1) {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            } else if (i == 2) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            }
            showViewBinding.getRoot().setLayoutParams(layoutParams);
            binding.layoutProducts.addView(showViewBinding.getRoot());
        }

    }

    /**
     * Resizes parts of a price string only when it has a decimal point. For "¥ 19.9" the dot is at
     * index 4: ".9" gets the x24 size, and the first two characters "¥ " get x22. It assumes the
     * text starts with a two-character currency prefix.
     */
    private void setPriceShow(TextView price) {
        String finalPrice = price.getText().toString();
        if (finalPrice.contains(".")) {
            int index = finalPrice.indexOf(".");
            SpannableString spannableString = new SpannableString(finalPrice);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x24));
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x22));
            spannableString.setSpan(sizeSpan, index, finalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan1, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setText(spannableString);
        }
    }
}
