package com.calratra.hs.replacecashcard.mycard.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.mycard.MyCardListItemEntity;
import com.calratra.hs.pdd.saledetail.PddSaleDetailActivity;
import com.calratra.hs.saledetail.SaleDetailActivity;

import java.util.Date;

import unnamed.CenteredImageSpan;
import unnamed.DataBindingUtil;
import unnamed.DateFormatUtils;
import unnamed.ImageLoader;
import unnamed.MyReplaceCardBinding;
import unnamed.PurchaseJumpManager;
import unnamed.TaobaoBuyManager;

public class ItemMyReplaceCardView extends LinearLayout {
    private MyReplaceCardBinding binding;

    public ItemMyReplaceCardView(Context context) {
        this(context, null);
    }

    public ItemMyReplaceCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemMyReplaceCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.a(LayoutInflater.from(getContext()), R.layout.item_my_replace_card_view, this, true);
    }

    /**
     * Fills every view from the item and sets both click handlers, so a reused view never keeps
     * the previous item's state. The status must not be null, because a Java switch on a null
     * String throws NullPointerException.
     */
    public void setData(MyCardListItemEntity item) {
        //商品图片
        ImageLoader.load(item.getGoodsThumbnailUrl(), binding.saleImage, R.drawable.ic_empty_square);

        binding.deadlineTimeText.setText("有效期至" + DateFormatUtils.formatDate(new Date(item.getCouponEndTimeMillis()), DateFormatUtils.chineseDateFormat));
        final boolean waitUse = "待使用".equals(item.getStatus());
        binding.gotoUseText.setVisibility(waitUse ? VISIBLE : GONE);
        binding.voucherStatusText.setText(item.getStatus());
        //卡片状态，待使用、已使用、已失效
        switch (item.getStatus()) {
            case "待使用":
                binding.myCardStatusIcon.setImageResource(R.drawable.ic_my_card_wait_use);
                break;
            case "已使用":
                binding.myCardStatusIcon.setImageResource(R.drawable.ic_my_card_used);
                break;
            case "已失效":
                binding.myCardStatusIcon.setImageResource(R.drawable.ic_my_card_useless);
                break;
        }

        //平台：P 拼多多；B 条猫；C 淘宝
        final String shopType = item.getShopType();
        int shopIcon = -1;
        switch (shopType) {
            case "C":
                shopIcon = R.drawable.ic_my_card_tb;
                break;
            case "B":
                shopIcon = R.drawable.ic_my_card_tiaomao;
                break;
            case "P":
                shopIcon = R.drawable.ic_my_card_pdd;
                break;
        }

        SpannableString center = new SpannableString("  " + item.getGoodsName());
        // The image span covers only index 0, the first of the two leading spaces, so the icon
        // takes that slot and the second space separates it from the name. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        center.setSpan(new CenteredImageSpan(getContext(), shopIcon), 0, 1, 33);
        binding.goodsNameText.setText(center);

        SpannableString s = new SpannableString("¥" + item.getCouponDiscount());
        // Only the "¥" (index 0) gets the x30 size. In "¥5" the digits keep the view's own text
        // size.
        s.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30)), 0, 1, 33);
        binding.goodsPriceText.setText(s);

        // Cards that are not "待使用" stay clickable, but are drawn at half opacity.
        binding.d().setAlpha(waitUse ? 1f : 0.5f);
        binding.d().setOnClickListener(v -> {
            // equalsIgnoreCase also accepts "p", whereas the icon switch above matches only the
            // upper-case letters.
            if ("P".equalsIgnoreCase(shopType)) {
                PddSaleDetailActivity.launch(getContext(), item.getGoodsID(), item.getGoodsName());
            } else {
                SaleDetailActivity.start(getContext(), item.getGoodsID(), item.getGoodsName());
            }
        });

        binding.gotoUseText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the shop type when clicked, and passes the card id rather than the
                // goods id.
                if ("P".equalsIgnoreCase(item.getShopType())) {
                    PurchaseJumpManager.getInstance(getContext()).buyTaobao(item.getId());
                } else {
                    TaobaoBuyManager.getInstance(getContext()).buyByPromotion(item.getId());
                }
            }
        });
    }
}
