/*
 * Shows the shopping tab of the home screen: a location-based list of nearby shops with a banner,
 * a sticky filter bar and pull-to-refresh and load-more paging. A location callback writes the
 * district and coordinates into static fields and posts message 1 to the handler, which starts the
 * first full load once both coordinates are non-zero. requestShopList rebuilds the whole list and
 * its layout helpers through buildItemList, while requestMoreShops appends pages through
 * handleListResult; both send the paging field cursor and replace it with the returned lastID.
 * Filter taps on the list's bar row and on the fragment's own tab views both edit the one
 * screenItem, and adapter.notifyDataSetChanged redraws the row from it.
 */
package com.calratra.hs.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.baidu.location.BDLocation;
import com.calratra.hs.R;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_base.vlayout.BaseViewHolder;
import com.calratra.hs.core_modle.base.home.HomeListEntity;
import com.calratra.hs.core_modle.receive.config.GuideImageEntity;
import com.calratra.hs.core_modle.receive.home.SelectTypeItemEntity;
import com.calratra.hs.core_modle.receive.shop91.Shop91GpsEntity;
import com.calratra.hs.core_modle.receive.shop91.Shop91ListItemEntity;
import com.calratra.hs.core_modle.receive.shop91.Shop91ListResult;
import com.calratra.hs.core_modle.send.shop91.Shop91FgScreenItemEntity;
import com.calratra.hs.home.adapter.ShopListAdapter;
import com.calratra.hs.shop91.activity.Shop91AddStoreActivity;
import com.calratra.hs.shop91.activity.Shop91ChangeAddressActivity;
import com.calratra.hs.shop91.activity.Shop91DetailsActivity;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.FragmentShopBinding;
import unnamed.LocationHelper;
import unnamed.ResultSubscriber;
import unnamed.SelectTypePopup;
import unnamed.ResponseObservable;
import android.databinding.DataBindingUtil;

/**
 * Description: 首页-购物tab*/
public class ShopFragment extends BKBaseFragment implements View.OnClickListener, BaseFooterView.OnLoadListener, BaseHeaderView.OnRefreshListener {

    /**
     * Static, so every ShopFragment instance shares district, latitude and longitude;
     * updateLocation and onActivityResult overwrite them, and the requests read them.
     */
    private static String district = "";
    /**
     * A value of 0.0 in either coordinate counts as "no fix yet" in the handler, so the first load
     * waits for a non-zero pair.
     */
    private static double latitude;
    private static double longitude;
    private FragmentShopBinding binding;
    private VirtualLayoutManager layoutManager;
    private ShopListAdapter adapter;
    /**
     * The one list the adapter was given in initData; full reloads clear and refill it in place
     * rather than replacing it, so the adapter keeps seeing the same object.
     */
    private List<HomeListEntity> entities;
    /**
     * Holds the last list built by buildItemList, which is copied into entities.
     */
    private List<HomeListEntity> newEntities;
    private List<LayoutHelper> layoutHelpers;
    /**
     * 下拉刷新上拉加载更多 请求参数-》分页标识-》*/
    private String cursor = "";
    /**
     * Stays true until a location update arrives with both coordinates non-zero, so only the first
     * usable fix starts the automatic load.
     */
    private boolean firstLoad = true;
    private String lastId;
    private boolean hasPendingRefresh = false;
    private int pendingIndex = -1;
    private boolean noMoreData = false;
    private SelectTypePopup popupWindow;
    /**
     * Filter bar state, created once with the title 全部, the down arrow and every flag false.
     * buildItemList places this same object in each rebuilt list, and onClick edits it directly.
     */
    private Shop91FgScreenItemEntity screenItem = Shop91FgScreenItemEntity.getInstance("全部", R.drawable.ic_shop_all_screening_down, false, false, false, false, false);
    private String allTitle;
    private String storeId;
    private String pageSize = "20";
    /**
     * Sort code set by the tabs: 1 for 全部, 2 discount, 3 sale, 4 distance, 5 recommend.
     */
    private int sortType = 1;
    /**
     * Upload parameter of the type picked in the popup; the empty string belongs to the 全部 entry.
     */
    private String typeFilter = "";
    private String city = "";
    /**
     * Popup choices in display order, each a title paired with its upload parameter, filled in
     * initData.
     */
    private List<SelectTypeItemEntity> typeItems = new ArrayList<>();

    /**
     * 主要是完成耗时操作时，与UI界面交互**/
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 is posted by updateLocation; the 400 ms delay defers the first
                    // load and the district label until after it.
                    if (firstLoad) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Both coordinates must be non-zero. Otherwise firstLoad stays
                                // true and the next location update tries again.
                                if (longitude != 0.0 && latitude != 0.0) {
                                    binding.header.startRefresh();
                                    requestShopList(sortType, longitude, latitude);
                                    firstLoad = false;
                                }
                                // An empty district leaves the placeholder label set in initData
                                // in place.
                                if (district != null && !TextUtils.isEmpty(district)) {
                                    binding.searchBar.setCurrentDistrict(district);
                                }
                            }
                        }, 400);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Index order is discount, sale, distance, recommend, matching the indexes onClick passes to
     * highlightTab (0 to 3).
     */
    private TextView[] tabViews;

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Callers pass values straight from a location fix. The message goes to the handler, whose
     * no-argument constructor tied it to the Looper of the thread that created the fragment, so
     * the UI work runs there.
     */
    public void updateLocation(String district, double latitude, double longitude, String city) {
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        handler.sendEmptyMessage(1);
    }

    /**
     * Builds the view, starts location, wires the list, listeners, popup and click handlers; none
     * of the other methods can run before binding, adapter and entities are set here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Inflated with no parent; bindRootView then hands the root to the base fragment.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_shop, null, false);
        bindRootView(binding.getRoot());

        // Placeholder label shown until a location arrives; 定位中 reads as "locating".
        binding.searchBar.setCurrentDistrict("定位中");

        /**
         * 定位*/
        LocationHelper.LocationListener locationListener = new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                String mDistrict = location.getDistrict();
                String mCity = location.getCity();
                updateLocation(mDistrict, latitude, longitude, mCity);
            }
        };

        // The listener above converts each fix into an updateLocation call, so results flow into
        // the handler path.
        LocationHelper.requestLocation(getActivity(), locationListener);

        binding.btnGetRedPacket.setMargins(getResources().getDimensionPixelOffset(R.dimen.x4), 0, getResources().getDimensionPixelOffset(R.dimen.x4), 0);
        binding.btnGetRedPacket.setAlign(2);

        binding.searchBar.setStatusBarPadding(getStatusBarHeight());

        // Load-more is disabled until the first successful full reload turns the footer back on.
        binding.refreshLayout.setHasFooter(false);
        binding.footer.setVisibility(View.GONE);


        // A private pool that keeps up to 20 recycled views of view type 0 for this list.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 20);
        binding.recycle.setRecycledViewPool(pool);

        /**
         * layout helpers*/
        layoutHelpers = new ArrayList<>();

        // The layout manager gets its helpers later, in buildItemList; until then the list has
        // none.
        layoutManager = new VirtualLayoutManager(getActivity());
        entities = new ArrayList<>();
        adapter = new ShopListAdapter(layoutManager, getActivity());
        binding.recycle.setLayoutManager(layoutManager);
        binding.recycle.setAdapter(adapter);
        adapter.setData(entities);

        binding.header.setOnRefreshListener(this);
        binding.footer.setOnLoadListener(this);
        binding.btnGotoTop.setOnClickListener(this);
        binding.btnGotoJingxuan.setOnClickListener(this);
        binding.searchBar.setOnClickListener(this);
        binding.btnAddStore.setOnClickListener(this);
        binding.searchBar.findViewById(R.id.line_gps).setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.tvDiscount.setOnClickListener(this);
        binding.tvSale.setOnClickListener(this);
        binding.tvDistance.setOnClickListener(this);
        binding.tvRecommend.setOnClickListener(this);
        binding.searchBar.findViewById(R.id.line_about_91shop).setOnClickListener(this);

        binding.recycle.addOnScrollListener(new ShopScrollListener());

        // Must come after binding is set, since it reads the tab views from it.
        tabViews = new TextView[]{binding.tvDiscount, binding.tvSale, binding.tvDistance, binding.tvRecommend};

        // The first entry, 全部, has an empty upload parameter, so picking it clears typeFilter.
        typeItems.add(new SelectTypeItemEntity("全部", ""));
        typeItems.add(new SelectTypeItemEntity("美妆", "beauty"));
        typeItems.add(new SelectTypeItemEntity("餐饮", "cater"));
        typeItems.add(new SelectTypeItemEntity("教育机构", "education"));
        typeItems.add(new SelectTypeItemEntity("企业", "enterprise"));
        typeItems.add(new SelectTypeItemEntity("医院", "hospital"));
        typeItems.add(new SelectTypeItemEntity("酒店", "hotel"));
        typeItems.add(new SelectTypeItemEntity("生活服务", "life"));
        typeItems.add(new SelectTypeItemEntity("电影", "movie"));
        typeItems.add(new SelectTypeItemEntity("旅游景点", "scope"));
        typeItems.add(new SelectTypeItemEntity("商城", "shopping"));

        // Retrying from the network error view reuses the pull-to-refresh path.
        binding.netErrView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                binding.header.startRefresh();
            }
        });

        // The listener removes itself first, so updateBounds runs only after the first layout
        // pass, when the root has a real size.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.btnGetRedPacket.updateBounds((ViewGroup) binding.getRoot());
            }
        });

        // A single popup serves both 全部 tabs, the one in the list's filter row and the one on the
        // fragment's bar.
        popupWindow = new SelectTypePopup(getContext());
        popupWindow.setItems(typeItems);
        // Set once for both 全部 tabs (the list's and the bar's). On dismiss it closes the "all"
        // state, and if the popup holds a selection it stores that type's upload parameter
        // and reloads with the current sortType.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hiding viewInvisible and clearing the all flag puts the filter row back into its
                // closed state; notifyDataSetChanged redraws the row from screenItem.
                binding.viewInvisible.setVisibility(View.INVISIBLE);
                screenItem.setAll(false);
                adapter.notifyDataSetChanged();

                // With no selection the dismissal only closes the popup and sends no request.
                if (popupWindow.getSelectedItem() != null) {
                    SelectTypeItemEntity selected = popupWindow.getSelectedItem();
                    typeFilter = selected.getUploadParams();
                    screenItem.setCurrent_all_title(selected.getTitle());
                    cursor = "";
                    requestShopList(sortType, longitude, latitude);
                }
            }
        });

        /**
         * Item点击*/
        adapter.setOnShopChildClickListener(new ShopListAdapter.ChildClickListener() {
            @Override
            public void onChildClick(int position, BaseViewHolder holder, View view, HomeListEntity<Shop91ListItemEntity> entity) {
                // Only view type 3, the shop rows, responds to taps here.
                switch (adapter.getItemViewType(position)) {
                    /**
                     * 商品*/
                    case 3:

                        switch (view.getId()) {
                            /**
                             * 进入商家详情*/
                            case R.id.ll_shop_all_item:
                                // Stored as a string so the add-store button can pass the last
                                // opened shop.
                                storeId = "" + entity.getData().getItemID();
                                Shop91DetailsActivity.start(getContext(), storeId);
                                break;
                        }

                        break;
                }
            }
        });

        /**
         * 筛选框点击事件*/
        adapter.setOnShopTabScreenClickListener(new ShopListAdapter.TabScreenClickListener() {
            @Override
            public void onTabScreenClick(int position, BaseViewHolder holder, View view, HomeListEntity<Shop91FgScreenItemEntity> entity) {
                // The popup is sized to fill the screen below the search bar and the anchor view,
                // e.g. 1920 − 200 − 100 = 1620 px tall.
                int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
                int realHeight = height - binding.searchBar.getHeight() - binding.viewInvisible.getHeight();

                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(realHeight);

                // View type 2 is the filter bar row; any tap on it ends in a full reload from the
                // first page.
                switch (adapter.getItemViewType(position)) {
                    /**
                     * 筛选*/
                    case 2:

                        switch (view.getId()) {
                            case R.id.tv_all:
                                /**
                                 * 点击”全部“之后，滑动到第6个*/
                                if (entities.size() >= 6) {
                                    // Scrolls so that layout position 5 is shown. With 6 or more
                                    // rows it is assumed to exist, and viewInvisible stays hidden;
                                    // with fewer, viewInvisible is shown to act as the popup
                                    // anchor.
                                    binding.recycle.scrollToPosition(6 - 1);
                                    binding.viewInvisible.setVisibility(View.INVISIBLE);
                                } else {
                                    binding.viewInvisible.setVisibility(View.VISIBLE);
                                }

                                // The all flag tracks whether the popup is open, so a second tap
                                // closes it instead of reopening.
                                boolean isAll = entity.getData().isAll();

                                /**
                                 * all - 弹框-再次点击消失*/
                                if (isAll) {
                                    // Closing the popup fires the dismiss listener set in
                                    // initData, which clears the flag and may apply the selection.
                                    popupWindow.hide();
                                } else {
                                    entity.getData().setAll(isAll ? false : true);
                                    popupWindow.showAsDropDown(binding.viewInvisible);
                                }
                                // Any tap on 全部 resets the sort code to 1, whether it opens or
                                // closes the popup.
                                sortType = 1;
                                break;
                            /**
                             * discount*/
                            case R.id.tv_discount:
                                // Each sort tab toggles its own flag and clears the other three,
                                // so at most one of discount, sale, distance and recommend is ever
                                // true.
                                if (!entity.getData().isDiscount()) {
                                    entity.getData().setDiscount(true);
                                } else {
                                    entity.getData().setDiscount(false);
                                }
                                /**
                                 * 图标互斥*/
                                entity.getData().setSale(false);
                                entity.getData().setDistance(false);
                                entity.getData().setRecommend(false);
                                sortType = 2;
                                break;
                            /**
                             * sale*/
                            case R.id.tv_sale:
                                if (!entity.getData().isSale()) {
                                    entity.getData().setSale(true);
                                } else {
                                    entity.getData().setSale(false);
                                }
                                entity.getData().setDiscount(false);
                                entity.getData().setDistance(false);
                                entity.getData().setRecommend(false);
                                sortType = 3;
                                break;
                            /**
                             * distance*/
                            case R.id.tv_distance:
                                if (!entity.getData().isDistance()) {
                                    entity.getData().setDistance(true);
                                } else {
                                    entity.getData().setDistance(false);
                                }
                                entity.getData().setSale(false);
                                entity.getData().setDiscount(false);
                                entity.getData().setRecommend(false);
                                sortType = 4;
                                break;

                            /**
                             * recommend*/
                            case R.id.tv_recommend:
                                if (!entity.getData().isRecommend()) {
                                    entity.getData().setRecommend(true);
                                } else {
                                    entity.getData().setRecommend(false);
                                }
                                entity.getData().setDistance(false);
                                entity.getData().setDiscount(false);
                                entity.getData().setSale(false);
                                sortType = 5;
                                break;
                        }

                        // Clearing cursor makes the next request ask for page 1.
                        cursor = "";
                        requestShopList(sortType, longitude, latitude);

                        // Mirrors the row's flags onto the fragment's own tab views so both bars
                        // show the same state.
                        refreshScreenTabs(entity);
                        adapter.notifyDataSetChanged();

                        break;
                }
            }
        });
    }

    /**
     * Copies the flags of the given filter entity onto the fragment's tab views: the title, an up
     * arrow while the popup is open and highlight colours for the active sort.
     */
    private void refreshScreenTabs(HomeListEntity<Shop91FgScreenItemEntity> entity) {
        boolean isAll = entity.getData().isAll();
        boolean discount = entity.getData().isDiscount();
        boolean sale = entity.getData().isSale();
        boolean distance = entity.getData().isDistance();
        boolean recommend = entity.getData().isRecommend();

        // Shows the chosen type title, e.g. 美妆 after that type was picked, or 全部 by default.
        binding.tvAll.setText(entity.getData().getCurrent_all_title());

        if (isAll) {
            binding.ivAll.setImageResource(R.drawable.ic_shop_all_screening_up);
        } else {
            binding.ivAll.setImageResource(R.drawable.ic_shop_all_screening_down);
        }
        if (discount) {
            binding.tvDiscount.setTextColor(getResources().getColor(R.color.yellow_ff30));
        } else {
            binding.tvDiscount.setTextColor(getResources().getColor(R.color.black_42));
        }
        if (sale) {
            binding.tvSale.setTextColor(getResources().getColor(R.color.yellow_ff30));
        } else {
            binding.tvSale.setTextColor(getResources().getColor(R.color.black_42));
        }
        if (distance) {
            binding.tvDistance.setTextColor(getResources().getColor(R.color.yellow_ff30));
        } else {
            binding.tvDistance.setTextColor(getResources().getColor(R.color.black_42));
        }
        if (recommend) {
            binding.tvRecommend.setTextColor(getResources().getColor(R.color.yellow_ff30));
        } else {
            binding.tvRecommend.setTextColor(getResources().getColor(R.color.black_42));
        }
    }

    /**
     * Colours only the tab at checkedIndex as active; an index outside 0 to 3 leaves every tab in
     * the inactive colour.
     */
    private void highlightTab(int checkedIndex) {
        for (int i = 0; i < tabViews.length; i++) {
            if (i == checkedIndex) {
                tabViews[i].setTextColor(getResources().getColor(R.color.yellow_ff30));
            } else {
                tabViews[i].setTextColor(getResources().getColor(R.color.black_42));
            }
        }
    }

    /**
     * Full reload: replaces the whole list and rebuilds the layout helpers. The page token goes to
     * lastId and cursor. A result that is not isSucceed changes nothing and shows nothing.
     */
    private void requestShopList(int sortType, double longitude, double latitude) {
        // The page number is 1 when cursor is empty, else cursor parsed as an int (e.g. a lastID
        // of "3" asks for page 3), so cursor must be empty or a decimal integer or parseInt
        // throws. The latitude and longitude sent are the parameters, which hide the static fields
        // of the same name.
        ApiClient.getInstance(getContext()).fetchShop91List(district, typeFilter, "", TextUtils.isEmpty(cursor) ? 1 : Integer.parseInt(cursor), latitude, longitude)
                .subscribe(new ResultSubscriber<Shop91ListResult, Object>() {
                    @Override
                    public Object onSuccess(Shop91ListResult object) {
                        // The subscriber runs on the UI thread executor, so this block can touch
                        // views directly.
                        if (object.isSucceed()) {
                            lastId = object.getData().getLastID();
                            cursor = lastId;
                            newEntities = buildItemList(object);
                            // Cleared and refilled rather than replaced, because the adapter holds
                            // this exact list object.
                            entities.clear();
                            entities.addAll(newEntities);
                            adapter.setData(entities);
                            binding.refreshLayout.finishRefresh();
                            // A successful full load is what enables the load-more footer.
                            binding.refreshLayout.setHasFooter(true);
                            binding.footer.setVisibility(View.VISIBLE);
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * 首次加载数据*/
    private List buildItemList(Shop91ListResult object) {
        // Builds the whole row list and resets the layout helpers to match it; the helpers are
        // cleared first so repeated reloads do not stack old ones.
        layoutHelpers.clear();
        // Rows are added in the order banner, filter bar, shops, and the helpers below must follow
        // that same order and counts.
        List<HomeListEntity> homeListEntities = new ArrayList<>();

        /**
         * 广告栏*/
        List<GuideImageEntity> images = new ArrayList<>();
        images.add(new GuideImageEntity("HTML", "https://nianhuo.tmall.com/union/?wh_biz=tm&wh_alimama=true&ali_trackid=ALIMAMA_TRACK_ID", R.drawable.ic_shop_banner_01));
        images.add(new GuideImageEntity("HTML", "https://nianhuo.tmall.com/union/?wh_biz=tm&w  h_alimama=true&ali_trackid=ALIMAMA_TRACK_ID", R.drawable.ic_shop_banner_02));
        images.add(new GuideImageEntity("HTML", "https://nianhuo.tmall.com/union/?wh_biz=tm&wh_alimama=true&ali_trackid=ALIMAMA_TRACK_ID", R.drawable.ic_shop_banner_03));
        images.add(new GuideImageEntity("HTML", "https://nianhuo.tmall.com/union/?wh_biz=tm&wh_alimama=true&ali_trackid=ALIMAMA_TRACK_ID", R.drawable.ic_shop_banner_04));
        images.add(new GuideImageEntity("HTML", "https://nianhuo.tmall.com/union/?wh_biz=tm&wh_alimama=true&ali_trackid=ALIMAMA_TRACK_ID", R.drawable.ic_shop_banner_05));

        // One item for the banner row, which holds all five images.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setItemCount(1);

        // The string tags here and below go to the adapter with each row's data.
        homeListEntities.add(new HomeListEntity("shop_ad_type", images));

        allTitle = "全部";
        // The filter bar entity (screenItem, set where it is declared) is kept across full
        // reloads, so its flags and title stay in step with sortType and typeFilter.
        /**
         * 筛选栏*/
        homeListEntities.add(new HomeListEntity("shop_ccreen_type", screenItem));

        // The filter bar row sticks to the top when the list scrolls past it.
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper(true);
        stickyLayoutHelper.setItemCount(1);

        // A null or empty shop list still yields the banner and filter rows.
        List<Shop91ListItemEntity> datas = object.getData().getDatas();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                Shop91ListItemEntity entity = datas.get(i);
                homeListEntities.add(new HomeListEntity("shop_good_type", entity));
            }
        }

        // Covers every shop row; with 20 shops there are 22 rows, positions 0 and 1 for banner and
        // bar, 2 to 21 for shops.
        LinearLayoutHelper listHelper = new LinearLayoutHelper();
        listHelper.setItemCount(datas != null ? datas.size() : 0);

        // Added in the same order as the rows so each helper covers its own range of positions.
        layoutHelpers.add(singleLayoutHelper);
        layoutHelpers.add(stickyLayoutHelper);
        layoutHelpers.add(listHelper);

        layoutManager.setLayoutHelpers(layoutHelpers);

        return homeListEntities;
    }

    /**
     * 下拉刷新 、 上拉加载更多 数据*/
    private void requestMoreShops(int sortType, double longitude, double latitude) {
        // Same request as requestShopList, but the result is appended rather than replacing the
        // list.
        ApiClient.getInstance(getContext()).fetchShop91List(district, typeFilter, "", TextUtils.isEmpty(cursor) ? 1 : Integer.parseInt(cursor), latitude, longitude)
                .subscribe(new ResultSubscriber<Shop91ListResult, Object>() {
                    @Override
                    public Object onSuccess(Shop91ListResult object) {
                        // Passes cursor as it stands when the response arrives, before
                        // handleListResult overwrites it with the new lastID.
                        handleListResult(object, cursor);
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Applies a load-more result: ends both refresh and load-more indicators first, whatever the
     * outcome, then stores the next page token and appends rows or marks the end.
     */
    private void handleListResult(Shop91ListResult object, String pre) {
        binding.header.refreshComplete();
        binding.footer.loadMoreComplete();
        if (object.isSucceed()) {
            // Stores the token for the following page, e.g. "2" after page 1.
            cursor = object.getData().getLastID();
            List<Shop91ListItemEntity> datas = object.getData().getDatas();
            if (datas != null && datas.size() > 0) {
                if (TextUtils.isEmpty(pre)) {
                    for (int i = 0; i < datas.size(); i++) {
                    }
                } else {
                    // With a non-empty previous cursor, each returned shop becomes a new row after
                    // the existing ones.
                    for (int i = 0; i < datas.size(); i++) {
                        Shop91ListItemEntity entity = datas.get(i);
                        entities.add(new HomeListEntity("shop_good_type", entity));
                    }
                }
                // Redraws the list so the appended rows appear.
                adapter.notifyDataSetChanged();
            } else {
                // An empty page ends paging: the footer is switched off and hidden until a full
                // reload turns it on again.
                noMoreData = true;
                binding.refreshLayout.setHasFooter(false);
                binding.footer.setVisibility(View.GONE);
                SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                singleLayoutHelper.setItemCount(1);
            }
        } else {
            // A failed result shows the server message as a toast and leaves the list unchanged.
            showToast(object.getMessage());
        }
    }

    /**
     * Handles taps on the search bar parts, the add-store button and the fragment's own filter
     * tabs, which edit the shared screenItem just like the list's filter row does.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.line_about_91shop:
                showToast("敬请期待");
                break;
            /**
             * 定位*/
            case R.id.line_gps:
                // Request code 200; the chosen place comes back through onActivityResult and
                // triggers setDistrictAndReload.
                Shop91ChangeAddressActivity.start(getActivity(), 200, city, "shopHome");
                break;
            case R.id.btn_add_store:
                // Request code 188. Before any shop row has been tapped storeId is null, and
                // storeId + "" passes the string "null".
                Shop91AddStoreActivity.startForResult("shopHome", getActivity(), 188, storeId + "", city, latitude, longitude);
                /**
                 * 添加门店*/
                break;
            case R.id.tv_all:
                // Uses the shared filter entity. A second tap while the popup
                // is open hides it.
                boolean isAll = screenItem.isAll();
                /**
                 * all - 弹框-再次点击消失*/
                if (isAll) {
                    // Dismissal runs the popup's listener, which clears the all flag and applies
                    // any selection.
                    popupWindow.hide();
                } else {
                    screenItem.setAll(isAll ? false : true);
                    popupWindow.showAsDropDown(binding.viewInvisible);
                }

                // Records the sort code and redraws the list's filter row from screenItem.
                sortType = 1;
                adapter.notifyDataSetChanged();
                break;
            // Same exclusive toggle as in the list's filter row: one sort flag on, the other three
            // off.
            case R.id.tv_discount:
                if (!screenItem.isDiscount()) {
                    screenItem.setDiscount(true);
                } else {
                    screenItem.setDiscount(false);
                }
                /**
                 * 图标互斥*/
                screenItem.setSale(false);
                screenItem.setDistance(false);
                screenItem.setRecommend(false);

                // Index 0 is the discount tab in tabViews.
                highlightTab(0);

                sortType = 2;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_sale:
                if (!screenItem.isSale()) {
                    screenItem.setSale(true);
                } else {
                    screenItem.setSale(false);
                }
                screenItem.setDiscount(false);
                screenItem.setDistance(false);
                screenItem.setRecommend(false);

                highlightTab(1);

                sortType = 3;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_distance:
                if (!screenItem.isDistance()) {
                    screenItem.setDistance(true);
                } else {
                    screenItem.setDistance(false);
                }
                screenItem.setSale(false);
                screenItem.setDiscount(false);
                screenItem.setRecommend(false);

                highlightTab(2);

                adapter.notifyDataSetChanged();
                sortType = 4;
                break;
            case R.id.tv_recommend:
                if (!screenItem.isRecommend()) {
                    screenItem.setRecommend(true);
                } else {
                    screenItem.setRecommend(false);
                }
                screenItem.setDistance(false);
                screenItem.setDiscount(false);
                screenItem.setSale(false);

                highlightTab(3);

                sortType = 5;
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Called by the footer when the user pulls up; it appends the next page based on cursor.
     */
    @Override
    public void onLoad(BaseFooterView footerView) {
        requestMoreShops(sortType, longitude, latitude);
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        // A pull refresh clears cursor and noMoreData and reloads the whole list from the first page.
        cursor = "";
        noMoreData = false;
        requestShopList(sortType, longitude, latitude);
    }

    /**
     * Attached in initData; onScrolled reads the layout positions of the first and last attached
     * child views.
     */
    class ShopScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // getChildAt(0) and getChildAt(getChildCount() - 1) are the first and last views
            // currently attached to the list.
            int first = binding.recycle.getChildLayoutPosition(binding.recycle.getChildAt(0));
            int last = binding.recycle.getChildLayoutPosition(binding.recycle.getChildAt(binding.recycle.getChildCount() - 1));
        }
    }

    /**
     * 重新定位*/
    private void setDistrictAndReload(String threeDistrict, double threeLongitude, double threeLatitude) {
        // The placeholder is replaced at once by the chosen district label.
        binding.searchBar.setCurrentDistrict("定位中");
        binding.searchBar.setCurrentDistrict(threeDistrict);
        // A new place restarts paging from page 1 with the 全部 sort code.
        cursor = "";
        sortType = 1;
        requestShopList(sortType, threeLongitude, threeLatitude);
    }

    /**
     * Handles the result of the change-address screen (request code 200) and of the add-store
     * screen (request code 188); results without data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK brings a Parcelable under "mData" holding the district and a POI location.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            Shop91GpsEntity entity = bundle.getParcelable("mData");
            String threeDistrict = entity.getDistrict();
            // Coordinates are written to the static fields before the reload, so later load-more
            // requests use the new place.
            longitude = entity.getPoiInfo().getLocation().longitude;
            latitude = entity.getPoiInfo().getLocation().latitude;

            setDistrictAndReload(threeDistrict, longitude, latitude);

        } else if (requestCode == 200 && resultCode == 300 && data != null) {
            String threeDistrict = data.getStringExtra("district");
            // Result codes 300 and 400 send the place as plain extras; a missing coordinate
            // defaults to 0.
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);

            setDistrictAndReload(threeDistrict, longitude, latitude);

        } else if (requestCode == 200 && resultCode == 400 && data != null) {
            String threeDistrict = data.getStringExtra("district");
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);

            setDistrictAndReload(threeDistrict, longitude, latitude);
        } else if (requestCode == 188 && resultCode == 333 && data != null) {
            // The add-store screen returns a message under "success", which is logged and shown as
            // a toast.
            String success = data.getStringExtra("success");
            Log.d("mTest", "onActivityResult: " + success);
            showToast(success);
        }
    }
}
