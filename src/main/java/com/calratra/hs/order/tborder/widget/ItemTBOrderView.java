/*
 * Renders one order row. The view inflates its data-bound layout into itself when constructed, and
 * setData then copies a TBOrderListItemEntity into that binding. The order status picks the text
 * colour and the status badge. The order type picks an optional icon drawn in front of the title.
 * The other fields are written as prefixed text. Each call sets every colour and visibility it
 * touches, so a later call fully replaces an earlier call's look for those views.
 */
package com.calratra.hs.order.tborder.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListItemEntity;

import unnamed.CenteredImageSpan;
import unnamed.ImageLoader;
import unnamed.TaobaoOrderViewBinding;
import android.databinding.DataBindingUtil;

public class ItemTBOrderView extends FrameLayout {
    /**
     * Set by inflateBinding, which every constructor path reaches exactly once; setData relies on
     * it being non-null.
     */
    private TaobaoOrderViewBinding binding;

    /**
     * Chains through the two-argument constructor to the three-argument one, so inflation still
     * happens once.
     */
    public ItemTBOrderView(@NonNull Context context) {
        this(context, null);
    }

    public ItemTBOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTBOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21. This constructor does not
     * chain to the others, so it inflates the binding itself.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemTBOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateBinding();
    }

    private void inflateBinding() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout with no
        // separate addView call.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_taobao_order_view, this, true);
    }

    public void setData(TBOrderListItemEntity data) {
        // Putting the literal first makes this comparison false, not throwing, when the status is
        // null. The same status literal selects the expired badge below.
        if("订单失效".equals(data.getOrderStatus())) {
            binding.goodsNameText.setTextColor(getResources().getColor(R.color.gray_9e9f));
            binding.priceText.setTextColor(getResources().getColor(R.color.gray_9e9f));
            binding.redPacketText.setTextColor(getResources().getColor(R.color.gray_9e9f));
        } else {
            binding.goodsNameText.setTextColor(getResources().getColor(R.color.black_23));
            binding.priceText.setTextColor(getResources().getColor(R.color.black_23));
            binding.redPacketText.setTextColor(getResources().getColor(R.color.black_23));
        }
        // The can-get block is hidden on every call. The badge is made visible first, so only the
        // default case below has to hide it.
        binding.canGetRedPacketLayout.setVisibility(GONE);
        binding.statusImage.setVisibility(VISIBLE);
        // A String switch matches with equals, so the status must match one of the four literals
        // exactly; any other value hides the badge.
        switch (data.getOrderStatus()) {
            case "订单失效":
                binding.statusImage.setImageResource(R.drawable.ic_order_expired);
                break;
            case "订单付款":
                binding.statusImage.setImageResource(R.drawable.ic_order_has_pay);
                break;
            case "订单结算":
                binding.statusImage.setImageResource(R.drawable.ic_order_has_done);
                break;
            case "订单到账":
                binding.statusImage.setImageResource(R.drawable.ic_order_has_get_money);
                break;
            default:
                binding.statusImage.setVisibility(GONE);
                break;
        }
        // A null or empty order type shows the plain title with no icon.
        if (data.getOrderType() == null || TextUtils.isEmpty(data.getOrderType())) {
            binding.goodsNameText.setText(data.getAuctionTitle());
        } else {
            // The two leading spaces give the span something to replace. It covers index 0 to 1,
            // so the first space becomes the icon and the second stays as a gap before the title.
            SpannableString spannableString = new SpannableString("  " + data.getAuctionTitle());
            CenteredImageSpan span = null;
            if ("C".equals(data.getOrderType())) {
                // setBounds is required because an image span draws the drawable within its
                // bounds, and a freshly loaded drawable has empty bounds. Type C uses a square x28
                // by x28 icon.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_taobao_shop);
                drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.x28),
                        getResources().getDimensionPixelOffset(R.dimen.x28));
                span = new CenteredImageSpan(drawable, 2);
            } else if ("B".equals(data.getOrderType())) {
                // Type B uses a wider icon, x48 wide by x28 high.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_tianmao_shop);
                drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.x48),
                        getResources().getDimensionPixelOffset(R.dimen.x28));
                span = new CenteredImageSpan(drawable, 2);
            }
            spannableString.setSpan(span,0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.goodsNameText.setText(spannableString);
        }
        ImageLoader.load(data.getAuctionImage(), binding.goodsIconImage, R.drawable.ic_empty_square);
        // Values are joined by string concatenation with their fixed prefixes, so the prices are
        // shown exactly as the entity returns them, with no number formatting here.
        binding.shopText.setText("所属店铺：" + data.getShopTitle());
        binding.feePriceText.setText("¥ " + data.getFeePrice());
        binding.redPacketText.setText("¥ " + data.getHongbaoAmount());
        binding.priceText.setText("¥ " + data.getPayPrice());
        binding.createTimeText.setText("创建时间：" + data.getCreateTime());
        // Like the can-get block above, this layout is hidden on every call.
        binding.myRedPacketLayout.setVisibility(GONE);
    }
}
