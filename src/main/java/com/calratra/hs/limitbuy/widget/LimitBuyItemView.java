/*
 * Renders one flash-sale list entry. bind stores the entity and a start-time string, then fills in
 * the image, price, red-packet label, the title with a shop-type icon, and the coupon and original
 * price. It then calls updateStatus, which sets the buy button, progress bar and sold-out badge
 * from the current time and the item's volume against its total amount. setPriceShow runs last
 * because it reads the already formatted price back out of tvOurPrice and resizes parts of it.
 * Tapping the root opens the detail screen with the item's ID and title.
 */
package com.calratra.hs.limitbuy.widget;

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
import com.calratra.hs.core_modle.receive.limitbuy.list.LimitBuyListItemEntity;
import com.calratra.hs.limitbuy.activity.LimitBuyDetailActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;

import unnamed.CenteredImageSpan;
import unnamed.DateFormatUtils;
import unnamed.ErrorLogger;
import unnamed.ImageLoader;
import unnamed.ViewLimitTimeBuyItemBinding;
import android.databinding.DataBindingUtil;

public class LimitBuyItemView extends LinearLayout {
    /**
     * Inflated once in the constructor; each bind call rewrites every view it touches, so one
     * instance can be rebound to different items.
     */
    private ViewLimitTimeBuyItemBinding binding;
    private LimitBuyListItemEntity item;
    /**
     * Parsed with DateFormatUtils.dateTimeFormat in updateStatus; a null or empty value counts as
     * start time 0, so the item is treated as already on sale.
     */
    private String startTime;

    public LimitBuyItemView(Context context) {
        this(context, null);
    }

    public LimitBuyItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitBuyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated layout root becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_limit_time_buy_item, this, true);
    }

    public void bind(final LimitBuyListItemEntity item, String startTime) {
        this.item = item;
        this.startTime = startTime;
        DecimalFormat df = new DecimalFormat("#0.00");
        // One fractional digit with at least one integer digit, e.g. 12.345 gives "12.3" and 0.5
        // gives "0.5".
        DecimalFormat df2 = new DecimalFormat("#0.0");
        ImageLoader.load(item.getPictUrl(), binding.ivSaleImg, R.drawable.ic_empty_square);
        // The price string must parse as a number, since Double.valueOf throws
        // NumberFormatException otherwise.
        binding.tvOurPrice.setText("¥ "+df2.format(Double.valueOf(item.getYouhuiPrice())));
        // The hot badge appears once volume reaches 10000 or more.
        binding.ivLimitTimeHot.setVisibility(item.getVolume() >= 10000 ? VISIBLE : GONE);
        // isEmpty is checked first so Double.valueOf never sees an empty string; a zero or
        // negative amount hides the label.
        if (!TextUtils.isEmpty(item.getHongbaoAmount()) && Double.valueOf(item.getHongbaoAmount()) > 0) {
            binding.tvRedPacket.setText(getContext().getResources().getString(R.string.reward) + item.getHongbaoAmount() + "元");
            binding.tvRedPacket.setVisibility(VISIBLE);
        } else {
            binding.tvRedPacket.setText("神秘红包");
            binding.tvRedPacket.setVisibility(GONE);
        }
        // Bold is applied in both branches, so it also holds when the label later becomes visible.
        binding.tvRedPacket.getPaint().setFakeBoldText(true);
        // "B" gets a 48x28 shop icon and "C" a 28x28 one, compared case-insensitively; any other
        // value or null gets the plain title.
        if (item.getUserType()!=null) {

            if ("B".equalsIgnoreCase(item.getUserType())) {
                setTitleWithIcon(item.getTitle(), "", binding.tvSaleName, R.drawable.ic_tianmao_shop, R.dimen.x48, R.dimen.x28);
            } else if ("C".equalsIgnoreCase(item.getUserType())) {
                setTitleWithIcon(item.getTitle(), "", binding.tvSaleName, R.drawable.ic_taobao_shop, R.dimen.x28, R.dimen.x28);
            } else
                binding.tvSaleName.setText(item.getTitle());
        }else{
            binding.tvSaleName.setText(item.getTitle());
        }
        // With a coupon amount, both the amount and the struck-through zkFinalPrice are shown.
        // With only couponInfo, that text is shown alone. Otherwise both views are hidden.
        if (!TextUtils.isEmpty(item.getCouponAmount())&&!"".equals(item.getCouponAmount())) {
            binding.tvOurCoupon.setText(item.getCouponAmount()+"元");
            binding.tvOtherPrice.setText("¥ "+df2.format(Double.valueOf(item.getZkFinalPrice())));
            binding.tvOtherPrice.setDel(true);
            binding.tvOtherPrice.setVisibility(VISIBLE);
            binding.tvOurCoupon.setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(item.getCouponInfo())){
            binding.tvOurCoupon.setText(item.getCouponInfo());
            binding.tvOurCoupon.setVisibility(VISIBLE);
            binding.tvOtherPrice.setVisibility(GONE);
        } else {
            binding.tvOtherPrice.setVisibility(GONE);
            binding.tvOurCoupon.setVisibility(GONE);

        }
        // Must run after item and startTime are assigned, because it reads both fields.
        updateStatus();
        // A new listener is set on each bind and captures the current item, so a reused view opens
        // the right product.
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LimitBuyDetailActivity.start(getContext(), item.getItemID(),item.getTitle());
            }
        });
        // Must follow the setText on tvOurPrice. For "¥ 12.3" the spans cover ".3" (index 4 to 6)
        // and "¥ " (0 to 2), leaving "12" at the normal size.
        setPriceShow(binding.tvOurPrice);
    }

    private void updateStatus() {
        long startTimeValue = 0;
        try {
            if (!TextUtils.isEmpty(startTime)) {
                // A ParseException here skips every update below, so the views keep the state from
                // the previous bind.
                startTimeValue = DateFormatUtils.dateTimeFormat
                        .parse(startTime).getTime();
            }
            // Before the start time, the button is disabled and the second progress layer is
            // filled to 100.
            if (new Date().getTime() < startTimeValue) {
                binding.tvToBuy.setEnabled(false);
                binding.tvToBuy.setText("未开始");
                binding.tvHasBuyNum.setText("即将开抢");
                binding.progressBar.setSecondProgress(100);
                binding.ivSaleFinish.setVisibility(GONE);
            } else {
                binding.progressBar.setSecondProgress(0);
                // Truncated percentage, e.g. 37 of 50 gives 74. With a total of 0 and a positive
                // volume, the float division is Infinity, which casts to Integer.MAX_VALUE and is
                // then clamped to 99.
                int progress = (int) (item.getVolume() / (item.getTotalAmount() * 1.0f) * 100);
                if (progress > 100)
                    progress = 99;
                binding.progressBar.animateProgress(progress);
                binding.tvHasBuyNum.setText("已抢" + progress + "%");
                // Sold out is shown only when volume exactly equals total amount.
                if (item.getVolume() == item.getTotalAmount()) {
                    binding.tvToBuy.setEnabled(false);
                    binding.tvToBuy.setText("已售罄");
                    binding.ivSaleFinish.setVisibility(VISIBLE);
                } else {
                    binding.ivSaleFinish.setVisibility(GONE);
                    binding.tvToBuy.setEnabled(true);
                    binding.tvToBuy.setText("去抢购");
                }
            }
        } catch (ParseException e) {
            ErrorLogger.log(e);
        }
    }


    /**
     * width and height are dimension resource IDs, converted to pixels for the icon bounds.
     */
    private void setTitleWithIcon(String title, String label, TextView tvLabel, final int iconId, int width, int height) {
        final String tag = "  ";
        // Two leading spaces: the first is covered by the icon span and the second keeps a gap
        // before label and title.
        SpannableString ss = new SpannableString(tag + label + title);
        Drawable d = getResources().getDrawable(iconId);
        d.setBounds(0, 0, getResources().getDimensionPixelOffset(width), getResources().getDimensionPixelOffset(height));
        // the icon replaces the first leading space
        ss.setSpan(new CenteredImageSpan(d, 2), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLabel.setText(ss);
    }

    /**
     * Text without "." is left untouched; the 0-to-2 span assumes the two-character "¥ " prefix
     * set in bind.
     */
    private void setPriceShow(TextView tv){
       String text = tv.getText().toString();
        if (text.contains(".")){
            int start = text.indexOf(".");
            int end = text.length();
            SpannableString spannableString = new SpannableString(text);
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x26));
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x26));
            spannableString.setSpan(absoluteSizeSpan1,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(absoluteSizeSpan2,0,2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        }
    }
}
