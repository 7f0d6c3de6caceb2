/*
 * Shows one shop's detail as a single linear vlayout list of rows: a top row, its coupon rows and
 * a bottom row. onCreate wires the adapter's coupon clicks and bottom-row clicks, then asks for a
 * location. Each fix stores the coordinates and loads the detail, which bindDetail turns into
 * rows. Using a coupon marks it in place, while following or unfollowing reloads the whole detail
 * with the stored coordinates.
 */
package com.calratra.hs.shop91.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.baidu.location.BDLocation;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.vlayout.BaseViewHolder;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.base.home.HomeListEntity;
import com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityItem;
import com.calratra.hs.core_modle.receive.shop91Detail.Shop91DetailResult;
import com.calratra.hs.core_modle.receive.shop91Detail.Shop91DetailResultEntity;
import com.calratra.hs.core_modle.send.shop91.Sho91DetailBottomEntity;
import com.calratra.hs.core_modle.send.shop91.Sho91DetailTopEntity;
import com.calratra.hs.shop91.adapter.Shop91DetailsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.LocationHelper;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;

/**
 * 门店详情: the shop with its coupons (use one) and its recommend count (follow / unfollow),
 * loaded after a location fix so the distance is the user's.
 */
public class Shop91DetailsActivity extends BKBaseActivity {

    public static void start(Context context, String itemId) {
        Intent intent = new Intent();
        intent.putExtra("itemId", itemId);
        intent.setClass(context, ActivityRouter.resolveAlias(Shop91DetailsActivity.class));
        context.startActivity(intent);
    }

    /**
     * The shop id from the intent; every request on this screen is keyed by it.
     */
    private String itemId;
    private Shop91DetailsAdapter adapter;
    private VirtualLayoutManager layoutManager;
    /**
     * Rebuilt in place by bindDetail; the adapter is given this list once, in onCreate.
     */
    private List<HomeListEntity> entities = new ArrayList<>();
    /**
     * Stays 0 until the first location fix. loadDetail runs only after a fix, either directly or
     * from the bottom row, which exists only once a detail has loaded.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop91_details);
        itemId = getIntent().getStringExtra("itemId");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle);
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Shop91DetailsAdapter(layoutManager, this);
        recyclerView.setAdapter(adapter);
        adapter.setData(entities);
        adapter.setOnShopCouponItemClickListener(new Shop91DetailsAdapter.OnShopCouponItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder, View view, RCreateCouponEntityItem item) {
                useCoupon(item);
            }
        });
        adapter.setOnShopBottomItemClickListener(new Shop91DetailsAdapter.OnShopBottomItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder, View view, HomeListEntity<Sho91DetailBottomEntity> item) {
                // The current focus flag decides the call: true unfollows and false follows.
                switchFocus(item.getData().isFocus());
            }
        });
        // The detail request waits for this callback so that the distance it returns is measured
        // from the user's position.
        LocationHelper.requestLocation(this, new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                loadDetail();
            }
        });
    }

    private void loadDetail() {
        ApiClient.getInstance(this).fetchShop91Detail(itemId, latitude, longitude)
                .subscribe(new ResultSubscriber<Shop91DetailResult, Object>() {
                    @Override
                    public Object onSuccess(Shop91DetailResult response) {
                        // A failed response keeps the current rows and only shows its message.
                        if (response.isSucceed()) {
                            bindDetail(response.getData());
                        } else {
                            showToast(response.getMessage());
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    private void bindDetail(Shop91DetailResultEntity data) {
        setTitle(data.getName());
        entities.clear();
        // The distance is truncated to an int, so 123.9 becomes 123.
        Sho91DetailTopEntity top = new Sho91DetailTopEntity(data.getName(), data.getAddress(), data.getAvgScore(), data.getImgInfo(), (int) data.getDistance(), data.getChargeMoney(), data.isJoin());
        entities.add(new HomeListEntity<>("detail_top_type", Collections.singletonList(top)));
        List<RCreateCouponEntityItem> coupons = data.getCoupons();
        // With no coupons, a single placeholder row with both flags false is added so the coupon
        // section still shows; real coupons are told apart by setHavecoupon(true).
        if (coupons == null || coupons.isEmpty()) {
            entities.add(new HomeListEntity<>("detail_coupon_type", new RCreateCouponEntityItem(false, false)));
        } else {
            for (RCreateCouponEntityItem coupon : coupons) {
                coupon.setHavecoupon(true);
                entities.add(new HomeListEntity<>("detail_coupon_type", coupon));
            }
        }
        // Rules are joined with a full-width comma, so ["a", "b"] becomes "a，b"; null rules give
        // an empty string.
        String rules = data.getRules() == null ? "" : TextUtils.join("，", data.getRules());
        entities.add(new HomeListEntity<>("detail_bottom_type", new Sho91DetailBottomEntity(rules, data.getReadCount(), data.isFocus())));
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // One helper covers every row; with 3 coupons the count is 1 + 3 + 1 = 5.
        helper.setItemCount(entities.size());
        layoutManager.setLayoutHelpers(Collections.<LayoutHelper>singletonList(helper));
        adapter.notifyDataSetChanged();
    }

    private void useCoupon(final RCreateCouponEntityItem coupon) {
        // On success, the coupon object the rows already hold is marked used and the list is
        // redrawn, with no reload from the server.
        ApiClient.getInstance(this).useCoupon(itemId, "1", coupon.getItemID())
                .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                    @Override
                    public Object onSuccess(SimpleResult result) {
                        if (result.isSucceed()) {
                            coupon.setUsed(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(result.getMessage());
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    private void switchFocus(boolean focused) {
        ResponseObservable<unnamed.ApiResponse<SimpleResult>> call = focused
                ? ApiClient.getInstance(this).removeShopFocus(itemId)
                : ApiClient.getInstance(this).addShopFocus(itemId);
        call.subscribe(new ResultSubscriber<SimpleResult, Object>() {
            @Override
            public Object onSuccess(SimpleResult result) {
                if (result.isSucceed()) {
                    // The screen reloads instead of changing the row locally, so the recommend
                    // count and focus flag come back from the server.
                    loadDetail();
                } else {
                    showToast(result.getMessage());
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }
}
