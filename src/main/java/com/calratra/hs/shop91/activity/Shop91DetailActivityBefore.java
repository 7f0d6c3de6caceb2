/*
 * Shows a store's detail screen and lets the user start navigation to it, dial it, or mark and
 * unmark it as collected. onCreate inflates the layout, binds views by id, wires three clickable
 * areas, fits the rating bar to the star image and passes the intent's itemId to loadData. The
 * collected flag chooses between the add and remove calls, and only a successful response changes
 * the flag and the icon. Navigation tries one map app, falls back to a second, and otherwise opens
 * that second app's market page.
 */
package com.calratra.hs.shop91.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;

import java.net.URISyntaxException;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ResultSubscriber;
import unnamed.ResponseObservable;
import unnamed.ErrorLogger;

/***
 *门店详情予以收藏之前
 *Shop91DetailActivityBefore
 */
public class Shop91DetailActivityBefore extends BKBaseActivity implements View.OnClickListener{
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView detailImage;
    private ImageView closeImage;
    private RatingBar ratingBar;
    private TextView mathText;
    private LinearLayout bannerBottomLayout;
    private TextView nameText;
    private ImageView flagImage;
    private ImageView discountImage;
    private RelativeLayout bannerLayout;
    private TextView detailNameText;
    private TextView toMapText;
    private LinearLayout mapLayout;
    private TextView manAvgText;
    private TextView evaluate01Text;
    private TextView evaluate02Text;
    private RelativeLayout manAvgLayout;
    private View splitView;
    private LinearLayout couponLayout;
    private TextView money1Text;
    private TextView money1EnoughDelText;
    private TextView useNow1Text;
    private LinearLayout goodsLayout;
    private TextView money2Text;
    private TextView money2EnoughDelText;
    private TextView useNow2Text;
    private ImageView callStoreIcon;
    private TextView callStoreText;
    private ImageView collectionIcon;
    private TextView collectionText;
    private LinearLayout callStoreLayout;
    private LinearLayout collectionLayout;
    /**
     * Starts false and changes only inside successful collect or uncollect responses; onClick
     * reads it to choose which call to make.
     */
    private boolean collected;
    private String phone;
    private String itemId;
    private AppBarLayout appBar;
    private NestedScrollView scrollView;
    /**
     * latitude, longitude and address are passed unchanged into the navigation intents.
     */
    private double latitude;
    private double longitude;
    private String address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop91_detail_before);
        initViews();
    }
    private void initViews() {
        // The "itemId" extra is the id sent to both the add and remove calls.
        itemId=getIntent().getStringExtra("itemId");
        toolbar = (Toolbar) findViewById(R.id.toolbaretail);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        detailImage = (ImageView) findViewById(R.id.iv_detail_img);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        ratingBar = (RatingBar) findViewById(R.id.ratingone);
        mathText = (TextView) findViewById(R.id.tv_math);
        bannerBottomLayout = (LinearLayout) findViewById(R.id.ll_banner_bottom);
        nameText = (TextView) findViewById(R.id.tv_name);
        flagImage = (ImageView) findViewById(R.id.iv_flag);
        discountImage = (ImageView) findViewById(R.id.iv_isDiscount);
        bannerLayout = (RelativeLayout) findViewById(R.id.banner_layout);
        detailNameText = (TextView) findViewById(R.id.tv_detail_name);
        toMapText = (TextView) findViewById(R.id.tv_to_map);
        mapLayout = (LinearLayout) findViewById(R.id.ll_map);
        manAvgText = (TextView) findViewById(R.id.tv_man_avg);
        evaluate01Text = (TextView) findViewById(R.id.tv_evaluate01);
        evaluate02Text = (TextView) findViewById(R.id.tv_evaluate02);
        manAvgLayout = (RelativeLayout) findViewById(R.id.rl_man_avg);
        splitView = (View) findViewById(R.id.view_split);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        goodsLayout = (LinearLayout) findViewById(R.id.linearLayout_goods);
        money1Text = (TextView) findViewById(R.id.tv_money1);
        money1EnoughDelText = (TextView) findViewById(R.id.tv_money1_enough_del);
        useNow1Text = (TextView) findViewById(R.id.tv_use_now1);
        couponLayout = (LinearLayout) findViewById(R.id.ll_coupon);
        money2Text = (TextView) findViewById(R.id.tv_money2);
        money2EnoughDelText = (TextView) findViewById(R.id.tv_money2_enough_del);
        useNow2Text = (TextView) findViewById(R.id.tv_use_now2);
        scrollView = (NestedScrollView) findViewById(R.id.NestedScrollView);

        callStoreIcon = (ImageView) findViewById(R.id.iv_call_store);
        callStoreText = (TextView) findViewById(R.id.tv_call_store);
        callStoreLayout = (LinearLayout) findViewById(R.id.ll_call_store);
        collectionIcon = (ImageView) findViewById(R.id.iv_collection);
        collectionText = (TextView) findViewById(R.id.tv_collection);
        collectionLayout = (LinearLayout) findViewById(R.id.ll_collection);

        toMapText.setOnClickListener(this);
        callStoreLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        // Runs before loadData, once the view lookups above have filled the fields.
        adjustRatingBarHeight(ratingBar);
        loadData(itemId);
    }
    private void loadData(String reusting_id) {
    }
    /**
     * Asks the server to add itemId to the user's focus list. The result comes through
     * ResponseObservable.UI_THREAD_EXECUTOR, and onSuccess changes views directly.
     */
    private void collect(String id) {
        ApiClient.getInstance(this).addShopFocus(id)
                .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                    @Override
                    public Object onSuccess(SimpleResult result) {
                        // A response that is not a success leaves flag, icon and toast untouched,
                        // so the next tap tries collecting again.
                        if (result.isSucceed()){
                            collected = true;
                            collectionIcon.setImageResource(R.drawable.ic_collection_down);
                            showShortToast("收藏成功");
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }
    /**
     * Mirror of collect: on success only, collected becomes false and the normal icon returns.
     */
    private void uncollect(String id) {
        ApiClient.getInstance(this).removeShopFocus(id)
                .subscribe(new ResultSubscriber<SimpleResult, Object>() {
                    @Override
                    public Object onSuccess(SimpleResult result) {
                        if (result.isSucceed()) {
                            collected = false;
                            collectionIcon.setImageResource(R.drawable.ic_collection_normal);
                            showShortToast("取消收藏成功");
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_map:
                // The three fields are sent as they stand; neither coordinate is checked first.
                navigateToAmap(latitude,longitude,address);
                break;
            case R.id.ll_call_store:
                phone="10086";
                if (phone != null)
                    dialPhone(phone);
                break;
            case R.id.ll_collection:
                // The flag chooses the call, so repeated taps alternate between remove and add
                // only when each previous call succeeded.
                if (collected)
                    uncollect(itemId);
                else
                    collect(itemId);
                break;
        }
    }
    /**
     * Opens the app with package com.autonavi.minimap on a navi URI made from name, lat and lon,
     * with dev=0. If the URI cannot be parsed the error is logged and nothing opens. When the app
     * is absent, the Baidu map app is tried instead.
     */
    private void navigateToAmap(double lat, double lon, String name) {
        if (isAppInstalled(this, "com.autonavi.minimap")) {
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "" + "&poiname=" + name + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            navigateToBaiduMap(lat,lon,name);
        }
    }
    /**
     * When the Baidu map app is installed it gets a driving-route intent URI. Example: lat 30.5,
     * lon 114.3, name "A" gives destination=latlng:30.5,114.3|name:A&mode=driving. Otherwise a
     * long toast is shown and that app's market page is opened with ACTION_VIEW.
     */
    private void navigateToBaiduMap(double lat, double lon, String name) {
        if (isAppInstalled(this, "com.baidu.BaiduMap")) {
            try {
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + lat + "," + lon + "|name:"+name+         //终点
                        "&mode=driving&" +          //导航路线方式
                        "region=" +           //via_city_name
                        "&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent); //启动调用

            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            Toast.makeText(this, "您尚未安装地图app", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent it = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(it);
        }
    }
    /**
     * Scans the installed-package list (flags 0) in order and returns true at the first exact
     * package-name match, false when none matches.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        boolean installed = false;
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            if (installedPackages.get(i).packageName.equals(packagename)) {
                installed = true;
                break;
            }
        }
        return installed;
    }
    // 让RatingBar的高度与星星图片的高度一致
    private void adjustRatingBarHeight(RatingBar rb){
        try {
            // Uses the pixel height of the decoded star bitmap. The layout-params cast requires
            // the rating bar's parent to be a LinearLayout. A null bitmap or another parent type
            // throws, and the catch only logs, leaving the original height.
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.ic_shop_91_all_star);
            int ht = b.getHeight();
            // A zero height would collapse the bar, so the params are changed only for a non-zero
            // height.
            if(ht != 0){
                ViewGroup.LayoutParams vp = rb.getLayoutParams();
                LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams)vp;
                parms.height = ht;
                rb.setLayoutParams(parms);
            }
        }catch (Exception e){
            ErrorLogger.log(e);
        }

    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    private void dialPhone(String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
