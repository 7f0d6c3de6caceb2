/*
 * Shows one sale item as a card: the constructor inflates the data-bound layout straight into this
 * view, and setData fills the picture, a title with a shop icon chosen by user type, both prices,
 * the reward and coupon labels, and a click target. setData can be called again to rebind the card
 * to another item. The two private helpers only restyle text that setData has already placed in a
 * TextView.
 */
package com.calratra.hs.mark.widget;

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
import com.calratra.hs.core_modle.receive.salefocuslist.SaleFocusListItemEntity;
import com.calratra.hs.pdd.saledetail.PddSaleDetailActivity;
import com.calratra.hs.saledetail.SaleDetailActivity;

import java.text.DecimalFormat;

import unnamed.CenteredImageSpan;
import unnamed.ImageLoader;
import unnamed.SaleMarkItemBinding;
import android.databinding.DataBindingUtil;

public class ItemSaleMarkView extends LinearLayout {
    private SaleMarkItemBinding binding;

    public ItemSaleMarkView(Context context) {
        this(context, null);
    }

    public ItemSaleMarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSaleMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        // With this view as parent and attachToRoot true, the layout becomes a child of this
        // LinearLayout, so no addView is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_sale_mark_view, this, true);
    }

    public void setData(final SaleFocusListItemEntity item) {
        ImageLoader.load(item.getPictUrl(), binding.saleImage, R.drawable.ic_empty_square);
        // The user type picks the shop icon in front of the title. Any other type shows the title
        // alone.
        if ("B".equalsIgnoreCase(item.getUserType())) {
            setIconText(item.getTitle(), "", binding.saleName, R.drawable.ic_tianmao_shop, R.dimen.x44, R.dimen.x28);

        } else if ("C".equalsIgnoreCase(item.getUserType())) {
            setIconText(item.getTitle(), "", binding.saleName, R.drawable.ic_taobao_shop, R.dimen.x28, R.dimen.x28);
        } else if ("P".equalsIgnoreCase(item.getUserType())) {
            setIconText(item.getTitle(), "", binding.saleName, R.drawable.ic_pdd_icon, R.dimen.x28, R.dimen.x28);
        } else {
            binding.saleName.setText(item.getTitle());
        }

        // df keeps two decimals and is used for the reward; df2 keeps one and is used for both
        // prices. A reward of "5" shows as 5.00, and a price of 12.34 as 12.3.
        DecimalFormat df = new DecimalFormat("#0.00");
        DecimalFormat df2 = new DecimalFormat("#0.0");
        binding.ourPrice.setText("¥ " + df2.format(Double.valueOf(item.getYouhuiPrice())));
        if (!TextUtils.isEmpty(item.getHongbaoAmount())) {

            binding.ourCoupon.setText(getContext().getResources().getString(R.string.reward) + df.format(Double.valueOf(item.getHongbaoAmount())) + "元");
            binding.ourCoupon.setVisibility(View.VISIBLE);
        } else {
            binding.ourCoupon.setText("神秘红包");
            binding.ourCoupon.setVisibility(View.GONE);
        }
        binding.ourCoupon.getPaint().setFakeBoldText(true);
        binding.otherPrice.setText("¥ " + df2.format(Double.valueOf(item.getZkFinalPrice())));
        binding.otherPrice.setDel(true);
        // The cases are checked in order. A coupon amount shows "<amount>元" together with the
        // original price. Otherwise, coupon info text is shown alone with the original price
        // hidden. With neither, both are hidden.
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            binding.redPacket.setText(item.getCouponAmount() + "元");
            binding.redPacket.setVisibility(VISIBLE);
            binding.otherPrice.setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(item.getCouponInfo())) {
            binding.redPacket.setText(item.getCouponInfo());
            binding.redPacket.setVisibility(VISIBLE);
            binding.otherPrice.setVisibility(GONE);
        } else {
            binding.redPacket.setVisibility(GONE);
            binding.otherPrice.setVisibility(GONE);
        }
        // Each call replaces the previous listener and captures the current item, so a rebound
        // card opens the new item. Only user type P opens the PDD detail screen; every other type
        // goes to SaleDetailActivity.
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("P".equalsIgnoreCase(item.getUserType())) {
                    PddSaleDetailActivity.launch(getContext(), item.getId(), item.getTitle());
                } else {
                    SaleDetailActivity.start(getContext(), item.getId(), item.getTitle());
                }
            }
        });
        // This must run after ourPrice has its text, because setPriceShow reads the text back from
        // the view.
        setPriceShow(binding.ourPrice);
    }

    /**
     * Trace for "¥ 12.3": the dot is at index 4, so ".3" and the leading "¥ " (indexes 0 and 1)
     * are set to the x28 size, while "12" keeps the view's own size. Text without a dot is left
     * unchanged.
     */
    private void setPriceShow(TextView priceTV) {
        String content = priceTV.getText().toString();
        if (content.contains(".")) {
            int dotIndex = content.indexOf(".");
            SpannableString spanableInfo = new SpannableString(content);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x28));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x28));
            spanableInfo.setSpan(sizeSpan2, dotIndex, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(sizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTV.setText(spanableInfo);
        }
    }
    private void setIconText(String itemTitle, String shopName, TextView textView, int iconId, int iconWidth, int iconHeight) {
        // The span over 0..1 replaces the first leading space with the icon, and the second space
        // stays as a gap before the title. With the empty shopName from setData, the text is two
        // spaces plus the title.
        SpannableString spannableString = new SpannableString("  " + shopName + itemTitle);
        Drawable drawable = getResources().getDrawable(iconId);
        drawable.setBounds(0, 0,
                getResources().getDimensionPixelOffset(iconWidth),
                getResources().getDimensionPixelOffset(iconHeight));

        CenteredImageSpan imageSpan = new CenteredImageSpan(drawable, 2);
        spannableString.setSpan(imageSpan,
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
