/*
 * Drives a vlayout RecyclerView that shows a shop's detail page as three typed rows: a header with
 * name, image, address, distance, rating and average spend; a coupon card; and a footer with rule
 * text and a like counter. getItemViewType maps each HomeListEntity type tag to a number,
 * createItemViewHolder inflates the matching data-binding layout, and bindItem dispatches to one
 * bind method per row. The rule string is shared state: bindCouponItem stores it and
 * bindBottomItem reads it, so the footer only shows a rule after a coupon row has been bound. Taps
 * are forwarded to three optional listeners registered through setters.
 */
package com.calratra.hs.shop91.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calratra.hs.R;
import com.calratra.hs.core_base.vlayout.BaseViewHolder;
import com.calratra.hs.core_base.vlayout.BaseVirtualLayoutAdapter;
import com.calratra.hs.core_modle.base.home.HomeListEntity;
import com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityItem;
import com.calratra.hs.core_modle.send.shop91.Sho91DetailBottomEntity;
import com.calratra.hs.core_modle.send.shop91.Sho91DetailTopEntity;

import java.util.List;

import unnamed.ErrorLogger;
import unnamed.ImageLoader;
import unnamed.ShopDetailsBottomBinding;
import unnamed.ShopDetailsCenterBinding;
import unnamed.ShopDetailsTopBinding;
import android.databinding.DataBindingUtil;

public class Shop91DetailsAdapter extends BaseVirtualLayoutAdapter {
    private OnShopTopChildClickListener topChildClickListener;
    private OnShopCouponItemClickListener couponItemClickListener;
    private OnShopBottomItemClickListener bottomItemClickListener;
    /**
     * Used to read colors, dimensions and drawables, so it must be non-null before any row is
     * bound.
     */
    private Activity activity;
    /**
     * Written by bindCouponItem and read by bindBottomItem; it holds the rule of whichever coupon
     * row was bound most recently.
     */
    private String rule;

    public Shop91DetailsAdapter(@NonNull VirtualLayoutManager layoutManager, Activity activity) {
        super(layoutManager);
        this.activity = activity;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Type tags "detail_top_type", "detail_coupon_type" and "detail_bottom_type" map to 1, 2 and
     * 3. Any other tag falls back to the base adapter's type, which createItemViewHolder and
     * bindItem treat as a plain TextView row.
     */
    @Override
    public int getItemViewType(int position) {
        HomeListEntity item = (HomeListEntity) getItem(position);
        if ("detail_top_type".equals(item.getType())) {
            return 1;
        } else if ("detail_coupon_type".equals(item.getType())) {
            return 2;
        } else if ("detail_bottom_type".equals(item.getType())) {
            return 3;
        }
        return super.getItemViewType(position);
    }

    /**
     * Layouts are inflated with a null parent and attachToRoot false, so no parent layout params
     * are applied at inflation time. Any view type other than 1, 2 or 3 gets an empty TextView
     * placeholder.
     */
    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        BaseViewHolder vh;
        if (viewType == 1) {
            ShopDetailsTopBinding topBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_shop91_details_top, null, false);
            vh = new BaseViewHolder(topBinding);
        } else if (viewType == 2) {
            ShopDetailsCenterBinding centerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_shop91_details_center, null, false);
            vh = new BaseViewHolder(centerBinding);
        } else if (viewType == 3) {
            ShopDetailsBottomBinding bottomBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_shop91_details_bottom, null, false);
            vh = new BaseViewHolder(bottomBinding);
        } else {
            vh = new BaseViewHolder(new TextView(parent.getContext()));
        }
        return vh;
    }

    /**
     * The layout params are only applied to the placeholder row, giving it full width and
     * wrap-content height. The three real row types keep whatever params their inflated layouts
     * carry.
     */
    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        Context context = holder.itemView.getContext();
        VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (viewType == 1) {
            bindTopItem(holder, position);
        } else if (viewType == 2) {
            bindCouponItem(holder, position, context);
        } else if (viewType == 3) {
            bindBottomItem(holder, position, context);
        } else {
            holder.itemView.setLayoutParams(params);
        }
    }

    /**
     * Fills the header row. The flag and discount images appear only when the shop has joined, and
     * the "to map" text is the only view that reports taps to the top-child listener.
     */
    private void bindTopItem(final BaseViewHolder holder, final int position) {
        ShopDetailsTopBinding topBinding = (ShopDetailsTopBinding) holder.getWrapper();
        final HomeListEntity item = (HomeListEntity) getItem(position);
        final Sho91DetailTopEntity topEntity = ((List<Sho91DetailTopEntity>) item.getData()).get(position);
        final String name = topEntity.getName();
        final String address = topEntity.getAddress();
        final float avgScore = topEntity.getAvgScore();
        final List<String> imgInfo =topEntity.getImgInfo();
        final int distance = topEntity.getDistance();
        final int chargeMoney = topEntity.getChargeMoney();
        final boolean join = topEntity.isJoin();

        topBinding.nameText.setText(name);

        // The image loads only for a non-empty first URL. Otherwise the recycled image view keeps
        // whatever it showed before.
        if (imgInfo != null && !imgInfo.isEmpty() && !TextUtils.isEmpty(imgInfo.get(0))) {
            ImageLoader.load(imgInfo.get(0), topBinding.detailImage);
        }
        if (join){
            topBinding.flagImage.setVisibility(View.VISIBLE);
            topBinding.discountImage.setVisibility(View.VISIBLE);

        }else {
            topBinding.flagImage.setVisibility(View.GONE);
            topBinding.discountImage.setVisibility(View.GONE);

        }
        // The address must be non-null because its length sets the span bounds. With address "AB"
        // and distance 300, the text is "AB | 距离300米" (11 chars). The black span covers 0–3 ("AB
        // ") and the gray span covers 2–11, so the two spans share index 2.
        SpannableStringBuilder style = new SpannableStringBuilder(address + " | 距离" + distance + "米");
        //设置文字的前景色
        style.setSpan(new ForegroundColorSpan(
                        activity.getResources().getColor(R.color.black_23)), 0, address.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(
                        activity.getResources().getColor(R.color.gray_9e9f)), address.length(), style.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        topBinding.detailNameText.setText(style);
        // 星级
        topBinding.ratingBar.setRating(avgScore);
        // Resizes the bar to the star bitmap's height so the stars are not clipped. The rating set
        // just above is replaced by the branch below.
        adjustRatingBarHeight(topBinding.ratingBar);

        // A score of exactly 0 is shown as a full 5.0 with five stars rather than an empty rating.
        // A score of 3.5 shows "3.5分" and 3.5 stars.
        if (avgScore == 0) {
            topBinding.mathText.setText("5.0分");
            topBinding.ratingBar.setRating(5);
        } else {
            topBinding.mathText.setText(avgScore + "分");
            topBinding.ratingBar.setRating(avgScore);
        }
        // 人均消费
        if (chargeMoney != 0) {
            // The average-spend line shows only when the charge is non-zero, for example "人均消费￥
            // 80", and is hidden otherwise.
            topBinding.manAvgText.setText("人均消费￥ " + chargeMoney);
            topBinding.manAvgText.setVisibility(View.VISIBLE);
        } else {
            topBinding.manAvgText.setVisibility(View.GONE);
        }
        // The position and item are captured when the row is bound, so a tap reports the values
        // from that bind. The listener field is read at tap time, so a listener set later still
        // receives taps.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topChildClickListener != null) {
                    topChildClickListener.onItemClick(position, holder, view, item);
                }
            }
        };
        topBinding.toMapText.setOnClickListener(clickListener);

    }

    /**
     * Shrinks the font as the text gets longer so it fits the coupon's amount box. Lengths 0–2 use
     * x70, 3 uses x54, 4 uses x42, 5 uses x34, 6–8 use x30 and 9 or more use x24. For example,
     * "100" gets x54. A null text leaves both the size and the old text unchanged.
     */
    public void bindAdaptiveText(String text, TextView textView) {
        if (text != null) {
            if (text.length() <= 2) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.x70));
            } else if (text.length() == 3) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.x54));
            } else if (text.length() == 4) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.x42));
            } else if (text.length() == 5) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.x34));
            } else if (text.length() > 5 && text.length() < 9) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.x30));
            } else if (text.length() >= 9) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.x24));
            }
            textView.setText(text);
        }
    }

    /**
     * Fills the coupon card and records its rule for the footer row. The card has three states: no
     * coupon shows the empty layout; an unused coupon shows a clickable "use now" text; a used
     * coupon hides that text and shows the success image.
     */
    private void bindCouponItem(final BaseViewHolder holder, final int position, Context context) {
        ShopDetailsCenterBinding centerBinding = (ShopDetailsCenterBinding) holder.getWrapper();
        HomeListEntity item = (HomeListEntity) getItem(position);
        final RCreateCouponEntityItem couponEntity = (RCreateCouponEntityItem) item.getData();
        boolean havecoupon = couponEntity.isHavecoupon();
        boolean used = couponEntity.isUsed();
        int couponAmount = couponEntity.getCouponAmount();
        int totalAmount = couponEntity.getTotalAmount();
        int couponTotalCount = couponEntity.getCouponTotalCount();
        String range = couponEntity.getRange();
        String endTime = couponEntity.getEndTime();
        couponEntity.getCountLimit();
        // Stored in the field rather than a local so that bindBottomItem, run for a later row, can
        // display it.
        rule = couponEntity.getRule();


        if (!havecoupon) {
            centerBinding.noCouponLayout.setVisibility(View.VISIBLE);
            centerBinding.couponHaveLayout.setVisibility(View.GONE);

        } else if (!used) {
            centerBinding.noCouponLayout.setVisibility(View.GONE);
            centerBinding.couponHaveLayout.setVisibility(View.VISIBLE);
            centerBinding.useNowText.setVisibility(View.VISIBLE);
            centerBinding.useNowText.setClickable(true);
            centerBinding.successImage.setVisibility(View.GONE);
        } else {
            centerBinding.noCouponLayout.setVisibility(View.GONE);
            centerBinding.couponHaveLayout.setVisibility(View.VISIBLE);
            centerBinding.useNowText.setVisibility(View.GONE);
            centerBinding.useNowText.setClickable(false);
            centerBinding.successImage.setVisibility(View.VISIBLE);
        }
        // The amount is turned into a string so the font can be sized by digit count. With
        // totalAmount 100 and couponAmount 20, the labels read "满100可用" and "满100减20".
        bindAdaptiveText(couponAmount + "", centerBinding.money1Text);
        centerBinding.money1EnoughDelText.setText("满" + totalAmount + "可用");
        centerBinding.enoughDelText.setText("满" + totalAmount + "减" + couponAmount);
        centerBinding.useTimeText.setText(range + "可用 | 剩余" + couponTotalCount + "张");
        centerBinding.endTimeText.setText("请出示提示有效期至" + endTime);
        // 立即使用
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (couponItemClickListener != null) {
                    couponItemClickListener.onItemClick(position, holder, view, couponEntity);
                }
            }
        };
        // A used coupon's "use now" text is hidden and set non-clickable, so in practice only
        // unused coupons reach the coupon listener.
        centerBinding.useNowText.setOnClickListener(clickListener);

    }

    /**
     * The rule section depends on the rule field set by the last coupon bind. If no coupon row has
     * been bound yet, or its rule is empty, the rule layout is hidden.
     */
    private void bindBottomItem(final BaseViewHolder holder, final int position, Context context) {
        final ShopDetailsBottomBinding bottomBinding = (ShopDetailsBottomBinding) holder.getWrapper();
        final HomeListEntity item = (HomeListEntity) getItem(position);
        int readCount = ((Sho91DetailBottomEntity) item.getData()).getReadCount();
        ((Sho91DetailBottomEntity) item.getData()).getRules();
        boolean focus = ((Sho91DetailBottomEntity) item.getData()).isFocus();
        // 规则
        if (!(rule == null) && !TextUtils.isEmpty(rule)) {
            bottomBinding.ruleLayout.setVisibility(View.VISIBLE);
            bottomBinding.ruleText.setText("·" + rule);
        } else {
            bottomBinding.ruleLayout.setVisibility(View.GONE);
        }
        //标签
        if (!(((Sho91DetailBottomEntity) item.getData()).getRules() == null) && !TextUtils.isEmpty(((Sho91DetailBottomEntity) item.getData()).getRules())) {
        }
        // 点赞
        if (!focus) {

            bottomBinding.readImage.setImageDrawable(context.getResources().
                    getDrawable(R.drawable.ic_praised_normal));
        } else {

            bottomBinding.readImage.setImageDrawable(context.getResources().
                    getDrawable(R.drawable.ic_praised_down));
        }
        // The same read count feeds both the badge number and the "已有N个人推荐" sentence. The focus
        // flag picks the pressed or normal praise icon shown above it.
        bottomBinding.readCountText.setText(readCount + "");
        bottomBinding.readCount2Text.setText("— " + "已有" + readCount + "个人推荐 —");

        // The whole read layout is the tap target, and the listener receives the footer's
        // HomeListEntity rather than its unwrapped data.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomItemClickListener != null) {
                    bottomItemClickListener.onItemClick(position, holder, view, item);
                }
            }
        };
        bottomBinding.readLayout.setOnClickListener(clickListener);

    }

    /**
     * The callback receives the entity whose data is a list of top entities, matching how
     * bindTopItem reads it.
     */
    public interface OnShopTopChildClickListener {
        void onItemClick(int position, BaseViewHolder holder, View view, HomeListEntity<List<Sho91DetailTopEntity>> item);
    }

    /**
     * Each setter keeps a single listener, replacing any earlier one. Passing null turns off that
     * row's tap reporting.
     */
    public void setOnShopTopChildClickListener(Shop91DetailsAdapter.OnShopTopChildClickListener topChildClickListener) {
        this.topChildClickListener = topChildClickListener;
    }

    public interface OnShopCouponItemClickListener {
        void onItemClick(int position, BaseViewHolder holder, View view, RCreateCouponEntityItem item);
    }

    public void setOnShopCouponItemClickListener(Shop91DetailsAdapter.OnShopCouponItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }

    public interface OnShopBottomItemClickListener {
        void onItemClick(int position, BaseViewHolder holder, View view, HomeListEntity<Sho91DetailBottomEntity> item);
    }

    public void setOnShopBottomItemClickListener(Shop91DetailsAdapter.OnShopBottomItemClickListener bottomItemClickListener) {
        this.bottomItemClickListener = bottomItemClickListener;
    }

    /**
     * Uses the pixel height of the full-star drawable as the rating bar's height. The cast assumes
     * the bar's parent is a LinearLayout; any failure, including a bitmap that cannot be decoded,
     * is logged and leaves the bar's height unchanged.
     */
    private void adjustRatingBarHeight(RatingBar ratingBar) {
            try {
                int height = 0;
                try {
                    height =  BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_shop_91_all_star).getHeight();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                // A height of 0 means the decode failed, so the layout params are left untouched.
                if (height != 0) {
                    LinearLayout.LayoutParams lyParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
                    lyParams.height = height;
                    ratingBar.setLayoutParams(lyParams);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
}
