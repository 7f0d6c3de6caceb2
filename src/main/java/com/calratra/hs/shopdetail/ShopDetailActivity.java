/*
 * Shows one shop: a header with the shop's details above a two-column staggered grid of its
 * products. loadData() fetches the shop by the "id" extra, rebuilds the header inside
 * EndLineAdapter, shows the first products and hands their last ID to a HomeListTask. That task
 * then delivers further pages through the DataCallback methods, where onDataLoaded puts the first
 * products ahead of each page. Pull-to-refresh and the network error view's reload both run
 * loadData() again, and closing the screen goes through finish(), which may open the main activity
 * first.
 */
package com.calratra.hs.shopdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.core_modle.receive.shopdetail.ShopDetailEntity;
import com.calratra.hs.core_modle.receive.shopdetail.ShopDetailResult;
import com.calratra.hs.home.homeWidget.ItemSaleSpecialView;
import com.calratra.hs.shopdetail.widget.ShopDetailHeader;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.AnalyticsTracker;
import android.databinding.DataBindingUtil;
import unnamed.HomeListTask;
import unnamed.LinkAlias;
import unnamed.ListPresenter;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import unnamed.ShopDetailBinding;

@LinkAlias(aliases = "shopDetail")
public class ShopDetailActivity extends BKBaseActivity implements ListPresenter.DataCallback<HomeListItemEntity> {
    private ShopDetailBinding binding;
    private EndLineAdapter endLineAdapter;
    private ProductAdapter productAdapter;
    private List<HomeListItemEntity> products;
    private HomeListTask refreshLayout;
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Records a "StoreDetail" analytics event, then opens this screen with the shop id in the "id"
     * extra, which loadData() reads back; the target class comes from ActivityRouter.resolveAlias.
     */
    public static void start(Context context, String id) {
        AnalyticsTracker.getInstance().onEventFromContext(context, "StoreDetail");
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(ShopDetailActivity.class));
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_detail);
        // Pads the title bar down by the status bar height so its contents sit below the status
        // bar.
        binding.titleContainer.setPadding(0, getStatusBarHeight(), 0, 0);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // A pool of this list's own, keeping up to 20 spare views of view type 0.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0,20);
        binding.recyclerView.setRecycledViewPool(recycledViewPool);
        productAdapter = new ProductAdapter();
        // EndLineAdapter wraps the product adapter and also holds the shop header; the item
        // decoration reads its header count to tell header rows from product cells.
        endLineAdapter = new EndLineAdapter(productAdapter);
        binding.recyclerView.setAdapter(endLineAdapter);
        // Two columns with x18 spacing and edge spacing on, matching the layout manager's span
        // count of 2.
        binding.recyclerView.addItemDecoration(new ShopDetailItemDecoration(endLineAdapter, 2, getResources().getDimensionPixelOffset(R.dimen.x18), true));
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                loadData();
            }
        });
        final String id = getStringExtra("id");
        products = new ArrayList<>();
        refreshLayout = new HomeListTask(this);
        refreshLayout.setOnRefreshListener(new BaseHeaderView.OnRefreshListener() {
            @Override
            public void onRefresh(BaseHeaderView view) {
                loadData();
            }
        });
        refreshLayout.setPageSize(10);
        refreshLayout.setKeyword("");
        refreshLayout.setEmptyView(binding.emptyView);
        refreshLayout.setRootView(binding.getRoot());
        refreshLayout.setDataCallback(this);
        refreshLayout.setAdapter(endLineAdapter);
        // The shop id is the first query parameter; the task loads 10 items a page with an empty
        // keyword and gets its starting point later through setLastId in loadData().
        refreshLayout.setQueryParams(id, "", "");
        // First load of the shop; the refresh listener and the reload button repeat it.
        loadData();
    }

    @Override
    public void onDataLoaded(List<HomeListItemEntity> homeListItemEntities, List<HomeListItemEntity> extra) {
        // Ends the pull-to-refresh animation whether or not items came back.
        binding.headerView.refreshComplete();
        // A null list passes through untouched. The products from the last loadData() go before
        // the page, so the grid keeps them.
        if (null != homeListItemEntities) {
            homeListItemEntities.addAll(0, products);
        }
        productAdapter.setItems(homeListItemEntities);
    }

    @Override
    public void onDataChanged(List<HomeListItemEntity> homeListItemEntities) {
        // Redraws the current items without handing the adapter a new list.
        binding.headerView.refreshComplete();
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(String errorMessage) {
        showShortToast(errorMessage);
    }

    /**
     * Shows every product as an ItemSaleSpecialView; onCreateViewHolder sends every view type to
     * the same item view.
     */
    class ProductAdapter extends StandardAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            ItemSaleSpecialView view = new ItemSaleSpecialView(parent.getContext());
            // Fills the width of its grid column; the height follows the content.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        }

        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            super.bindItem(holder, position);
            // Items are stored untyped, so each one is cast back to HomeListItemEntity.
            HomeListItemEntity itemData = (HomeListItemEntity) getItem(position);
            ItemSaleSpecialView view = (ItemSaleSpecialView) holder.itemView;
            view.setData(itemData);
        }
    }

    /**
     * The back button reaches this too. When MainApplication reports that home has not been
     * entered, the main activity is started before this screen closes, so leaving the shop leads
     * there.
     */
    @Override
    public void finish() {
        if (MainApplication.isEnterHome()) {
            super.finish();
        } else {
            MainApplication.getActivityJumpManager().startMainActivity(this, new Intent());
            super.finish();
        }
    }

    private void loadData() {
        final String id = getStringExtra("id");
        // The callback runs on the UI thread executor, so it may touch views and adapters
        // directly. A failed result shows its message; a successful result with null data leaves
        // the screen as it was.
        ApiClient.getInstance(this).fetchShopDetail(id).subscribe(new ResultSubscriber<ShopDetailResult, Object>() {
            @Override
            public Object onSuccess(final ShopDetailResult result) {

                if (result.isSucceed()) {
                    final ShopDetailEntity data = result.getData();
                    if (null != data) {
                        // Headers are cleared before the new one is added, so each reload keeps
                        // exactly one shop header instead of stacking them.
                        endLineAdapter.getHeaders().clear();
                        final ShopDetailHeader headerView = new ShopDetailHeader(ShopDetailActivity.this);
                        headerView.setData(data);
                        endLineAdapter.addHeader(headerView);
                        // A new list replaces the old one, so onDataLoaded prepends only the
                        // products of this latest load.
                        products = new ArrayList<>();
                        products.addAll(result.getData().getProducts());

                        productAdapter.setItems(products);
                        // The last product ID tells HomeListTask where its next page starts.
                        refreshLayout.setLastId(data.getLastID());
                    }

                } else {
                    showShortToast(result.getMessage());
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }
}
