/*
 * Shows a ranking page as a two-column staggered grid: a header built from ranking data sits above
 * a list of sale items. The first time the fragment becomes visible, it waits 400 ms and then
 * calls loadActivityData. When that succeeds, the header is rebuilt and HomeListTask is asked to
 * refresh, and the task hands rows back through the DataCallback methods into SaleItemAdapter.
 * EndLineAdapter wraps the item adapter and holds the headers. A scroll listener shows or hides a
 * go-to-top button, and that button scrolls back to the top and restarts the refresh.
 */
package com.calratra.hs.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_modle.receive._11_activitiy._11_activityEntity;
import com.calratra.hs.core_modle.receive._11_activitiy._11_activityResult;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.home.homeWidget.ItemSaleSpecialView;
import com.calratra.hs.home.homeWidget.JLActivityHeader;
import com.calratra.hs.shopdetail.ShopDetailItemDecoration;

import java.util.List;

import unnamed.ApiClient;
import unnamed.ResultSubscriber;
import unnamed.ListPresenter;
import unnamed.ResponseObservable;
import unnamed.FragmentJlActivityBinding;
import unnamed.HomeListTask;
import android.databinding.DataBindingUtil;

public class JLActivityFragment extends BKBaseFragment implements ListPresenter.DataCallback<HomeListItemEntity> {

    private FragmentJlActivityBinding binding;
    private SaleItemAdapter saleAdapter;
    private EndLineAdapter endLineAdapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Guards onVisible so the ranking load is scheduled only on first display. It is cleared
     * inside the delayed runnable, not when the runnable is posted.
     */
    private boolean firstLoad = true;
    /**
     * Set up in initData with this fragment as its DataCallback. Its refresh() is called only from
     * loadActivityData, after the header has been added.
     */
    private HomeListTask pullRefreshHelper;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Inflated with no parent and attachToRoot false. bindRootView then hands the root to the
        // base fragment as its content view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_jl_activity, null, false);
        bindRootView(binding.getRoot());
        binding.recycle.setBackground(getContext().getResources().getDrawable(R.drawable.bg_11_activity));
        // Two vertical spans. The decoration below and the position array in ToTopScrollListener
        // both assume this span count of 2.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recycle.setLayoutManager(layoutManager);
        // This RecyclerView gets its own pool, and view type 0 keeps up to 20 scrapped holders
        // instead of the default five, so fast scrolling through the grid recreates fewer item
        // views.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 20);
        binding.recycle.setRecycledViewPool(recycledViewPool);
        saleAdapter = new SaleItemAdapter();
        // The RecyclerView, the decoration and HomeListTask are all given the wrapper, not
        // saleAdapter, so header positions are part of every adapter position they see.
        endLineAdapter = new EndLineAdapter(saleAdapter);
        binding.recycle.setAdapter(endLineAdapter);
        binding.recycle.addItemDecoration(new ShopDetailItemDecoration(endLineAdapter, 2
                , getResources().getDimensionPixelOffset(R.dimen.x18), true));

        // Configured with a page size of 10, an empty keyword and empty query params, the layout's
        // empty view and root, and the wrapper adapter it updates.
        pullRefreshHelper = new HomeListTask(getContext());
        pullRefreshHelper.setPageSize(10);
        pullRefreshHelper.setKeyword("");
        pullRefreshHelper.setEmptyView(binding.emptyView);
        pullRefreshHelper.setRootView(binding.getRoot());
        pullRefreshHelper.setDataCallback(this);
        pullRefreshHelper.setAdapter(endLineAdapter);
        pullRefreshHelper.setQueryParams("", "", "");

        binding.gotoTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts any fling, jumps to position 0 without animation, then asks the refresh
                // layout to start a pull refresh.
                binding.recycle.stopScroll();
                binding.recycle.scrollToPosition(0);
                binding.refreshLayout.startRefresh();
            }
        });

        binding.recycle.addOnScrollListener(new ToTopScrollListener());

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (firstLoad) {
            // The Handler is created on the calling (UI) thread, so loadActivityData runs there
            // about 400 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadActivityData();
                    firstLoad = false;
                }
            }, 400);
        }
    }

    @Override
    public void onDataLoaded(List<HomeListItemEntity> data, List<HomeListItemEntity> merged) {
        // Replaces the adapter's items with the loaded page. The second list argument is not read.
        saleAdapter.setItems(data);
    }

    @Override
    public void onDataChanged(List<HomeListItemEntity> data) {
        // Only notifies saleAdapter. The list passed in is not read here.
        saleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onError(String s) {
    }

    /**
     * Shows the loading state and requests the ranking. The subscriber runs on UI_THREAD_EXECUTOR,
     * so the view changes inside it happen on the main thread. A failed result shows its message
     * as a toast. A succeeded result with null data does nothing further, so the item list is not
     * refreshed either.
     */
    private void loadActivityData() {
        setLoading(true);
        ApiClient.getInstance(getContext()).fetchActivityRanking()
                .subscribe(new ResultSubscriber<_11_activityResult, Object>() {
                    @Override
                    public Object onSuccess(_11_activityResult _11_activityResult) {
                        setLoading(false);
                        if (_11_activityResult.isSucceed()) {
                            _11_activityEntity data = _11_activityResult.getData();
                            if (data != null) {
                                // Clears old headers first so that a repeated load replaces the
                                // header rather than stacking a second one above the grid.
                                endLineAdapter.getHeaders().clear();
                                JLActivityHeader header = new JLActivityHeader(getContext());
                                header.setData(data);
                                endLineAdapter.addHeader(header);
                                pullRefreshHelper.refresh();
                            }
                        } else {
                            showToast(_11_activityResult.getMessage());
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    class SaleItemAdapter extends StandardAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Delegates to onCreateItemViewHolder, so every view type gets the same
            // ItemSaleSpecialView.
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Width matches the span it lands in and height wraps content, so item heights can
            // differ between the two columns.
            ItemSaleSpecialView itemHomeListHorizontalView = new ItemSaleSpecialView(parent.getContext());
            itemHomeListHorizontalView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(itemHomeListHorizontalView);
        }

        @Override
        public void bindItem(ItemViewHolder holder, int defPosition) {
            super.bindItem(holder, defPosition);
            ((ItemSaleSpecialView) holder.itemView).setData((HomeListItemEntity) getItem(defPosition));
        }
    }

    class ToTopScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // The array is sized to the two spans, and index 0 is the first visible position in
            // the first span. At the top that is 0 (the header), which hides the button. After
            // scrolling down to where span 0 starts at position 6, the button is shown. This runs
            // only when the scroll state changes, not on every scrolled pixel.
            int firsts[] = layoutManager.findFirstVisibleItemPositions(new int[2]);

            if (firsts[0] == 0) {
                binding.gotoTopButton.setVisibility(View.GONE);
            } else {
                binding.gotoTopButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
