/*
 * A strip of limited-time products. setData clears the container and inflates one item per
 * product. Each item gets its image, a hot badge, a red-packet label, coupon and price texts, a
 * progress bar and a click that opens LimitTimeBuyActivity. A thin divider goes between
 * neighbouring items. setPriceShow and setYuan then resize parts of the price and coupon texts
 * with AbsoluteSizeSpan.
 */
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.config.QgProductsEntity;
import com.calratra.hs.limitbuy.activity.LimitTimeBuyActivity;

import java.text.DecimalFormat;
import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.ImageLoader;
import unnamed.ViewLimitBuyBinding;
import unnamed.ViewLimitBuyItemBinding;

public class LimitBuyView extends LinearLayout {
    private ViewLimitBuyBinding binding;

    public LimitBuyView(Context context) {
        this(context,null);
    }

    public LimitBuyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LimitBuyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_limit_buy, this, true);
    }

    public void setData(List<QgProductsEntity> data){
        // Clearing first makes a repeated call replace the items. An empty list leaves the
        // container empty.
        binding.scrollView.removeAllViews();
        // "0.00" turns 3.5 into "3.50", and "0.0" turns 12.34 into "12.3". DecimalFormat rounds
        // HALF_EVEN by default.
        DecimalFormat df = new DecimalFormat("0.00");//保留两位小数
        DecimalFormat df1 = new DecimalFormat("0.0");//保留一位小数
        for (int i = 0; i< data.size(); i++) {
            QgProductsEntity product = data.get(i);
            // This local binding hides the field, which is used below as this.binding.
            ViewLimitBuyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_limit_buy_item, null, false);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(getResources().getDimensionPixelOffset(R.dimen.x28), 0, getResources().getDimensionPixelOffset(R.dimen.x28), 0);
            binding.getRoot().setLayoutParams(params);
            ImageLoader.load(product.getPictUrl(),binding.ivLimitBuy);
            // A sales volume of 10000 or more shows the hot badge.
            binding.ivLimitTimeHot.setVisibility(product.getVolume()>= 10000 ? View.VISIBLE : View.GONE);

            // 更新 显示的红包金额
            if (!TextUtils.isEmpty(product.getHongbaoAmount()) && Double.valueOf(product.getHongbaoAmount()) > 0) {
                // For example, an amount of "5" becomes the reward string plus "5.00元". A
                // non-numeric string throws a NumberFormatException.
                binding.tvNowPrice.setText(getContext().getResources().getString(R.string.reward)+df.format(Float.valueOf(product.getHongbaoAmount()))+"元");
                binding.tvNowPrice.setVisibility(View.VISIBLE);
            }else{
                binding.tvNowPrice.setText("神秘红包");
                binding.tvNowPrice.setVisibility(View.GONE);
            }
            // 更新 显示的优惠券金额
            if (!TextUtils.isEmpty(product.getCouponAmount()) && !"".equals(product.getCouponAmount())) {
                // Math.round turns "9.6" into 10, so the label reads "10元".
                binding.tvLimitTimeCouponPrice.setText(Math.round(Float.valueOf(product.getCouponAmount()))+"元");
                this.setYuan(binding.tvLimitTimeCouponPrice);
                // With a coupon, the coupon price is the main price and the discount price is
                // shown beside it.
                binding.llLimitTimeCoupon.setVisibility(View.VISIBLE);
                //显示的优惠价
                binding.tvPrePrice.setText("¥ "+df1.format(Float.valueOf(product.getYouhuiPrice())));
                //折扣价
                binding.tvPrePrice1.setText("¥ "+df1.format(Float.valueOf(product.getZkFinalPrice())));
                binding.tvPrePrice1.setDel(true);
                binding.tvPrePrice1.setVisibility(View.VISIBLE);
            }else{
                binding.tvPrePrice1.setVisibility(View.GONE);
                //显示的优惠价
                binding.tvPrePrice.setText("¥ "+df1.format(Float.valueOf(product.getZkFinalPrice())));
                // With no coupon amount but some coupon text, the badge shows "满减" instead of a
                // number.
                if(product.getCouponInfo() != null && !TextUtils.isEmpty(product.getCouponInfo())){
                    binding.tvLimitTimeCouponPrice.setText("满减");
                    binding.llLimitTimeCoupon.setVisibility(View.VISIBLE);
                }else{
                    binding.llLimitTimeCoupon.setVisibility(View.GONE);
                }
            }
            //真实百分比
            int realPercent = (int) (Float.valueOf(product.getVolume())/Float.valueOf(product.getTotalAmount())*100);
            // The value is volume divided by total, times 100, truncated. For example, 350 out of
            // 500 gives 70. A total of 0 gives Infinity or NaN, which the int cast turns into
            // Integer.MAX_VALUE, later capped to 99, or into 0.
            int percent = realPercent;
            // Values above 100 show as 99, so 120 becomes 99. Exactly 100 stays 100.
            if(realPercent > 100){
                percent = 99;    //超过100%显示99%
            }
            // 更新进度条
            binding.progressBar.setText("已抢"+percent+"%");
            binding.progressBar.setProgress(percent);
            // This must run after tvPrePrice has its final text, because it reads that text back.
            setPriceShow(binding.tvPrePrice);
            binding.tvNowPrice.getPaint().setFakeBoldText(true);
            this.binding.scrollView.addView(binding.getRoot());
            binding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LimitTimeBuyActivity.start(getContext());
                }
            });

            // Adds a divider after every item except the last: a line x2 wide, as tall as the
            // parent, gray, with an x36 bottom margin.
            if(i != (data.size() -1)){
                View line = new View(getContext());
                LayoutParams params2 = new LayoutParams(getContext().getResources().getDimensionPixelOffset(R.dimen.x2), LayoutParams.MATCH_PARENT);
                params2.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.x36));
                line.setLayoutParams(params2);
                line.setBackgroundColor(getResources().getColor(R.color.gray_f5));
                this.binding.scrollView.addView(line);
            }

        }
    }

    /**
     * 小数点不同大小字体
     */
    private void setPriceShow(TextView textView){
        // For "¥ 12.3", the '.' is at index 4, so ".3" gets size x26 and the first two characters
        // "¥ " get size x24. Text without a '.' is left unchanged.
        String priceStr = textView.getText().toString();
        if(priceStr.contains(".")){
            int index = priceStr.indexOf(".");
            SpannableString spannableString = new SpannableString(priceStr);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x26)); //小数点及之后部分

            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x24)); //¥ 符号部分

            spannableString.setSpan(span1,index,priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span2,0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * 设置 元 字样
     */
    private void setYuan(TextView textView){
        // It is called right after "元" is appended, so the last character, shrunk to x16, is that
        // unit.
        String origin = textView.getText().toString();
        SpannableString spannableString = new SpannableString(origin);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x16)); //元
        spannableString.setSpan(span2,origin.length() -1,origin.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
