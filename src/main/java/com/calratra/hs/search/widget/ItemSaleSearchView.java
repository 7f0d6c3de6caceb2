/*
 * Fills one search result row from a SearchListItemEntity and opens a detail page when the row is
 * tapped. setData picks a shop badge from the user type, then formats the sales count, final
 * price, struck-through original price, red packet and coupon, and sets the click handler. It
 * finishes by calling setPriceShow, which restyles the price text that setData has just written,
 * so that call has to come after the price is set.
 */
package com.calratra.hs.search.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.search.SearchListItemEntity;
import com.calratra.hs.pdd.saledetail.PddSaleDetailActivity;
import com.calratra.hs.saledetail.SaleDetailActivity;

import java.text.DecimalFormat;

import unnamed.CenteredImageSpan;
import android.databinding.DataBindingUtil;
import unnamed.ImageLoader;
import unnamed.SaleSearchItemBinding;

public class ItemSaleSearchView extends LinearLayout {
    private SaleSearchItemBinding binding;

    public ItemSaleSearchView(Context context) {
        this(context, null);
    }

    public ItemSaleSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSaleSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        // The layout is inflated with attach set to true, so its root becomes a child of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_sale_search_view, this, true);
    }

    public void setData(SearchListItemEntity item) {
        // The hot marker and the shortened sales count use the same threshold of 10000.
        binding.hotImage.setVisibility(item.getVolume() >= 10000 ? View.VISIBLE : View.GONE);
        ImageLoader.load(item.getPictUrl(), binding.saleImage, R.drawable.ic_empty_square);
        // User type B, C or P, in either case, puts a badge drawable before the title. B gets a
        // wider badge (x44 by x28) than C and P (x28 square). Any other type shows the plain
        // title.
        if ("B".equalsIgnoreCase(item.getUserType()))
            setShopTag(item.getTitle(), "", binding.saleName, R.drawable.ic_tianmao_shop,R.dimen.x44,R.dimen.x28);
        else if ("C".equalsIgnoreCase(item.getUserType()))
            setShopTag(item.getTitle(), "", binding.saleName, R.drawable.ic_taobao_shop,R.dimen.x28,R.dimen.x28);
        else if ("P".equalsIgnoreCase(item.getUserType())) {
            setShopTag(item.getTitle(), "", binding.saleName, R.drawable.ic_pdd_icon,R.dimen.x28,R.dimen.x28);
        } else {
            binding.saleName.setText(item.getTitle());
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        DecimalFormat dfTxt = new DecimalFormat("#0.0");
        // Volumes of 10000 or more are shown in units of ten thousand with one decimal, followed
        // by the unit character; for example, 15300 gives 1.5. Lower volumes are printed as they
        // are.
        binding.saleNum.setText(new StringBuilder().append(" | ").append(item.getVolume() >= 10000 ? dfTxt.format(item.getVolume() / 10000.0) + "万" : item.getVolume()).append("人已买").toString());
        // Prices get one decimal after the currency sign and a space, so 12.34 is shown as "¥
        // 12.3".
        binding.ourPrice.setText("¥ " + dfTxt.format(Double.valueOf(item.getYouhuiPrice())));
        // The original price is shown, struck through, only when a coupon amount exists.
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            binding.otherPrice.setText("¥ " + dfTxt.format(Double.valueOf(item.getZkFinalPrice())));
            binding.otherPrice.setDel(true);
            binding.otherPrice.setVisibility(VISIBLE);
        }else{
            binding.otherPrice.setVisibility(GONE);
        }

        // The red packet label is shown only for a non-empty, non-zero amount, with two decimals;
        // 3.5 becomes 3.50, placed between the reward prefix and the currency suffix.
        if (!TextUtils.isEmpty(item.getHongbaoAmount()) && Double.valueOf(item.getHongbaoAmount()) != 0) {
            binding.redPacket.setText(getContext().getResources().getString(R.string.reward)+df.format(Double.valueOf(item.getHongbaoAmount()))+"元");
            binding.redPacket.setVisibility(View.VISIBLE);
        }else{
            binding.redPacket.setText("神秘红包");
            binding.redPacket.setVisibility(View.GONE);
        }
        binding.redPacket.getPaint().setFakeBoldText(true);
        // The coupon amount takes priority over the coupon info text. With neither, the coupon
        // badge is hidden.
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            binding.ourCoupon.setText(item.getCouponAmount() + "元");
            binding.ourCoupon.setVisibility(VISIBLE);
        }else if(!TextUtils.isEmpty(item.getCouponInfo())){
            binding.ourCoupon.setText(item.getCouponInfo());
            binding.ourCoupon.setVisibility(VISIBLE);
        }else {
            binding.ourCoupon.setVisibility(GONE);
        }
        binding.shopTitle.setText(item.getShopTitle());
        // Each setData replaces the row's click listener, so a recycled row opens the item it
        // shows now.
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores case, as the badge choice in setData does: "P" or "p" opens the PDD
                // detail page.
                if ("P".equalsIgnoreCase(item.getUserType())) {
                    PddSaleDetailActivity.launch(getContext(), item.getItemID(), item.getTitle());
                } else {
                    SaleDetailActivity.start(getContext(), item.getItemID(), item.getTitle());
                }
            }
         });
        setPriceShow(binding.ourPrice);
    }
    /**设置价格小数部分及货币符号的字号
     * */
    private void setPriceShow(TextView v) {
        // Only prices that contain a decimal point are restyled. One size span covers the point to
        // the end of the text and another covers the first two characters, the currency sign and
        // its space; for "¥ 12.3" that means ".3" and "¥ ". Both spans use the x28 dimension.
        String price = v.getText().toString();
        if (price.contains(".")) {
            int index = price.indexOf(".");
            SpannableString style = new SpannableString(price);
            AbsoluteSizeSpan big = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x28));
            AbsoluteSizeSpan small = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x28));
            style.setSpan(big, index, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(small, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            v.setText(style);
        }
    }
    /**
     * Two leading spaces come before shopTag and the title. The image span replaces the first
     * space with the badge, and the second space keeps the badge apart from the text. The badge
     * size comes from the given width and height dimension resources.
     */
    private void setShopTag(String text, String shopTag, final TextView shopTitle, int resid, int witdh, int height) {
        String txt = "  " + shopTag +text;
        SpannableString spanString = new SpannableString(txt);
        Drawable imageDrawable = getResources().getDrawable(resid);
        imageDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(witdh), getResources().getDimensionPixelOffset(height));
        CenteredImageSpan span = new CenteredImageSpan(imageDrawable, 2);
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shopTitle.setText(spanString);
    }
}
