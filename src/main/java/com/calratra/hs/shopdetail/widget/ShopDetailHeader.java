/*
 * Shop header view for the shop detail list. It inflates its layout into itself and, in setData,
 * fills in the shop name with a type badge, the shop and detail pictures, the red-packet line and
 * the follow mark. Tapping the mark opens the login screen when nobody is logged in. Otherwise it
 * sends an add or remove request and, on success, flips the entity's focus flag and the mark icon
 * to match.
 */
package com.calratra.hs.shopdetail.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.shopdetail.ShopDetailEntity;

import unnamed.ApiClient;
import unnamed.CenteredImageSpan;
import android.databinding.DataBindingUtil;
import unnamed.ImageLoader;
import unnamed.LoginManager;
import unnamed.Messenger;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import unnamed.ShopDetailHeadViewBinding;

public class ShopDetailHeader extends LinearLayout {
    private ShopDetailHeadViewBinding binding;

    public ShopDetailHeader(Context context) {
        this(context, null);
    }

    public ShopDetailHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopDetailHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.shop_detail_head_view, this, true);
    }

    public void setData(final ShopDetailEntity entity) {
        // Types "B" and "C" each get their own badge and badge size (x56 by x34, and x34 square);
        // any other type leaves the name view's text unset.
        if ("B".equalsIgnoreCase(entity.getShopType())) {
            setBadgedTitle(entity.getShopTitle(), "", binding.tvShopName, R.drawable.ic_tianmao_shop, R.dimen.x56, R.dimen.x34);
        } else if ("C".equalsIgnoreCase(entity.getShopType())) {
            setBadgedTitle(entity.getShopTitle(), "", binding.tvShopName, R.drawable.ic_taobao_shop, R.dimen.x34, R.dimen.x34);
        }

        ImageLoader.load(entity.getPictUrl(), binding.ivShopImg, R.drawable.ic_empty_square);
        if (null != entity.getDetailPictUrl() && !TextUtils.isEmpty(entity.getDetailPictUrl())) {
            ImageLoader.load(entity.getDetailPictUrl(), binding.ivImgDetail, R.drawable.ic_default_sale);
        } else {
            // 缺少详情图片时显示商品主图
            ImageLoader.load(entity.getPictUrl(), binding.ivImgDetail, R.drawable.ic_default_sale);
        }
        // The rate is appended to the label as returned, with no formatting.
        binding.tvRedPacket.setText("最高领红包" + entity.getMaxCommissionRate());
        binding.getRoot().setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The icon follows the entity's current focus flag and is set again after each successful
        // toggle.
        binding.ivShopMark.setImageResource(entity.isFocus() ? R.drawable.ic_shop_has_mark : R.drawable.ic_shop_list_mark);
        binding.ivShopMark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin opens the login screen and returns false when nobody is logged in, so
                // no request is sent.
                if (checkLogin()) {
                    // The operation is chosen from the flag before the request; the flag itself
                    // only changes once the server reports success.
                    final String opt = entity.isFocus() ? "remove" : "add";
                    Messenger.getInstance(getContext()).setLoading(true);
                    // The callback runs on the UI thread executor. The cast below requires the
                    // header's context to be a BKBaseActivity, as it is when ShopDetailActivity
                    // creates the header.
                    ApiClient.getInstance(getContext()).focusShop(opt, entity.getItemId()).subscribe(new ResultSubscriber<SimpleResult, Object>() {
                        @Override
                        public Object onSuccess(SimpleResult result) {
                            // The loading state is cleared before the result is checked, so it
                            // ends on success and failure alike.
                            Messenger.getInstance(getContext()).setLoading(false);
                            if (result.isSucceed()) {
                                entity.setFocus(!entity.isFocus());
                                binding.ivShopMark.setImageResource(entity.isFocus() ? R.drawable.ic_shop_has_mark : R.drawable.ic_shop_list_mark);
                                ((BKBaseActivity) getContext()).showToast(entity.isFocus() ? "收藏成功" : "取消收藏成功");
                            } else {
                                Messenger.getInstance(getContext()).showToast(result.getMessage());
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
                }
            }
        });

    }

    /**
     * Appends two spaces to category plus title and puts the badge image span over the last one,
     * leaving the first as a gap: with title "Shop" and an empty category the text is "Shop  " and
     * the span covers index 5 to 6.
     */
    private void setBadgedTitle(String title, String category, TextView container, int drawableResId, int drawableWidthDimenId, int drawableHeightDimenId) {
        SpannableString spannableString = new SpannableString(category + title + "  ");
        Drawable drawable = getResources().getDrawable(drawableResId);
        int cw = getResources().getDimensionPixelOffset(drawableWidthDimenId);
        int ch = getResources().getDimensionPixelOffset(drawableHeightDimenId);
        // The badge is drawn at the given dimension sizes rather than at its intrinsic size.
        drawable.setBounds(0, 0, cw, ch);
        CenteredImageSpan imageSpan = new CenteredImageSpan(drawable, 2);
        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        container.setText(spannableString);
    }

    private boolean checkLogin() {
        boolean loggedIn = LoginManager.getInstance(getContext()).isLoggedIn();
        if (!loggedIn) {
            Intent intent = new Intent();
            MainApplication.getActivityJumpManager().jumpToLogin(getContext(), intent);
        }
        return loggedIn;
    }
}
