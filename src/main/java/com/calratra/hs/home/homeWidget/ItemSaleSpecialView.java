/*
 * Renders one product entry in a list. setData loads the picture and prefixes the title with a
 * platform icon chosen by user type. It then formats the sales count, current and struck-through
 * prices, reward and coupon, and sets a click handler that opens the matching detail screen.
 * setPriceShow runs last because it reads the price back from its TextView and resizes parts of
 * it. Numeric fields arrive as strings and are parsed with Double.valueOf or Float.valueOf, so
 * text that is not a number throws.
 */
package com.calratra.hs.home.homeWidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Html;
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
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.pdd.saledetail.PddSaleDetailActivity;
import com.calratra.hs.saledetail.SaleDetailActivity;

import java.text.DecimalFormat;

import unnamed.CenteredImageSpan;
import android.databinding.DataBindingUtil;
import unnamed.ImageLoader;
import unnamed.SaleSpecialItemBinding;

public class ItemSaleSpecialView extends LinearLayout {


    private SaleSpecialItemBinding binding;

    public ItemSaleSpecialView(Context context) {
        this(context, null);
    }

    public ItemSaleSpecialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSaleSpecialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_sale_special, this, true);
    }

    public void setData(HomeListItemEntity item) {
        ImageLoader.load(item.getPictUrl(), binding.saleImage,R.drawable.ic_empty_square);
        // The hot badge appears from a sales volume of 10000 upward.
        binding.hotImage.setVisibility(item.getVolume() >= 10000 ? VISIBLE : GONE);

        // User types "B", "C" and "P" match ignoring case, and "B" gets a wider icon (x38 against
        // x22). Any other type shows the title with no icon.
        if ("B".equalsIgnoreCase(item.getUserType())) {
            setTitleWithIcon(Html.fromHtml(item.getTitle()), "", binding.saleName, R.drawable.ic_tianmao_shop, R.dimen.x38, R.dimen.x22);
        } else if ("C".equalsIgnoreCase(item.getUserType())) {
            setTitleWithIcon(Html.fromHtml(item.getTitle()), "", binding.saleName, R.drawable.ic_taobao_shop, R.dimen.x22, R.dimen.x22);
        } else if ("P".equalsIgnoreCase(item.getUserType())) {
            setTitleWithIcon(Html.fromHtml(item.getTitle()), "", binding.saleName, R.drawable.ic_pdd_icon, R.dimen.x22, R.dimen.x22);
        } else {
            binding.saleName.setText(Html.fromHtml(item.getTitle()));
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        DecimalFormat df1 = new DecimalFormat("#0.0");
        // At 10000 or more the volume is shown in units of 万 with one decimal. For example, 12345
        // becomes "1.2万人已买", while 850 prints as "850人已买".
        binding.buyPeopleNum.setText((item.getVolume() >= 10000 ? df1.format(item.getVolume() / 10000d) + "万" : item.getVolume()) + "人已买");
        // The price keeps one decimal, so "19.99" formats as "¥ 20.0".
        binding.ourPrice.setText("¥ " + df1.format(Double.valueOf(item.getYouhuiPrice())));
        // The zkFinalPrice line, marked with setDel(true), is shown only when a coupon amount
        // string is present.
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            binding.otherPrice.setText("¥ " + df1.format(Double.valueOf(item.getZkFinalPrice())));
            binding.otherPrice.setDel(true);
            binding.otherPrice.setVisibility(VISIBLE);
        } else {
            binding.otherPrice.setVisibility(GONE);
        }

        // The reward appears only when hongbaoAmount parses above zero, and it is formatted with
        // two decimals. Otherwise a placeholder text is set but kept GONE.
        if (!TextUtils.isEmpty(item.getHongbaoAmount()) && Float.valueOf(item.getHongbaoAmount()) > 0) {
            binding.redPacket.setText(getContext().getResources().getString(R.string.reward) + df.format(Double.valueOf(item.getHongbaoAmount())) + "元");
            binding.redPacket.setVisibility(VISIBLE);
        } else {
            binding.redPacket.setText("神秘红包");
            binding.redPacket.setVisibility(GONE);
        }
        binding.redPacket.getPaint().setFakeBoldText(true);

        // A coupon amount above zero is shown as that amount plus 元. A zero or missing amount
        // falls back to couponInfo, and the coupon block is hidden when both are empty.
        if (!TextUtils.isEmpty(item.getCouponAmount()) && Float.valueOf(item.getCouponAmount()) > 0) {
            binding.ourCoupon.setText(item.getCouponAmount() + "元");
            binding.ourCouponLayout.setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(item.getCouponInfo())) {
            binding.ourCoupon.setText(item.getCouponInfo());
            binding.ourCouponLayout.setVisibility(VISIBLE);
        } else {
            binding.ourCouponLayout.setVisibility(GONE);
        }

        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // "P" matches ignoring case, as the icon choice above does.
                if ("P".equalsIgnoreCase(item.getUserType())) {
                    PddSaleDetailActivity.launch(getContext(),item.getId(),item.getTitle());
                }else{
                    SaleDetailActivity.start(getContext(), item.getId(), item.getTitle());
                }

            }
        });
        // This must follow the price setText, since it restyles whatever text ourPrice holds at
        // this point.
        setPriceShow(binding.ourPrice);

    }


    //设置小数部分与前两个字符的字号
    private void setPriceShow(TextView textView) {
        String text = textView.getText().toString();
        // Prices without a dot keep a single size throughout.
        if (text.contains(".")) {
            int index = text.indexOf(".");
            SpannableString mSpannableString = new SpannableString(text);
            AbsoluteSizeSpan mAbsoluteSizeSpan1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x28));//第一个参数表示你要转换的字体大小
            AbsoluteSizeSpan mAbsoluteSizeSpan2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x28));
            // For "¥ 20.0" the dot is at index 3, so ".0" (3 to 6) and the leading "¥ " (0 to 2)
            // are set to x28. The digits "20" keep the TextView's own size.
            mSpannableString.setSpan(mAbsoluteSizeSpan1, index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableString.setSpan(mAbsoluteSizeSpan2, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(mSpannableString);
        }
    }

    private void setTitleWithIcon(Spanned specialTitle, String specialName, TextView tv, int res, int width, int height) {
        // The first of the two leading spaces is replaced by the icon span, and the second
        // separates the icon from the text. Concatenation keeps only the plain text of the
        // HTML-converted title. Every call here passes an empty specialName.
        SpannableString spanName = new SpannableString("  " + specialName + specialTitle);
        Drawable drawable = getResources().getDrawable(res);
        // width and height are dimension resource ids, resolved to pixels here to size the icon.
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(width), getResources().getDimensionPixelOffset(height));
        CenteredImageSpan span;
        span = new CenteredImageSpan(drawable, 2);
        spanName.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanName);
    }

}
