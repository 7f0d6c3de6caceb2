package com.calratra.hs.saledetail.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.activity.ImgDetailActivity;
import com.calratra.hs.core_modle.receive.saledetail.SaleDetailEntity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;

import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.BuyConfirmDialog;
import unnamed.CenteredImageSpan;
import unnamed.ColorSizeSpan;
import unnamed.DataBindingUtil;
import unnamed.SaleDetailHeadViewBinding;
import unnamed.ScreenUtils;

/**
 * Header of the sale detail page. It shows the image carousel, the title with a shop icon, prices,
 * the coupon block, the description and full-width detail images.
 */
public class SaleDetailHeader extends LinearLayout {

    private SaleDetailHeadViewBinding binding;
    private ArrayList<ImageView> detailImageViews;
    /**
     * Stays at -1 until the first global layout after attach records the top of llAboutCoupon.
     */
    private int couponTop = -1;

    public SaleDetailHeader(Context context) {
        this(context, null);
    }

    public SaleDetailHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleDetailHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sale_detail_head_view, this, true);
    }

    public void bindData(final SaleDetailEntity entity, boolean isStore){
        binding.llGetCoupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every click, using the entity's user type and id.
                BuyConfirmDialog dialog = new BuyConfirmDialog(getContext());
                dialog.setCardInfo(entity.getUserType(), entity.getId());
                dialog.show();
            }
        });

        // Always shows one decimal and at least one integer digit: 12.34 becomes "12.3" and 12
        // becomes "12.0".
        DecimalFormat format = new DecimalFormat("#0.0");
        binding.viewScrollImg.setData(entity.getSmallImages());
        if (!TextUtils.isEmpty(entity.getTitle())){
            // The match is case-insensitive. "B" gets the 38×22 Tmall icon and "C" the 22×22
            // Taobao icon. Any other user type leaves tvSaleName text as it was.
            if ("B".equalsIgnoreCase(entity.getUserType())){
                setTitleWithIcon(Html.fromHtml(entity.getTitle()), "", binding.tvSaleName, R.drawable.ic_tianmao_shop, R.dimen.x38, R.dimen.x22);
            } else if ("C".equalsIgnoreCase(entity.getUserType())){
                setTitleWithIcon(Html.fromHtml(entity.getTitle()), "", binding.tvSaleName, R.drawable.ic_taobao_shop, R.dimen.x22, R.dimen.x22);
            }
            binding.tvSaleName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The raw title is copied as both plain text and HTML.
                    clipboardManager.setPrimaryClip(ClipData.newHtmlText(entity.getTitle(), entity.getTitle(), entity.getTitle()));
                    ((BKBaseActivity) getContext()).showToast("复制标题成功");
                    return true;
                }
            });
        }

        // Volumes from 10000 up are shown in 万 with one decimal. For example, 12345 becomes
        // "1.2万人已买" and 9999 becomes "9999人已买".
        binding.tvHasBuyNum.setText((entity.getVolume() >= 10000 ? (format.format(entity.getVolume() / 10000.0) + "万") : entity.getVolume()) + "人已买");
        // youhuiPrice must be a numeric string, because Double.valueOf throws otherwise.
        binding.tvOurPrice.setText("¥ " + format.format(Double.valueOf(entity.getYouhuiPrice())));
        if (!TextUtils.isEmpty(entity.getCouponAmount())){
            binding.tvOtherPrice.setText("¥ " + format.format(Double.valueOf(entity.getZkFinalPrice())));
            binding.tvOtherPrice.setDel(true);
            binding.tvOtherPrice.setVisibility(VISIBLE);
        } else {
            binding.tvOtherPrice.setVisibility(GONE);
        }

        // This must run after setText, because it restyles the text already in the view.
        setPriceShow(binding.tvOurPrice);

        binding.tvShopName.setText(entity.getShopTitle());

        // The coupon block is always hidden here, so couponTop is measured with it gone.
        binding.llAboutCoupon.setVisibility(GONE);

        // This check overrides the one above. In the end the struck-through price shows only when
        // the coupon amount is above zero, so "0" hides it as well.
        if (!TextUtils.isEmpty(entity.getCouponAmount()) && Double.valueOf(entity.getCouponAmount()) > 0){
            binding.tvOtherPrice.setText("¥ " + format.format(Double.valueOf(entity.getZkFinalPrice())));
            binding.tvOtherPrice.setDel(true);
            binding.tvOtherPrice.setVisibility(VISIBLE);
            binding.ivRechargePriceTag.setVisibility(VISIBLE);
            setCouponAmount(entity.getCouponAmount());
            if (TextUtils.isEmpty(entity.getCouponInfo())){
                binding.tvCouponInfo.setText("无门槛使用");
            } else {
                binding.tvCouponInfo.setText(entity.getCouponInfo());
            }
            binding.tvCouponEndTime.setText("有效期至" + entity.getCouponEndTime());
            binding.tvCouponNum.setText(entity.getCouponRemainQuantity());
            binding.tvCouponSum.setText(entity.getCouponTotalQuantity());
        } else {
            binding.ivRechargePriceTag.setVisibility(GONE);
            binding.tvOtherPrice.setVisibility(GONE);
        }

        setSaleDesc(entity.getGoodsDesc());

        // With no detail images, the section title is hidden and no separator line is added.
        if (entity.getDetailImages() == null || entity.getDetailImages().isEmpty()){
            binding.saleDetailTitle.setVisibility(GONE);
        } else {

            detailImageViews = new ArrayList<ImageView>();
            binding.saleDetailTitle.setVisibility(VISIBLE);
            // The old image views are cleared and the list is rebuilt, so calling this again does
            // not duplicate images.
            binding.llDetailImg.removeAllViews();

            for (int i = 0; i < entity.getDetailImages().size(); i++) {
                final ImageView view = new ImageView(getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each image is capped at screen width and ten screen widths tall.
                // adjustViewBounds lets the height follow the bitmap's aspect ratio.
                view.setMaxWidth(ScreenUtils.getScreenWidth(getContext()));
                view.setMaxHeight(ScreenUtils.getScreenWidth(getContext()) * 10);
                view.setAdjustViewBounds(true);

                Glide.with(getContext()).load(entity.getDetailImages().get(i)).asBitmap()
                        .placeholder(R.drawable.ic_empty_sale_detail_large)
                        .error(R.drawable.ic_empty_sale_detail_large)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                view.setImageBitmap(resource);
                            }
                        });

                detailImageViews.add(view);
                binding.llDetailImg.addView(view);
            }

            for (int i = 0; i < detailImageViews.size(); i++) {
                // The index is copied into a final local so each click opens its own image in the
                // viewer.
                final int finalI = i;
                detailImageViews.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast requires getDetailImages to return an ArrayList at runtime.
                        ImgDetailActivity.startFromViews(getContext(), (ArrayList<String>) entity.getDetailImages(), detailImageViews, finalI, 2);
                    }
                });
            }

            // A 10-unit gray_f5 separator is added to the end of the root, below the detail
            // images.
            View line = new View(getContext());
            line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.x10)));
            line.setBackgroundColor(getResources().getColor(R.color.gray_f5));
            ((LinearLayout) binding.getRoot()).addView(line);
        }

        binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * The first six characters get the ColorSizeSpan: the leading space, the four-character label
     * and one space. The remaining two spaces separate the label from the description.
     */
    private void setSaleDesc(String saleDesc) {
        binding.tvSaleDesc.setVisibility(TextUtils.isEmpty(saleDesc) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(saleDesc)){
            SpannableString ss = new SpannableString(" 商品描述   " + saleDesc);
            ss.setSpan(new ColorSizeSpan(getResources().getColor(R.color.yellow_ff30), getResources().getColor(R.color.white_ff), getResources().getDimensionPixelOffset(R.dimen.x12)), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvSaleDesc.setText(ss);
        }
    }

    /**
     * Only the "¥" is resized to x22. For example, in "¥5" the digits keep the TextView's own
     * size.
     */
    private void setCouponAmount(String couponAmount) {
        SpannableString ss = new SpannableString("¥" + couponAmount);
        AbsoluteSizeSpan a = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x22));
        ss.setSpan(a, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvCouponAmount.setText(ss);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recordCouponTop();
    }

    public int getCouponTop() {
        return couponTop;
    }

    /**
     * The listener removes itself on its first callback, so each call records the coupon top
     * exactly once.
     */
    public void recordCouponTop(){
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                couponTop = binding.llAboutCoupon.getTop();
            }
        });
    }

    /**
     * For "¥ 12.5", the first two characters "¥ " and ".5" (from index 4 to the end) get x36,
     * while "12" keeps the TextView size. Text without "." is left unstyled, which happens where
     * the default locale's decimal separator is not ".".
     */
    private void setPriceShow(TextView textView){
        String price = textView.getText().toString();
        if (price.contains(".")){
            SpannableString ss = new SpannableString(price);
            AbsoluteSizeSpan a = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x36));
            AbsoluteSizeSpan b = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x36));
            int end = price.indexOf(".");
            ss.setSpan(a, end, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(b, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }
    }

    private void setTitleWithIcon(Spanned html, String prefix, TextView textView, int iconRes, int width, int height){
        // Concatenating the Spanned turns it into plain text, so HTML styling is dropped. The
        // first space is replaced by the icon and the second space separates it from the title.
        SpannableString ss = new SpannableString("  " + prefix + html);
        Drawable d = getResources().getDrawable(iconRes);
        d.setBounds(0, 0, getResources().getDimensionPixelOffset(width), getResources().getDimensionPixelOffset(height));
        CenteredImageSpan span = new CenteredImageSpan(d, 2);
        ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    public void setSmallImgPosition(int position){
        binding.viewScrollImg.setSmallImgPosition(position);
    }

    /**
     * index must be within detailImageViews, which stays null until bindData sees detail images. A
     * null callback does nothing.
     */
    public void withDetailImage(int index, ViewCallback callback) {
        ImageView imageView = detailImageViews.get(index);
        if (callback != null) {
            callback.onView(imageView);
        }
    }

    public interface ViewCallback {
        public void onView(View view);
    }
}
