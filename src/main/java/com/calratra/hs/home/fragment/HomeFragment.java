/*
 * Shows a scrolling home feed in one RecyclerView laid out by a VirtualLayoutManager, where an
 * ordered list of layout helpers must cover the adapter's entries in the same order and count. A
 * refresh first fetches the app config and turns its guide images, subjects, countdown products
 * and shops into section entries with matching helpers in buildEntries. It then pages product
 * items into a trailing two-column staggered grid through loadHomeList and handleHomeList. Paging
 * is driven by the server's lastId cursor, a near-bottom check in the scroll listener, and the
 * loadingMore and noMoreData flags. The same listener toggles the floating buttons and moves the
 * red packet button, whose once-a-day dialog is tracked in shared preferences.
 */
package com.calratra.hs.home.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.calratra.hs.R;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.base.home.DividerItem;
import com.calratra.hs.core_modle.base.home.HomeItem;
import com.calratra.hs.core_modle.base.home.HomeListEntity;
import com.calratra.hs.core_modle.eventbus.LogOutEvent;
import com.calratra.hs.core_modle.eventbus.LoginEvent;
import com.calratra.hs.core_modle.receive.config.AppConfigResult;
import com.calratra.hs.core_modle.receive.config.GuideImageEntity;
import com.calratra.hs.core_modle.receive.brand.BrandListItemEntity;
import com.calratra.hs.core_modle.receive.config.QgProductsEntity;
import com.calratra.hs.core_modle.receive.config.SubjectsEntity;
import com.calratra.hs.core_modle.receive.home.HomeListResult;
import com.calratra.hs.home.adapter.HomeListAdapter;
import com.calratra.hs.search.SearchActivity;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentHomeBinding;
import unnamed.ResponseObservable;
import unnamed.RedPacketGetDialog;
import unnamed.ResultCallback3;
import unnamed.ResultSubscriber;
import unnamed.DateFormatUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click, pull-to-refresh and load-more listener; every view is reached through the
 * binding created in initData, so the other methods depend on initData having run first.
 */
public class HomeFragment extends BKBaseFragment implements View.OnClickListener, BaseFooterView.OnLoadListener, BaseHeaderView.OnRefreshListener {

    /**
     * Shared by the adapter and the scroll listener; the helper list applied to it decides how
     * each adapter position is laid out.
     */
    private VirtualLayoutManager layoutManager;
    /**
     * Helper for the product grid, replaced on every buildEntries; its item count is the number of
     * product entries and is set only by handleHomeList.
     */
    private StaggeredGridLayoutHelper staggeredHelper;
    /**
     * Ordered helpers whose item counts together must match homeEntries; cleared and refilled by
     * buildEntries, extended by the END_LINE case in handleHomeList.
     */
    private List<LayoutHelper> layoutHelpers;
    /**
     * The list given to the adapter: section entries first, then product entries, then possibly
     * one END_LINE entry.
     */
    private List<HomeListEntity> homeEntries;
    /**
     * Section entries from the last build; its size is the position where products start, used for
     * the jump target, button visibility and the staggered count.
     */
    private List<HomeListEntity> latestEntries;
    private HomeListAdapter adapter;
    private FragmentHomeBinding binding;
    private boolean firstLoad = true;
    /**
     * Server paging cursor; empty means the next load is a full reload with rebuilt sections.
     */
    private String lastId = "";
    /**
     * Sent as a string with each page request and parsed back for the short-page check.
     */
    private String pageSize = "20";
    /**
     * Counts back-to-back requests made because a page came back shorter than pageSize.
     */
    private int loadRetryCount = 0;
    /**
     * Set when a page comes back empty; the scroll listener stops paging until onRefresh clears
     * it.
     */
    private boolean noMoreData = false;
    /**
     * True while a page request is in flight, so the scroll listener won't start a second one.
     */
    private boolean loadingMore = false;
    private boolean pendingScroll = false; // 先用 scrollToPosition 滚动后，还需要再次用 smoothScrollBy
    /**
     * Position of the products title when the jump button was last used, read by the scroll
     * listener's alignment step.
     */
    private int scrollTargetPosition = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before any other setup and unregistered in onDestroy, so the login and logout
        // handlers stay paired with the fragment's life.
        EventBus.getDefault().register(this);
        super.initData(savedInstanceState);
        // The inflated root is handed to the base class through bindRootView; all later view
        // access goes through binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_home, null, false);
        bindRootView(binding.getRoot());

        binding.redPacketButton.setMargins(getResources().getDimensionPixelOffset(R.dimen.x4),0,getResources().getDimensionPixelOffset(R.dimen.x4),0);
        binding.redPacketButton.setAlign(2);
        binding.searchBar.setStatusBarPadding(getStatusBarHeight());

        this.layoutManager = new VirtualLayoutManager(getContext());
        binding.recycle.setLayoutManager(layoutManager);

        // The load-more footer stays off until config sections are built; both config callbacks
        // switch it on, and the scroll listener only pages while it is visible.
        binding.refreshLayout.setHasFooter(false);
        binding.footer.setVisibility(View.GONE);


        // The pool keeps up to 20 recycled views of view type 0 rather than the pool's default.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 20);
        binding.recycle.setRecycledViewPool(recycledViewPool);

        // adapter.setData is given homeEntries; later code edits that same list, re-applies the
        // helpers and notifies the adapter.
        adapter = new HomeListAdapter(layoutManager);
        binding.recycle.setAdapter(adapter);
        layoutHelpers = new ArrayList<>();
        homeEntries = new ArrayList<>();
        adapter.setData(homeEntries);

        binding.header.setOnRefreshListener(this);
        binding.footer.setOnLoadListener(this);
        binding.recycle.addOnScrollListener(new ScrollListener());

        binding.gotoTopButton.setOnClickListener(this);
        binding.gotoJingxuanButton.setOnClickListener(this);
        binding.searchBar.setOnClickListener(this);

        // A reload tap restarts the header refresh, which reaches onRefresh and reloads from the
        // first page.
        binding.netErrView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                binding.header.startRefresh();
            }
        });
        // Runs once after the first layout: the listener removes itself, then passes the laid-out
        // root to the red packet button's updateBounds.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.redPacketButton.updateBounds((ViewGroup) binding.getRoot());
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rebuilds the section entries and their helpers from config data and returns the entries;
     * layoutHelpers is refilled in step so each helper's item count covers the next entries in
     * order, finishing with the staggered helper for products. A null or empty input drops its
     * section, while the four main items, the first divider and the products title are always
     * present. The caller keeps the result as latestEntries, so its size marks where product
     * entries start.
     */
    private List buildEntries(long countdownSeconds, ArrayList<GuideImageEntity> guideImages, ArrayList<QgProductsEntity> qgProductsEntities, ArrayList<BrandListItemEntity> shops, ArrayList<SubjectsEntity> subjects) {
        layoutHelpers.clear();

        // One single-item helper instance covers every divider entry and is added once per
        // divider.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setItemCount(1);

        List<HomeListEntity> list = new ArrayList<>();


        if (guideImages != null && !guideImages.isEmpty()) {
            SingleLayoutHelper adTypeHelper = new SingleLayoutHelper();
            adTypeHelper.setItemCount(1);
            layoutHelpers.add(adTypeHelper);
            list.add(new HomeListEntity("home_ad_type", guideImages));
        }

        list.add(new HomeListEntity("home_main_item", new HomeItem("拼多多", R.drawable.ic_home_pdd, 9)));
        list.add(new HomeListEntity("home_main_item", new HomeItem("有好券", R.drawable.ic_has_good_coupon, 8)));
        list.add(new HomeListEntity("home_main_item", new HomeItem("签到有礼", R.drawable.ic_sign_in)));
        list.add(new HomeListEntity("home_main_item", new HomeItem("邀请有奖", R.drawable.ic_invite_new)));
        // Four columns for the four fixed main entries, filling one row.
        GridLayoutHelper mainItemhelper = new GridLayoutHelper(4);
        mainItemhelper.setAutoExpand(false);
        mainItemhelper.setAutoExpand(true);
        mainItemhelper.setItemCount(4);
        layoutHelpers.add(mainItemhelper);

        list.add(new HomeListEntity("dividerLine", new DividerItem((int) getResources().getDimension(R.dimen.x10), R.color.gray_f5)));
        layoutHelpers.add(singleLayoutHelper);

        if (subjects != null && !subjects.isEmpty()) {
            final int count = subjects.size();
            // start is the adapter position of the first subject entry, read by the span lookup
            // below.
            final int start = list.size();
            // A single subject is paired with an OTHER filler entry so the two share one six-span
            // row at 3 spans each, which is why the grid count below becomes 2.
            if (count == 1) {
                list.add(new HomeListEntity("home_save_money", subjects.get(0)));
                list.add(new HomeListEntity("OTHER", new Object()));
            } else if (count % 5 == 0) {
                for (int i = 0; i < count;i++) {
                    SubjectsEntity entity = subjects.get(i);
                    int in = i % 5;
                    if (in == 0 || in == 1) {
                        list.add(new HomeListEntity("home_save_money", entity));
                    } else {
                        list.add(new HomeListEntity("home_thrid_item", entity));
                    }
                }
            } else if (count % 3 == 0 || count % 2 != 0) {
                for (int i = 0; i < count;i++) {
                    SubjectsEntity entity = subjects.get(i);
                    list.add(new HomeListEntity("home_thrid_item", entity));
                }
            } else if (count % 2 == 0) {
                for (int i = 0; i < count;i++) {
                    SubjectsEntity entity = subjects.get(i);
                    list.add(new HomeListEntity("home_save_money", entity));
                }
            }

            // Six spans fit both layouts, 3+3 for two per row and 2+2+2 for three per row; the
            // span branches below mirror the entry branches above so each entry type gets its
            // width.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(6);
            int size = count == 1 ? 2 : count;
            gridLayoutHelper.setItemCount(size);
            gridLayoutHelper.setGap(2);
            gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (count == 1) {
                        return 3;
                    } else if (count % 5 == 0) {
                        // start is the number of entries placed before this grid: the optional
                        // ad, 4 main items and 1 divider. Each group of 5 subjects then
                        // fills two rows of 6 spans: 3+3, then 2+2+2.
                        final int i = (position - start) % 5;
                        if (i == 0 || i == 1){
                            return 3;
                        }else {
                            return 2;
                        }
                    } else if (count % 3 == 0) {
                        // Matches the home_thrid_item branch above: 2 of 6 spans, three per row.
                        return 2;
                    } else if (count % 2 != 0) {
                        return 2;
                    }
                    // Remaining even counts, the home_save_money branch, take half a row each.
                    return 3;
                }
            });
            layoutHelpers.add(gridLayoutHelper);
            list.add(new HomeListEntity("dividerLine", new DividerItem((int) getResources().getDimension(R.dimen.x10), R.color.gray_f5)));
            layoutHelpers.add(singleLayoutHelper);
        }

        if (qgProductsEntities != null && !qgProductsEntities.isEmpty()) {
            list.add(new HomeListEntity("limit_buy_title", new Object()));
            list.add(new HomeListEntity("home_limit_buy", qgProductsEntities));

            // A countdown still posted from an earlier build is removed from the adapter's handler
            // before a new one starts, so repeated refreshes don't run several countdowns at once.
            Runnable timerRunnable = adapter.getTimerRunnable();
            if (timerRunnable != null) {
                adapter.getHandler().removeCallbacks(timerRunnable);
            }
            adapter.startCountdown(getContext(), countdownSeconds);

            // The title and product-list entries are covered by two one-item slots, both taken by
            // timerHelper.
            SingleLayoutHelper timerHelper = new SingleLayoutHelper();
            timerHelper.setItemCount(1);
            layoutHelpers.add(timerHelper);

            layoutHelpers.add(timerHelper);
            list.add(new HomeListEntity("dividerLine", new DividerItem((int) getResources().getDimension(R.dimen.x10), R.color.gray_f5)));
            layoutHelpers.add(singleLayoutHelper);
        }

        // The shops section adds a title, a thin divider, one row per shop, the go_to_brand_sale
        // entry and two dividers, N+4 entries in all; the six helpers added here also count N+4,
        // with the linear helper spacing shop rows by the x2 dimension.
        if (shops != null && !shops.isEmpty()) {
            list.add(new HomeListEntity("home_shop_sale_title", new Object()));

            SingleLayoutHelper shopsBarHelper = new SingleLayoutHelper();
            shopsBarHelper.setItemCount(1);
            layoutHelpers.add(shopsBarHelper);

            list.add(new HomeListEntity("dividerLine", new DividerItem((int) getResources().getDimension(R.dimen.x2), R.color.gray_f5)));
            layoutHelpers.add(singleLayoutHelper);

            for (int i = 0; i < shops.size(); i++) {
                list.add(new HomeListEntity("home_shop_sale", shops.get(i)));
            }
            list.add(new HomeListEntity("go_to_brand_sale", new Object()));
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setItemCount(shops.size());
            linearLayoutHelper.setDividerHeight((int) getResources().getDimension(R.dimen.x2));
            layoutHelpers.add(linearLayoutHelper);

            list.add(new HomeListEntity("dividerLine", new DividerItem((int) getResources().getDimension(R.dimen.x2), R.color.gray_f5)));
            layoutHelpers.add(singleLayoutHelper);

            layoutHelpers.add(shopsBarHelper);
            list.add(new HomeListEntity("dividerLine", new DividerItem((int) getResources().getDimension(R.dimen.x10), R.color.gray_f5)));
            layoutHelpers.add(singleLayoutHelper);
        }


        // The products title is always the last section entry, so latestEntries.size() - 1 is its
        // position, which the jump button scrolls to.
        list.add(new HomeListEntity("home_sale_special_title", new Object()));

        SingleLayoutHelper titleHelper = new SingleLayoutHelper();
        titleHelper.setItemCount(1);
        layoutHelpers.add(titleHelper);

        // Two-column staggered grid for product items, gapped and padded by dimension resources;
        // its item count is set by handleHomeList.
        this.staggeredHelper = new StaggeredGridLayoutHelper(2);
        staggeredHelper.setGap(getResources().getDimensionPixelOffset(R.dimen.x12));
        staggeredHelper.setPadding(getResources().getDimensionPixelOffset(R.dimen.x16), 0, getResources().getDimensionPixelOffset(R.dimen.x16), 0);
        layoutHelpers.add(staggeredHelper);
        // handleHomeList applies this same list again after changing the staggered count or
        // appending the END_LINE helper.
        layoutManager.setLayoutHelpers(layoutHelpers);
        return list;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Only the first visible event loads data: after 400 ms it starts the header refresh,
        // which runs onRefresh, and also fetches the config through loadAppConfig; firstLoad is
        // cleared only when the delayed task runs.
        if (firstLoad) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.header.startRefresh();
                    HomeFragment.this.loadAppConfig();
                    HomeFragment.this.firstLoad = false;
                }
            }, 400);
        }
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        // A refresh resets paging: the empty lastId makes loadHomeData rebuild the sections before
        // the first page, and noMoreData and the short-page counter start over.
        lastId = "";
        noMoreData = false;
        loadRetryCount = 0;
        loadHomeData(lastId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEvent(LoginEvent loginEvent) {
        binding.recycle.stopScroll();
        layoutManager.scrollToPosition(0);
        binding.header.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LogOutEvent(LogOutEvent logOutEvent) {
        binding.recycle.stopScroll();
        layoutManager.scrollToPosition(0);
        binding.header.startRefresh();
    }

    /**
     * Fetches the config with fetchAppConfig and, on success, replaces the adapter's entries with
     * freshly built sections and enables the footer; failures do nothing, as showError is empty.
     */
    private void loadAppConfig() {
        ApiClient.getInstance(getContext())
                .fetchAppConfig()
                .subscribe(new ResultSubscriber<AppConfigResult, Object>() {

                    @Override
                    protected void showError(String error) {

                    }

                    @Override
                    public Object onSuccess(AppConfigResult result) {
                        if (result != null && result.isSucceed()) {
                            latestEntries = buildEntries(result.getData().getCountdownSeconds(), result.getData().getGuideImages(),
                                    result.getData().getQgProducts(), result.getData().getShops(), result.getData().getSubjects());
                            homeEntries.clear();
                            homeEntries.addAll(latestEntries);
                            adapter.setData(homeEntries);
                            binding.refreshLayout.setHasFooter(true);
                            binding.footer.setVisibility(View.VISIBLE);
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * A non-empty lastId means the next page, fetched directly. An empty one means a full reload:
     * the forced config is fetched, sections are rebuilt and the red packet check runs unless the
     * config hides it, then the chained then callback loads the first product page with the same
     * empty lastId.
     */
    private void loadHomeData(String lastId) {
        if (!TextUtils.isEmpty(lastId)) {
            loadHomeList(lastId);
        } else {
            ResultSubscriber<AppConfigResult, Object> entriesResultSubscriber = new ResultSubscriber<AppConfigResult, Object>() {

                @Override
                public Object onSuccess(AppConfigResult result) {
                    if (result.isSucceed()) {
                        if (!result.getData().isHideHongbao()){
                            checkRedPacket();
                        }
                        latestEntries = buildEntries(result.getData().getCountdownSeconds(), result.getData().getGuideImages(),
                                result.getData().getQgProducts(), result.getData().getShops(), result.getData().getSubjects());
                        homeEntries.clear();
                        homeEntries.addAll(latestEntries);
                        adapter.setData(homeEntries);
                        binding.refreshLayout.setHasFooter(true);
                        binding.footer.setVisibility(View.VISIBLE);
                    } else {
                        showToast(result.getMessage());
                    }
                    return null;
                }
            };

            entriesResultSubscriber.setLoadingView(binding.refreshLayout);
            entriesResultSubscriber.setContentView(binding.emptyView);
            ApiClient.getInstance(getContext()).fetchAppConfigForced().subscribe(entriesResultSubscriber, ResponseObservable.UI_THREAD_EXECUTOR).subscribe(new ResultCallback3<Object, Object>() {
                @Override
                public Object then(ResponseObservable<Object> result) {
                    loadHomeList(lastId);
                    return null;
                }
            }, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Sets loadingMore before the request; showError clears it on failure and handleHomeList on
     * success.
     */
    public void loadHomeList(final String lastId) {
        loadingMore = true;
        ApiClient.getInstance(getContext())
                .fetchHomeList(lastId, pageSize)
                .subscribe(new ResultSubscriber<HomeListResult, Object>() {

                    @Override
                    protected void showError(String error) {
                        loadingMore = false;
                        super.showError(error);
                    }

                    @Override
                    public Object onSuccess(HomeListResult result) {
                        handleHomeList(result, lastId);
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    private void handleHomeList(HomeListResult result, String lastId) {

        // Both the pull-down and the load-more indicators are stopped, whichever one started this
        // request.
        binding.header.refreshComplete();
        binding.footer.loadMoreComplete();
        loadingMore = false;

        if (result.isSucceed()) {
            // The server cursor is saved for the next page even when this page is empty.
            this.lastId = result.getData().getLastID();
            List datas = result.getData().getDatas();
            if (datas != null && datas.size() > 0) {
                // lastId here is the request's cursor, not the field just updated: empty means the
                // first page after a rebuild, so homeEntries holds only section entries and the
                // product count is just this page.
                if (TextUtils.isEmpty(lastId)) {
                    staggeredHelper.setItemCount(datas.size());
                    for (int i = 0; i < datas.size(); i++) {
                        homeEntries.add(new HomeListEntity("home_sale_special_item", datas.get(i)));
                    }
                } else {
                    for (int i = 0; i < datas.size(); i++) {
                        homeEntries.add(new HomeListEntity("home_sale_special_item", datas.get(i)));
                    }
                    // Later pages count every entry past the sections: 15 section entries plus two
                    // pages of 20 give 55 entries and a staggered count of 40.
                    staggeredHelper.setItemCount(homeEntries.size() - latestEntries.size());
                }
                // The helper list is applied again after its count changed, then the adapter is
                // notified of the appended entries.
                layoutManager.setLayoutHelpers(layoutHelpers);
                adapter.notifyDataSetChanged();

                // A page shorter than pageSize triggers an immediate request for the next one, at
                // most twice in a row: with pages of 5, 5 and 5 the counter goes 0, 1, 2, then the
                // third response resets it and ends the chain; a full page also resets it.
                if (loadRetryCount < 2) {
                    if (datas.size() < Integer.valueOf(pageSize)) {
                        loadHomeList(this.lastId);
                        loadRetryCount++;
                    } else {
                        loadRetryCount = 0;
                    }
                } else {
                    loadRetryCount = 0;
                }
            } else {
                // An empty page ends paging: the footer is turned off and an END_LINE entry is
                // appended with its own one-item helper so helper counts still match the entries.
                noMoreData = true;
                binding.refreshLayout.setHasFooter(false);
                binding.footer.setVisibility(View.GONE);
                SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                singleLayoutHelper.setItemCount(1);
                homeEntries.add(new HomeListEntity("END_LINE", new Object()));
                layoutHelpers.add(singleLayoutHelper);
                layoutManager.setLayoutHelpers(layoutHelpers);
            }
        } else {
            showToast(result.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (binding.gotoTopButton == v) {
            binding.recycle.stopScroll();
            layoutManager.scrollToPosition(0);
        } else if (binding.gotoJingxuanButton == v) {
            // 获得当前展示的第一个和最后一个的 position
            VirtualLayoutManager layoutManager = (VirtualLayoutManager) binding.recycle.getLayoutManager();
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastItmePosition = layoutManager.findLastVisibleItemPosition();
            binding.recycle.stopScroll();
            layoutManager.setNoScrolling(false);

            // 获得我需要跳转的 item position
            int targetPosition = latestEntries.size() - 1;
            // The target is the products title, the last section entry; it is remembered for the
            // alignment step in ScrollListener.
            scrollTargetPosition = targetPosition;

            // A target at or above the first visible row is reached by smooth scrolling to its
            // position.
            if (targetPosition <= firstItemPosition) {
                binding.recycle.smoothScrollToPosition(targetPosition);
            } else if (targetPosition <= lastItmePosition) {
                // A visible target is scrolled by its top offset so it lands at the top; the child
                // index is the distance from the first visible position, e.g. first 3 and target
                // 10 read child 7.
                View moveToChildView = binding.recycle.getChildAt(targetPosition - firstItemPosition);
                int top = moveToChildView.getTop();
                binding.recycle.smoothScrollBy(0, top);
            } else {
                // 如果跳转的 item 比较远，则根据目标 position 在 onScrollStateChanged 方法中实现
                layoutManager.scrollToPosition(targetPosition);
                pendingScroll = true;
            }

        } else if (binding.searchBar == v) {
            SearchActivity.startSearch(getContext());
        }
    }

    /**
     * Footer load requests go through loadHomeData with the saved cursor, so an empty cursor still
     * triggers a full rebuild.
     */
    @Override
    public void onLoad(BaseFooterView footerView) {
        loadHomeData(lastId);
    }

    /**
     * Finishes the jump-to-products scroll, moves the red packet button with the drag state,
     * requests pages near the end and picks which floating button shows.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Whichever of this callback or onScrolled first sees pendingScroll does the final
            // alignment and clears the flag, so it happens once; nothing moves if the target isn't
            // among the laid-out children.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int n = scrollTargetPosition - layoutManager.findFirstVisibleItemPosition();
                if (n >= 0 && n < recyclerView.getChildCount()) {
                    View child = recyclerView.getChildAt(n);
                    recyclerView.smoothScrollBy(0, child.getTop());
                }
            }

            // While the red packet button is shown, dragging shifts it by the x164 dimension and
            // going idle moves it back to 0 with 1000 passed as the second argument; the location
            // value chooses between slideToRightEdge and animateSnapX.
            if (binding.redPacketButton.getVisibility() == View.VISIBLE){
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (binding.redPacketButton.getLocation() == 4){
                            binding.redPacketButton.slideToRightEdge(0, 1000);
                        } else if (binding.redPacketButton.getLocation() == 3){
                            binding.redPacketButton.animateSnapX(0, 1000);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        final float width = getContext().getResources().getDimensionPixelOffset(R.dimen.x164);
                        if (binding.redPacketButton.getLocation() == 4){
                            binding.redPacketButton.slideToRightEdge((int)width, 0);
                        } else if (binding.redPacketButton.getLocation() == 3){
                            binding.redPacketButton.animateSnapX(-(int)width, 0);
                        }
                        break;
                }
            }

            // No paging check while the list is at its top, e.g. right after a refresh.
            if (!recyclerView.canScrollVertically(-1)) {
                return;
            }

            int itemCount = layoutManager.getItemCount();
            if (itemCount > 0) {
                // The trigger item sits 6 before the end of longer lists and 3 before the end of
                // shorter ones: with 55 items it is position 49, with 8 items position 5.
                int n = itemCount > 10 ? itemCount - 6 : itemCount - 3;
                View child = layoutManager.findViewByPosition(n);

                int recyclerViewBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();

                if (child != null) {
                    int bottom = child.getBottom();
                    // Once the trigger item's bottom is inside the visible area, the next page is
                    // requested unless paging has ended, a request is in flight, or the footer is
                    // hidden.
                    if (bottom <= recyclerViewBottom) {
                        if (!noMoreData && !loadingMore && binding.footer.getVisibility() == View.VISIBLE){
                            loadHomeData(lastId);
                        }
                    }
                } else {
                    // If the trigger item isn't laid out, the last item's bottom is compared with
                    // the visible bottom instead, with the same guards.
                    View last = layoutManager.findViewByPosition(itemCount - 1);
                    if (last != null) {
                        if (recyclerViewBottom <= last.getBottom()) {
                            if (!noMoreData && !loadingMore && binding.footer.getVisibility() == View.VISIBLE){
                                loadHomeData(lastId);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();

            // Both buttons hide while the first entry is fully visible; once the last visible
            // position passes the section entries the top button shows, otherwise the jump button
            // does: with 15 section entries, a last visible position of 20 shows the top button.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                binding.gotoJingxuanButton.setVisibility(View.GONE);
                binding.gotoTopButton.setVisibility(View.GONE);
            } else if (HomeFragment.this.layoutManager.findLastVisibleItemPosition() > latestEntries.size() - 1) {
                binding.gotoTopButton.setVisibility(View.VISIBLE);
                binding.gotoJingxuanButton.setVisibility(View.GONE);
            } else {
                binding.gotoTopButton.setVisibility(View.GONE);
                binding.gotoJingxuanButton.setVisibility(View.VISIBLE);
            }

            // The same one-time alignment as in onScrollStateChanged, run here on the scroll
            // callback that follows the jump.
            if (pendingScroll) {
                int n = scrollTargetPosition - layoutManager.findFirstVisibleItemPosition();
                pendingScroll = false;
                int childCount = layoutManager.getChildCount();
                if (n >= 0 && n < childCount) {
                    View child = recyclerView.getChildAt(n);
                    recyclerView.smoothScrollBy(0, child.getTop());
                }
            }
        }
    }

    /**
     * Public way to return to the top and refresh, the same steps the login and logout handlers
     * take.
     */
    public void scrollToTop() {
        binding.recycle.stopScroll();
        layoutManager.scrollToPosition(0);
        binding.header.startRefresh();
    }

    /**
     * Shows the red packet dialog at most once a day: the stored day and today are split on '-'
     * and their first three fields compared; on the same day only the button's saved visibility is
     * restored, defaulting to shown, while a missing or different day opens the dialog.
     */
    public void checkRedPacket() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        String dateStr = sharedPreferences.getString("redpacketDialogShow", "");
        String today = DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateFormat);
        if (!TextUtils.isEmpty(dateStr)) {
            String[] dateStrs = dateStr.split("-");
            String[] nowDateStr = today.split("-");
            if (nowDateStr[0].equals(dateStrs[0])
                    && nowDateStr[1].equals(dateStrs[1])
                    && nowDateStr[2].equals(dateStrs[2])) {
                boolean show = sharedPreferences.getBoolean("isShowRedPacketBtn", true);
                binding.redPacketButton.setVisibility(show ?  View.VISIBLE: View.GONE);
            } else {
                showRedPacketDialog(sharedPreferences, today);
            }
        } else {
            showRedPacketDialog(sharedPreferences, today);
        }
    }

    /**
     * Today's date is stored as soon as the dialog opens, so a later check the same day skips it;
     * the button stays hidden while the dialog is up, and the final commit writes the date and the
     * zeroed shareNum together.
     */
    private void showRedPacketDialog(SharedPreferences sharedPreferences, String today) {
        final RedPacketGetDialog dialog = new RedPacketGetDialog(getContext());
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The dialog's isActivityAlive result is saved and decides whether the button
                // shows now and on later same-day checks.
                boolean random = dialog.isActivityAlive();
                editor.putBoolean("isShowRedPacketBtn", random).commit();
                binding.redPacketButton.setVisibility(random ? View.VISIBLE : View.GONE);
            }
        });
        dialog.show();
        editor.putString("redpacketDialogShow", today);
        binding.redPacketButton.setVisibility(View.GONE);
        editor.putInt("shareNum", 0).commit();
    }
}
