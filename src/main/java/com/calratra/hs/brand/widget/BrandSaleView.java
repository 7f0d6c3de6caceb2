/*
 * Draws one brand card: a thin gray spacer above a white brand sale layout. setData wires the shop
 * image, title and detail image to open the shop detail screen. It then rebuilds up to three
 * product tiles, each with reward, coupon and price text, placed left, center and right. Each tile
 * opens the sale detail screen for its product. setPriceShow restyles each tile's first price so
 * the part from the decimal point and the currency prefix get their own text sizes.
 */
package com.calratra.hs.brand.widget;

import android.content.Context;
import android.graphics.Color;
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

import android.databinding.DataBindingUtil;
import unnamed.BrandSaleBinding;
import unnamed.ImageLoader;
import unnamed.ShopShowViewBinding;

public class BrandSaleView extends LinearLayout {

    private BrandSaleBinding binding;

    public BrandSaleView(Context context) {
        this(context, null);
    }

    public BrandSaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandSaleView(Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Adds a spacer x16 high in gray_f5, then the inflated layout with a white background, stacked
     * vertically.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.x16)));
        view.setBackgroundColor(getResources().getColor(R.color.gray_f5));
        addView(view);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_brand_sale, null, false);
        binding.getRoot().setBackgroundColor(Color.WHITE);
        addView(binding.getRoot());
    }

    /**
     * Runs on each bind of a recycled card; the listeners are replaced, and productLayout is
     * emptied before new tiles are added so they do not accumulate.
     */
    public void setData(final BrandListItemEntity entity) {
        OnClickListener onClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                ShopDetailActivity.start(getContext(), entity.getId());
            }
        };
        binding.shopLayout.setOnClickListener(onClickListener);
        binding.pictImage.setOnClickListener(onClickListener);
        binding.shopTitleText.setOnClickListener(onClickListener);
        binding.titleLayout.setOnClickListener(onClickListener);
        binding.detailImage.setOnClickListener(onClickListener);
        ImageLoader.load(entity.getPictUrl(), binding.pictImage, R.drawable.ic_empty_square);
        ImageLoader.load(entity.getDetailPictUrl(), binding.detailImage, R.drawable.ic_empty_home_ad);
        binding.shopTitleText.setText(entity.getShopTitle());
        final List<ProductsEntity> products = entity.getProducts();
        binding.productLayout.removeAllViews();
        // "0.00" always shows two decimals (3.5 becomes "3.50"), while "0.0" shows one (9.96
        // becomes "10.0").
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        DecimalFormat decimalFormatOne = new DecimalFormat("0.0");
        // Caps the number of tiles at three; with five products, only the first three are shown.
        for (int i = 0; i < (products.size() > 3 ? 3 : products.size()); i++) {
            ShopShowViewBinding shopShowViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_shop_show_view, null, false);
            ImageLoader.load(products.get(i).getPictUrl(), shopShowViewBinding.shopSaleImage, R.drawable.ic_empty_square);
            // The hot badge depends on the shop's volume and not the product's, so all tiles share
            // it once volume exceeds 10000.
            shopShowViewBinding.shopSaleHotImage.setVisibility(entity.getVolume() > 10000 ? View.VISIBLE : View.GONE);
            // The reward is shown only for a non-empty amount above zero; "3.5" becomes the reward
            // label followed by "3.50元".
            if (!TextUtils.isEmpty(products.get(i).getHongbaoAmount()) && Double.valueOf(products.get(i).getHongbaoAmount()) > 0) {
                shopShowViewBinding.nowPriceText.setText(getContext().getResources().getString(R.string.reward) + decimalFormat.format(Float.valueOf(products.get(i).getHongbaoAmount())) + "元");
                shopShowViewBinding.nowPriceText.setVisibility(VISIBLE);
            } else {
                // The text is set, but the view is hidden on this path.
                shopShowViewBinding.nowPriceText.setText("神秘红包");
                shopShowViewBinding.nowPriceText.setVisibility(View.GONE);
            }

            // With a coupon amount, the first price is the youhui price and the second is the zk
            // final price. The second price gets setDel(true) in the finally block whether or not
            // parsing succeeded.
            if (products.get(i).getCouponAmount() != null && !TextUtils.isEmpty(products.get(i).getCouponAmount())) {
                shopShowViewBinding.youhuiCouponText.setText(products.get(i).getCouponAmount() + "元券");
                shopShowViewBinding.youhuiCouponText.setVisibility(View.VISIBLE);
                try {
                    shopShowViewBinding.prePriceText.setText("¥ " + decimalFormatOne.format(Float.valueOf(products.get(i).getYouhuiPrice())));
                    shopShowViewBinding.prePrice2Text.setText("¥ " + decimalFormatOne.format(Float.valueOf(products.get(i).getZkFinalPrice())));
                    shopShowViewBinding.prePrice2Text.setVisibility(View.VISIBLE);
                } catch (NumberFormatException e) {
                    shopShowViewBinding.prePriceText.setText("¥ 0.00");
                    shopShowViewBinding.prePrice2Text.setText("¥ 0.00");
                } finally {
                    shopShowViewBinding.prePrice2Text.setDel(true);
                }
            } else {
                // Without a coupon amount, only the zk final price is shown, and the finally block
                // hides the second price even if parsing failed.
                try {
                    shopShowViewBinding.prePriceText.setText("¥ " + decimalFormatOne.format(Float.valueOf(products.get(i).getZkFinalPrice())));
                } catch (NumberFormatException e) {
                    shopShowViewBinding.prePriceText.setText("¥ 0.00");
                } finally {
                    shopShowViewBinding.prePrice2Text.setVisibility(View.GONE);
                }
                // Non-empty coupon info shows the "满减" label in place of a coupon amount.
                if (products.get(i).getCouponInfo() != null && !TextUtils.isEmpty(products.get(i).getCouponInfo())) {
                    shopShowViewBinding.youhuiCouponText.setText("满减");
                    shopShowViewBinding.youhuiCouponText.setVisibility(View.VISIBLE);
                } else {
                    shopShowViewBinding.youhuiCouponText.setVisibility(View.GONE);
                }
            }
            // Copies the loop index into a final variable so the click listener opens the product
            // this tile was built for.
            final int index = i;
            shopShowViewBinding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaleDetailActivity.start(getContext(), products.get(index).getId(), products.get(index).getTitle());
                }
            });
            // Runs after the first price text is final, because setPriceShow restyles whatever
            // text is already there.
            setPriceShow(shopShowViewBinding.prePriceText);
            shopShowViewBinding.nowPriceText.getPaint().setFakeBoldText(true);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Tile 0 is aligned to the left edge, tile 1 is centered, and tile 2 is aligned to the
            // right edge, each through RelativeLayout rules.
            if (i == 0) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            } else if (i == 1) {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            } else if (i == 2) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            }
            shopShowViewBinding.getRoot().setLayoutParams(layoutParams);
            binding.productLayout.addView(shopShowViewBinding.getRoot());

        }
    }

    /**
     * Text without a '.' is left as it is. For "¥ 12.5", the '.' is at index 4, so indexes 4 to 6
     * get size x24 and the two-character "¥ " prefix (0 to 2) gets size x22.
     */
    private void setPriceShow(TextView textView) {
        String text = textView.getText().toString();
        if (text.contains(".")) {
            int i = text.indexOf(".");
            SpannableString spannableString = new SpannableString(text);
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x24));
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x22));
            spannableString.setSpan(absoluteSizeSpan1, i, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(absoluteSizeSpan2, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

        }
    }
}
