package com.calratra.hs.limitbuy.widget;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.activity.ImgDetailActivity;
import com.calratra.hs.core_modle.receive.limitbuy.detail.LimitBuyDetailEntity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.LimitBuyDetailHeadViewBinding;
import unnamed.CenteredImageSpan;
import unnamed.ScreenUtils;
import unnamed.DateFormatUtils;
import unnamed.BindingInflater;
import unnamed.ErrorLogger;

/**
 * Header of the limit-buy detail page: image strip, title with shop icon, sales count, prices, red
 * packet and coupon, detail images and a sale progress bar.
 */
public class LimitBuyDetailHeader extends LinearLayout {
	private LimitBuyDetailHeadViewBinding binding;
	private ArrayList<ImageView> imageViews;

	public LimitBuyDetailHeader (Context context) {
		this(context, null);
	}

	public LimitBuyDetailHeader (Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LimitBuyDetailHeader (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews () {
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		// Inflated straight into this view (attachToRoot true).
		binding = BindingInflater.inflate(layoutInflater, R.layout.limit_buy_detail_head_view, this, true);
	}

	public void setData (final LimitBuyDetailEntity entity) {
		DecimalFormat df = new DecimalFormat("#0.00");
		DecimalFormat price = new DecimalFormat("#0.00");

		binding.llDonate.setVisibility(TextUtils.isEmpty(entity.getOtherDesc()) ? GONE : VISIBLE);
		binding.tvDonateMoney.setText(entity.getOtherDesc());
		binding.viewScrollImg.setData(entity.getSmallImages());
		if (!TextUtils.isEmpty(entity.getTitle())) {
			// Only user types "B" and "C" set the title. Any other type leaves tvSaleName as it
			// was, though long-press copy is still installed.
			if ("B".equalsIgnoreCase(entity.getUserType())) {
				//天猫
				setTitleWithIcon(Html.fromHtml(entity.getTitle()),"",binding.tvSaleName, R.drawable.ic_tianmao_shop, R.dimen.x38, R.dimen.x22);
			} else if ("C".equalsIgnoreCase(entity.getUserType())) {
				//淘宝
				setTitleWithIcon(Html.fromHtml(entity.getTitle()),"",binding.tvSaleName, R.drawable.ic_taobao_shop, R.dimen.x22, R.dimen.x22);
			}
			binding.tvSaleName.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick (View v) {
					ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
					// The title goes in as label, plain text and HTML text. The toast requires a
					// BKBaseActivity context.
					ClipData clipData = ClipData.newHtmlText(entity.getTitle(), entity.getTitle(), entity.getTitle());
					cm.setPrimaryClip(clipData);
					((BKBaseActivity) getContext()).showToast("复制标题成功");
					return true;
				}
			});
		}
		// Volumes of 10000 and up are shown in 万 with two decimals: 12345 gives "1.23万人已买".
		// Smaller volumes are shown as is.
		binding.tvHasBuyNum.setText((entity.getVolume() >= 10000 ? (price.format(entity.getVolume() / 10000d) + "万") : entity.getVolume())+"人已买");
		//商品价
		binding.tvOurPrice.setText("¥ " + price.format(Double.valueOf(entity.getYouhuiPrice())));
		//优惠价
		if (!TextUtils.isEmpty(entity.getCouponAmount())) {
			// The struck-through price shows only when a coupon amount is present, and
			// zkFinalPrice must then be numeric.
			binding.tvOtherPrice.setText("¥ " + price.format(Double.valueOf(entity.getZkFinalPrice())));
			binding.tvOtherPrice.setDel(true);
			binding.tvOtherPrice.setVisibility(VISIBLE);
		} else {
			binding.tvOtherPrice.setVisibility(GONE);
		}
		// A non-empty hongbaoAmount must be numeric. A value of zero or below shows "神秘红包".
		if (!TextUtils.isEmpty(entity.getHongbaoAmount())&&Float.valueOf(entity.getHongbaoAmount())>0) {
			binding.tvRedPacket.setText(getContext().getResources().getString(R.string.reward) + df.format(Double.valueOf(entity.getHongbaoAmount())) + "元");
		} else {
			binding.tvRedPacket.setText("神秘红包");
		}
		binding.tvRedPacket.getPaint().setFakeBoldText(true);
		//优惠券
		if (!TextUtils.isEmpty(entity.getCouponAmount())&&Float.valueOf(entity.getCouponAmount())>0){
			binding.tvOurCoupon.setText(entity.getCouponAmount()+"元");
			binding.tvOurCoupon.setVisibility(VISIBLE);
		}else if (!TextUtils.isEmpty(entity.getCouponInfo())){
			binding.tvOurCoupon.setText((entity.getCouponInfo()));
			binding.tvOurCoupon.setVisibility(VISIBLE);
		}else {
			binding.tvOurCoupon.setVisibility(GONE);
		}
		// Must run after tvOurPrice gets its text, since it restyles that text.
		setPriceShow(binding.tvOurPrice);
		//显示红包优惠券
		if (!TextUtils.isEmpty(entity.getHongbaoAmount())||(entity.getCouponInfo()!=null&&!TextUtils.isEmpty(entity.getCouponInfo()))||(entity.getCouponAmount()!=null&&!TextUtils.isEmpty(entity.getCouponAmount()))){
			binding.llRedPacketCoupon.setVisibility(VISIBLE);
		}else {
			binding.llRedPacketCoupon.setVisibility(GONE);
		}

		if (entity.getDetailImages() == null || entity.getDetailImages().isEmpty()) {
			binding.saleDetailTitle.setVisibility(GONE);
		} else {
			// Rebuilt only when there are detail images. applyToImage needs this list filled and
			// an index in range.
			imageViews = new ArrayList<>();
			binding.saleDetailTitle.setVisibility(VISIBLE);
			binding.llDetailImg.removeAllViews();
			for (int i = 0; i < entity.getDetailImages().size(); i++) {
				final ImageView imageView = new ImageView(getContext());
				imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// Width is capped to the screen width and height to ten screen widths.
				// adjustViewBounds keeps the aspect ratio within those caps.
				imageView.setMaxWidth(ScreenUtils.getScreenWidth(getContext()));
				imageView.setMaxHeight(ScreenUtils.getScreenWidth(getContext()) * 10);
				imageView.setAdjustViewBounds(true);
				Glide.with(getContext()).load(entity.getDetailImages().get(i)).asBitmap().placeholder(R.drawable.ic_empty_sale_detail_large).error(R.drawable.ic_empty_sale_detail_large).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady (Bitmap bitmap, GlideAnimation<? super Bitmap> resultCallback) {
						imageView.setImageBitmap(bitmap);
					}
				});
				imageViews.add(imageView);
				binding.llDetailImg.addView(imageView);
			}
			// Listeners are attached after the loop because each click passes the whole list.
			// position is copied so each listener keeps its own index.
			for (int i = 0; i < imageViews.size(); i++) {
				final int position = i;
				imageViews.get(i).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick (View v) {
						// getDetailImages must return an ArrayList, or this cast throws.
						ImgDetailActivity.startFromViews(LimitBuyDetailHeader.this.getContext(), (ArrayList<String>) entity.getDetailImages(), imageViews, position, 2);
					}
				});
			}
			View view = new View(getContext());
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.x10)));
			view.setBackgroundColor(getResources().getColor(R.color.gray_f5));
			((LinearLayout) binding.getRoot()).addView(view);
		}
		binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setProgress(entity);
	}

	/**
	 * The two leading spaces are a placeholder and a gap. The icon span replaces the first
	 * character only.
	 */
	private void setTitleWithIcon (Spanned spanned, String item, TextView textView, int res, int iconW, int iconH) {
		String sm = "  ";
		SpannableString spannableString = new SpannableString(sm + item + spanned);
		Drawable drawable = getResources().getDrawable(res);
		drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(iconW), getResources().getDimensionPixelOffset(iconH));
		CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable, 2);
		spannableString.setSpan(centeredImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannableString);
	}

	public void setSmallImgPosition (int position) {
		binding.viewScrollImg.setSmallImgPosition(position);
	}

	public void applyToImage (int index, ImageCallback callback) {
		ImageView primaryImg = imageViews.get(index);
		if (callback != null) {
			callback.apply(primaryImg);
		}
	}

	/**
	 * Applies x36 spans to the "¥ " prefix and to the part from the decimal point. For "¥ 12.50",
	 * these cover 0–2 and 4–7. Text without '.' is left unchanged.
	 */
	private void setPriceShow (TextView tv) {
		String strprice = tv.getText().toString();
		if (strprice.contains(".")) {
			int index = strprice.indexOf(".");
			SpannableString spannableString = new SpannableString(strprice);
			AbsoluteSizeSpan sizeIntPrice = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x36));
			AbsoluteSizeSpan sizeFloatPrice = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x36));
			spannableString.setSpan(sizeIntPrice, index, strprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(sizeFloatPrice, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setText(spannableString);
		}
	}

	public interface ImageCallback {
		void apply (View view);
	}

	/**
	 * An empty start time counts as 0, so the sale is treated as started. A parse failure is
	 * logged and leaves the bar unchanged.
	 */
	private void setProgress (LimitBuyDetailEntity entity) {
		try {
			long startTime = 0L;
			if (!TextUtils.isEmpty(entity.getStartTime())) {
				startTime = DateFormatUtils.dateTimeFormat.parse(entity.getStartTime()).getTime();
			}
			long nowTime = new Date().getTime();
			if (nowTime < startTime) {
				binding.tvHasBuyPercent.setText("即将开抢");
				// Before the start, the secondary progress is filled completely.
				binding.progressBar.setSecondProgress(100.0F);
			} else {
				binding.progressBar.setSecondProgress(0.0F);
				// The percentage is truncated: 37 of 200 gives 18. A total of 0 yields Infinity
				// (clamped below) or NaN, which becomes 0.
				int i = (int) (entity.getVolume() / (1.0F * entity.getTotalAmount()) * 100);
				// Values over 100 display as 99. Exactly 100 stays 100.
				if (i > 100)
					i = 99;
				binding.progressBar.setProgress(i);

				binding.tvHasBuyPercent.setText("已抢" + i + "%");
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}
}
