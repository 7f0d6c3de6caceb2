/*
 * Feeds a vlayout-based RecyclerView with three kinds of rows: an ad banner, a row of filter tabs,
 * and shop entries. The kind comes from the type string of each HomeListEntity item.
 * getItemViewType maps each type string to a number, createItemViewHolder builds a matching view,
 * and bindItem uses the same number to choose a bind routine. The numbers 1, 2 and 3 must
 * therefore agree across all three methods. Taps on shop rows and on filter tabs are passed to
 * optional listeners set through the two setters, along with the row's position, holder, clicked
 * view and entity. The Activity given to the constructor supplies the resources used for colors
 * and the star bitmap.
 */
package com.calratra.hs.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.calratra.hs.core_modle.receive.config.GuideImageEntity;
import com.calratra.hs.core_modle.receive.shop91.Shop91ListItemEntity;
import com.calratra.hs.core_modle.send.shop91.Shop91FgScreenItemEntity;
import com.calratra.hs.home.homeWidget.ShopADView;

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.ErrorLogger;
import unnamed.ImageLoader;
import unnamed.ShopGoodsBinding;
import unnamed.ShopScreeningTabBinding;

public class ShopListAdapter extends BaseVirtualLayoutAdapter {
    /**
     * Optional listener. It stays null until setOnShopChildClickListener is called, and shop-row
     * taps are ignored while it is null.
     */
    private ChildClickListener childClickListener;
    private TabScreenClickListener tabScreenClickListener;
    /**
     * Used for getResources() when binding filter tabs and when measuring the rating star. It must
     * be non-null before any of those rows are bound.
     */
    private Activity              activity;

    /**
     * Delegates to createItemViewHolder so that every holder goes through the same type switch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ShopListAdapter(@NonNull VirtualLayoutManager layoutManager, Activity activity) {
        super(layoutManager);
        this.activity = activity;
    }

    /**
     * Maps an entity type to a view type: the ad type gives 1, the screen-tab type gives 2 and the
     * goods type gives 3. Any other string falls back to the base class value, which gets a plain
     * TextView. For example, an item of type "shop_good_type" returns 3, so it is inflated from
     * item_shop_goods and bound by bindGoodsItem.
     */
    @Override
    public int getItemViewType(int position) {
        HomeListEntity entity = (HomeListEntity) getItem(position);
        return "shop_ad_type".equals(entity.getType()) ? 1 : "shop_ccreen_type".equals(entity.getType()) ? 2 : "shop_good_type".equals(entity.getType()) ? 3 : super.getItemViewType(position);
    }

    /**
     * The binding layouts are inflated with a null parent and attachToRoot false. They get no
     * parent-derived layout params here; only the fallback branch in bindItem assigns params
     * explicitly.
     */
    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        Context        context = parent.getContext();
        if (viewType == 1) {
            ShopADView shopADView = new ShopADView(context);
            viewHolder = new BaseViewHolder(shopADView);
        } else if (viewType == 2) {
            ShopScreeningTabBinding shopScreeningTabBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.view_shop_screening_tab, null, false);
            viewHolder = new BaseViewHolder(shopScreeningTabBinding);
        } else if (viewType == 3) {
            ShopGoodsBinding shopGoodsBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.item_shop_goods, null, false);
            viewHolder = new BaseViewHolder(shopGoodsBinding);
        } else {
            viewHolder = new BaseViewHolder(new TextView(parent.getContext()));
        }
        return viewHolder;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Recomputes the view type from the item at this position instead of reading it from the
        // holder. Binding is correct only while the item still has the type it had when its holder
        // was created.
        int              type   = getItemViewType(position);
        Context          context = holder.itemView.getContext();
        // Built on every bind but applied only to fallback TextView rows, making them full width
        // and as tall as their content.
        VirtualLayoutManager.LayoutParams params =
                new VirtualLayoutManager.LayoutParams(ViewGroup
                        .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (type == 1) {
            // Unchecked cast. Ad rows must carry a list of banner images as their data.
            HomeListEntity<List<GuideImageEntity>>    shopADImageUrlEntity = (HomeListEntity<List<GuideImageEntity>>) getItem(position);
            // A type-1 holder always wraps a ShopADView, as created in createItemViewHolder, so
            // this cast matches that branch.
            ShopADView shopADView   = (ShopADView) holder.itemView;
            shopADView.setData(shopADImageUrlEntity.getData());
        } else if (type == 2) {
            bindScreenTab(holder, position, context);
        } else if (type == 3) {
            bindGoodsItem(holder, position);
        } else {
            holder.itemView.setLayoutParams(params);
        }
    }

    /**
     * Fills one shop row from its Shop91ListItemEntity and attaches a click listener that reports
     * the position and entity captured at bind time.
     */
    private void bindGoodsItem(final BaseViewHolder holder, final int position) {
        ShopGoodsBinding       shopGoodsBinding = (ShopGoodsBinding) holder.getWrapper();
        final HomeListEntity<Shop91ListItemEntity> homeListEntity   =
                (HomeListEntity<Shop91ListItemEntity>) getItem(position);

        String enoughDelString = homeListEntity.getData().getDiscountDesc();

        // Resizes the RatingBar to the star bitmap's height before the rating is set.
        adjustRatingBarHeight(shopGoodsBinding.ratingBar);

        // 获取评分
        if (homeListEntity.getData().getAvgScore() == 0) {
            shopGoodsBinding.mathText.setText("5.0" + "分");
            shopGoodsBinding.ratingBar.setRating(5.0f);
        } else {
            shopGoodsBinding.mathText.setText(homeListEntity.getData().getAvgScore() + "分");
            shopGoodsBinding.ratingBar.setRating(homeListEntity.getData().getAvgScore());
        }

        // 店名
        shopGoodsBinding.shopNameText.setText(homeListEntity.getData().getName());
        // 份均
        if (homeListEntity.getData().getChargeMoney() == 0) {
            shopGoodsBinding.averageConsumptionText.setVisibility(View.GONE);
        } else {
            shopGoodsBinding.averageConsumptionText.setVisibility(View.VISIBLE);
            shopGoodsBinding.averageConsumptionText.setText("人均消费" + homeListEntity.getData()
                                                                                  .getChargeMoney() + "元");
        }
        // The text is set even when it is null or empty; the check below then hides the whole
        // discount block in that case.
        shopGoodsBinding.enoughDelText.setText(enoughDelString);
        // 是否有满减活动
        if (enoughDelString != null && !TextUtils.isEmpty(enoughDelString)) {
            shopGoodsBinding.enoughDelAllLayout.setVisibility(View.VISIBLE);
        } else {
            shopGoodsBinding.enoughDelAllLayout.setVisibility(View.GONE);
        }

        // 距离
        shopGoodsBinding.shopDistanceText.setText("距离" + homeListEntity.getData()
                                                                     .getDistance() + "米");


        // 商店的图片
        ImageLoader.load(homeListEntity.getData().getLogo(), shopGoodsBinding.shopPicImage);
        // 是否加盟
        if (!homeListEntity.getData().isJoin()) {
            shopGoodsBinding.shopFlagImage.setVisibility(View.GONE);
            shopGoodsBinding.shopDiscountImage.setVisibility(View.GONE);
        } else {
            shopGoodsBinding.shopFlagImage.setVisibility(View.VISIBLE);
            shopGoodsBinding.shopDiscountImage.setVisibility(View.VISIBLE);
        }

        // Maps the shop's category key to a display label. A key outside these ten sets no text.
        if (homeListEntity.getData().getType().equals("beauty")) {
            shopGoodsBinding.shopTypeText.setText("美妆");
        } else if (homeListEntity.getData().getType().equals("cater")) {
            shopGoodsBinding.shopTypeText.setText("餐饮");
        } else if (homeListEntity.getData().getType().equals("education")) {
            shopGoodsBinding.shopTypeText.setText("教育机构");
        } else if (homeListEntity.getData().getType().equals("enterprise")) {
            shopGoodsBinding.shopTypeText.setText("企业");
        } else if (homeListEntity.getData().getType().equals("hospital")) {
            shopGoodsBinding.shopTypeText.setText("医院");
        } else if (homeListEntity.getData().getType().equals("hotel")) {
            shopGoodsBinding.shopTypeText.setText("酒店");
        } else if (homeListEntity.getData().getType().equals("life")) {
            shopGoodsBinding.shopTypeText.setText("生活服务");
        } else if (homeListEntity.getData().getType().equals("movie")) {
            shopGoodsBinding.shopTypeText.setText("电影");
        } else if (homeListEntity.getData().getType().equals("scope")) {
            shopGoodsBinding.shopTypeText.setText("旅游景点");
        } else if (homeListEntity.getData().getType().equals("shopping")) {
            shopGoodsBinding.shopTypeText.setText("商城");
        }


        // A new listener is created on each bind and replaces the previous one on rootLayout. The
        // position and entity it reports are therefore those of the latest bind.
        View.OnClickListener childClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ShopListAdapter.this.childClickListener != null) {
                    ShopListAdapter.this.childClickListener.onChildClick(position, holder, v,
                            homeListEntity);
                }
            }
        };
        shopGoodsBinding.rootLayout.setOnClickListener(childClickListener);
    }


    /**
     * Renders the filter tab row. The "all" flag switches the arrow icon between up and down, and
     * each of the other four flags switches its label between the highlight color and the default
     * color.
     */
    private void bindScreenTab(final BaseViewHolder holder, final int position, Context context) {
        final ShopScreeningTabBinding shopScreeningTabBinding = (ShopScreeningTabBinding) holder
                .getWrapper();

        final List<TextView> textViews = new ArrayList<>();
        textViews.add(shopScreeningTabBinding.allTitleText);
        textViews.add(shopScreeningTabBinding.discountText);
        textViews.add(shopScreeningTabBinding.saleText);
        textViews.add(shopScreeningTabBinding.distanceText);
        textViews.add(shopScreeningTabBinding.recommendText);

        final HomeListEntity<Shop91FgScreenItemEntity> homeListEntity =
                (HomeListEntity<Shop91FgScreenItemEntity>) getItem(position);

        // 获取点击过的条件
        boolean allFlag      = homeListEntity.getData().isAll();
        boolean discountFlag = homeListEntity.getData().isDiscount();
        boolean saleFlag     = homeListEntity.getData().isSale();
        boolean distanceFlag = homeListEntity.getData().isDistance();
        boolean recommendFlag = homeListEntity.getData().isRecommend();


        // 设置全部标题
        shopScreeningTabBinding.allTitleText.setText(homeListEntity.getData()
                                                                              .getCurrent_all_title());
        if (allFlag) {
            shopScreeningTabBinding.arrowImage.setImageResource(R.drawable
                    .ic_shop_all_screening_up);
        } else {
            shopScreeningTabBinding.arrowImage.setImageResource(R.drawable
                    .ic_shop_all_screening_down);
        }
        if (discountFlag) {
            shopScreeningTabBinding.discountText.setTextColor(activity.getResources().getColor(R.color.yellow_ff30));
        } else {
            shopScreeningTabBinding.discountText.setTextColor(activity.getResources().getColor(R.color.black_42));
        }
        if (saleFlag) {
            shopScreeningTabBinding.saleText.setTextColor(activity.getResources().getColor(R.color.yellow_ff30));
        } else {
            shopScreeningTabBinding.saleText.setTextColor(activity.getResources().getColor(R.color.black_42));
        }
        if (distanceFlag) {
            shopScreeningTabBinding.distanceText.setTextColor(activity.getResources().getColor(R.color.yellow_ff30));
        } else {
            shopScreeningTabBinding.distanceText.setTextColor(activity.getResources().getColor(R.color.black_42));
        }
        if (recommendFlag) {
            shopScreeningTabBinding.recommendText.setTextColor(activity.getResources().getColor(R.color.yellow_ff30));
        } else {
            shopScreeningTabBinding.recommendText.setTextColor(activity.getResources().getColor(R.color.black_42));
        }

        // One listener is shared by all five tabs; the receiver tells them apart by the View
        // passed in.
        View.OnClickListener screenClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShopListAdapter.this.tabScreenClickListener != null) {
                    ShopListAdapter.this.tabScreenClickListener.onTabScreenClick(position, holder, v,
                            homeListEntity);
                }
            }
        };
        shopScreeningTabBinding.allTitleText.setOnClickListener(screenClickListener);
        shopScreeningTabBinding.discountText.setOnClickListener(screenClickListener);
        shopScreeningTabBinding.saleText.setOnClickListener(screenClickListener);
        shopScreeningTabBinding.distanceText.setOnClickListener(screenClickListener);
        shopScreeningTabBinding.recommendText.setOnClickListener(screenClickListener);
    }

    public void setOnShopChildClickListener(ChildClickListener l) {
        this.childClickListener = l;
    }

    /**
     * Receives taps on a shop row, together with the row's Shop91ListItemEntity.
     */
    public interface ChildClickListener {
        void onChildClick(int position, BaseViewHolder holder, View v,
                          HomeListEntity<Shop91ListItemEntity> shopDataEntity);
    }

    public void setOnShopTabScreenClickListener(TabScreenClickListener l) {
        this.tabScreenClickListener = l;
    }

    /**
     * Receives taps on any filter tab, together with the entity holding the current flag state.
     */
    public interface TabScreenClickListener {
        void onTabScreenClick(int position, BaseViewHolder holder, View v,
                              HomeListEntity<Shop91FgScreenItemEntity> shopDataEntity);
    }


    // 动态设置ratingBar

    private void adjustRatingBarHeight(RatingBar ratingBar) {
        try {
            int height = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.ic_shop_91_all_star).getHeight();
            if (height != 0) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ratingBar
                        .getLayoutParams();
                lp.height = height;
                ratingBar.setLayoutParams(lp);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }
}
