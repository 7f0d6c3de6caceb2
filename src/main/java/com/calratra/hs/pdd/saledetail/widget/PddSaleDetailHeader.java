package com.calratra.hs.pdd.saledetail.widget;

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
import com.calratra.hs.core_modle.receive.pdd.PddSaleDetailEntity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;

import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.SaleDetailPddHeadViewBinding;
import unnamed.BuyConfirmDialog;
import unnamed.ColorSizeSpan;
import unnamed.CenteredImageSpan;
import unnamed.ScreenUtils;
import unnamed.BindingInflater;

/**
 * Header of the sale detail screen: carousel, title, prices, shop scores, coupon block and stacked
 * detail images. bindEntity fills it, and fetchImageView and getCouponTop read the state it
 * leaves.
 */
public class PddSaleDetailHeader extends LinearLayout {

    private SaleDetailPddHeadViewBinding binding;
    /**
     * Stays -1 until the first global layout after attach records the top of llAboutCoupon.
     */
    private int couponTop = -1;
    /**
     * Stays null until bindEntity sees a non-empty detail image list. fetchImageView depends on
     * it.
     */
    private ArrayList<ImageView> detailImageViews;

    public PddSaleDetailHeader(Context context) {
        this(context, null);
    }

    public PddSaleDetailHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PddSaleDetailHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        binding = BindingInflater.inflate(LayoutInflater.from(getContext()),
                R.layout.sale_detail_pdd_head_view, this, true);
    }


    public void bindEntity(final PddSaleDetailEntity entity, boolean isCollected) {
        binding.viewScrollImg.setData(entity.getSmallImages());
        if(!TextUtils.isEmpty(entity.getTitle())){
            // The title text is set only for user type "P" (case-insensitive). For other types
            // tvSaleName is left as it was, though the long-press copy listener is still
            // installed.
            if("P".equalsIgnoreCase(entity.getUserType())){
                setTitleWithIcon(Html.fromHtml(entity.getTitle()),"",binding.tvSaleName,R.drawable.ic_pdd_icon,R.dimen.x28,R.dimen.x28);
            }
            binding.tvSaleName.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newHtmlText(entity.getTitle(), entity.getTitle(), entity.getTitle()));
                    ((BKBaseActivity)getContext()).showToast("复制标题成功");
                    return true;
                }
            });
        }
        // "#0.0" always gives one decimal digit and at least one integer digit, e.g. 12.34 gives
        // "12.3" and 9 gives "9.0". It uses the default locale's decimal separator.
        DecimalFormat dft = new DecimalFormat("#0.0");
        binding.tvOurPrice.setText("¥ " + dft.format(Double.valueOf(entity.getYouhuiPrice())));
        // This must follow setText, because setPriceShow restyles whatever text the view currently
        // holds.
        setPriceShow(binding.tvOurPrice);
        // Volumes above 10000 are shown in 万 with one decimal, e.g. 12345 gives "1.2万人已买". Exactly
        // 10000 stays "10000人已买".
        binding.tvHasBuyNum.setText((entity.getVolume()>10000?(dft.format(entity.getVolume()/10000.0))+"万":entity.getVolume()) +"人已买");
        binding.tvShopName.setText(entity.getShopTitle());
        binding.tvAvgServ.setText(Html.fromHtml("<font color='#ff3000'>"+entity.getAvgServ()+"</font>"));
        binding.tvAvgDesc.setText(Html.fromHtml("<font color='#ff3000'>"+entity.getAvgDesc()+"</font>"));
        binding.tvAvgLgst.setText(Html.fromHtml("<font color='#ff3000'>"+entity.getAvgLgst()+"</font>"));
        binding.llAboutCoupon.setVisibility(GONE);
        // Double.valueOf throws NumberFormatException on a non-numeric coupon amount or price.
        if (!TextUtils.isEmpty(entity.getCouponAmount()) && Double.valueOf(entity.getCouponAmount()) > 0) {//有优惠
            binding.tvOtherPrice.setText("¥ " + dft.format(Double.valueOf(entity.getZkFinalPrice())));
            binding.tvOtherPrice.setDel(true);
            binding.tvOtherPrice.setVisibility(VISIBLE);
            binding.ivRechargePriceTag.setVisibility(VISIBLE);
            setCouponAmount(entity.getCouponAmount());
            if(TextUtils.isEmpty(entity.getCouponInfo())){
                binding.tvCouponInfo.setText("无门槛使用");
            }else {
                binding.tvCouponInfo.setText(entity.getCouponInfo());
            }

            binding.tvCouponEndTime.setText("有效期至" + entity.getCouponEndTime());
            binding.tvCouponNum.setText(entity.getCouponRemainQuantity());
            binding.tvCouponSum.setText(entity.getCouponTotalQuantity());
        }else {
            binding.ivRechargePriceTag.setVisibility(GONE);
            binding.tvOtherPrice.setVisibility(GONE);
        }
        setSaleDesc(entity.getGoodsDesc());
        if (entity.getDetailImages() != null && !entity.getDetailImages().isEmpty()) {
            detailImageViews = new ArrayList<>();
            binding.saleDetailTitle.setVisibility(VISIBLE);
            // The container is cleared first so a rebind does not stack a second set of images.
            // The view list is rebuilt in the same order, so its indexes match the URL list.
            binding.llDetailImg.removeAllViews();
            for (int i = 0; i < entity.getDetailImages().size(); i++) {
                final ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // adjustViewBounds keeps the aspect ratio within the screen width and ten screen
                // widths of height. On a 1080 px screen that allows up to 10800 px.
                imageView.setMaxWidth(ScreenUtils.getScreenWidth(getContext()));
                imageView.setMaxHeight(ScreenUtils.getScreenWidth(getContext()) * 10);
                imageView.setAdjustViewBounds(true);
                Glide.with(getContext())
                        .load(entity.getDetailImages().get(i))
                        .asBitmap()
                        .placeholder(R.drawable.ic_empty_sale_detail_large)
                        .error(R.drawable.ic_empty_sale_detail_large)
                        .into(new  SimpleTarget<Bitmap>(){
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                detailImageViews.add(imageView);
                binding.llDetailImg.addView(imageView);

            }
            // The index is copied into a local the listener can capture. The tapped index and all
            // the views are passed on together.
            for(int i=0;i<detailImageViews.size();i++){
                int position = i;
                detailImageViews.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This cast requires getDetailImages() to return an ArrayList, otherwise
                        // it throws ClassCastException.
                        ImgDetailActivity.startFromViews(getContext(),
                                (ArrayList<String>) entity.getDetailImages(), detailImageViews, position, 2);
                    }
                });
            }

            // A spacer is appended to the root after the inflated content, once per bind that has
            // detail images.
            View view = new View(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelOffset(R.dimen.x10)));
            view.setBackgroundColor(getResources().getColor(R.color.gray_f5));
            ((LinearLayout) binding.getRoot()).addView(view);
        } else {
            binding.saleDetailTitle.setVisibility(GONE);
        }
        binding.llGetCoupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyConfirmDialog buyConfirmDialog = new BuyConfirmDialog(getContext());
                buyConfirmDialog.setCardInfo("P",entity.getId());
                buyConfirmDialog.show();
            }
        });
        binding.getRoot().setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * 设置价格展示
     */
    private void setPriceShow(TextView tvOurPrice) {
        String text = tvOurPrice.getText().toString();
        // With a '.' separator, the text built in bindEntity always contains one. With another
        // locale's separator, the text is left unstyled.
        if (text.contains(".")) {
            int pointIndex = text.indexOf(".");
            SpannableString spannableString = new SpannableString(text);
            AbsoluteSizeSpan intSize = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x36));
            AbsoluteSizeSpan pointSize = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x36));
            // The spans cover the part from the point to the end, plus the first two characters,
            // which are the "¥ " prefix. For "¥ 12.3" that is "¥ " and ".3".
            spannableString.setSpan(intSize, pointIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(pointSize, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOurPrice.setText(spannableString);
        }
    }

    /**
     * 商品描述
     */
    private void setSaleDesc(String desc) {
        String top = " 商品描述   ";
        // A null desc becomes the text "null" through concatenation. The span from 0 to 6 covers
        // the leading space, the four-character label and one space, and the remaining two spaces
        // separate the label from desc.
        SpannableString sb = new SpannableString(top + desc);
        sb.setSpan(
                new ColorSizeSpan(getResources().getColor(R.color.yellow_ff30), getResources().getColor(R.color.white_ff),
                        getResources().getDimensionPixelOffset(R.dimen.x12)),
                0,
                6,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvSaleDesc.setText(sb);
    }

    /**
     * 红包金额
     */
    private void setCouponAmount(String amount) {
        // Only the "¥" at index 0 gets the x22 size. In "¥5", the "5" keeps the view's own size.
        SpannableString sb = new SpannableString("¥" + amount);
        sb.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x22)),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvCouponAmount.setText(sb);
    }


    private void setTitleWithIcon(Spanned text,String preValue, TextView view,int drawableId,int widthDimeId,int heightDimenId)
    {
        // The icon span replaces the first leading space. The second space keeps a gap before the
        // title.
        SpannableString sb = new SpannableString("  "+preValue+text);
        Drawable drawble = getResources().getDrawable(drawableId);
        drawble.setBounds(0, 0, getResources().getDimensionPixelOffset(widthDimeId), getResources().getDimensionPixelOffset(heightDimenId));
        CenteredImageSpan span = new CenteredImageSpan(drawble, 2);
        sb.setSpan(span,0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(sb);
    }
    public void setSmallImgPosition(int position) {
        binding.viewScrollImg.setSmallImgPosition(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recordCouponTop();
    }

    public int getCouponTop() {
        return couponTop;
    }

    public void recordCouponTop() {

        // The listener removes itself on its first call, so couponTop is taken once per attach,
        // after the first layout pass.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                couponTop = binding.llAboutCoupon.getTop();
            }
        });
    }

    public void fetchImageView(int position, ImageClickListener imageClickListener) {
        // This is valid only after bindEntity has bound detail images and with position in range.
        // Otherwise it throws NullPointerException or IndexOutOfBoundsException.
        ImageView imageView = detailImageViews.get(position);
        if(imageClickListener != null){
            imageClickListener.onLoaded(imageView);
        }
    }

    public interface ImageClickListener{
        void onLoaded(View view);
    }
}
