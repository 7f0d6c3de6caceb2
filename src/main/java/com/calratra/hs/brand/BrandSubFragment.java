/*
 * Shows one paged list of brand shop cards, chosen by the "type" argument. initData inflates the
 * refresh layout, sets up the empty view, wraps BrandItemAdapter in an EndLineAdapter and builds
 * the pager. The first onVisible passes the type as the brand id and triggers a refresh. Pager
 * callbacks then put pages into the adapter, and errors appear as toasts. initData must run before
 * onVisible, because onVisible uses the presenter it creates.
 */
package com.calratra.hs.brand;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennotia.support.WrapContentLinearLayoutManager;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.brand.widget.BrandSaleView;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.receive.brand.BrandListItemEntity;

import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.BrandListPager;
import unnamed.ListPresenter;
import unnamed.RefreshLayoutBinding;

public class BrandSubFragment extends BKBaseFragment implements ListPresenter.DataCallback<BrandListItemEntity> {

    private RefreshLayoutBinding binding;
    private BrandItemAdapter adapter;
    private EndLineAdapter endLineAdapter;
    private BrandListPager presenter;
    private String type;
    /**
     * Makes only the first onVisible load data; later visibility changes do not refetch.
     */
    private boolean needLoad = true;

    /**
     * Stores the type under the "type" key, which both initData and onVisible read back.
     */
    public static Fragment newInstance(String type) {
        BrandSubFragment fragment = new BrandSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Inflates with no parent; the root is handed to the base class through bindRootView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_refresh, null, false);
        bindRootView(binding.getRoot());
        type = getStringArgument("type");
        // Sizes the empty-state icon from dimension resources, then pushes it down with a top
        // margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x366), (int) getResources().getDimension(R.dimen.x250));
        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.y130);
        binding.emptyView.setImgIconLayoutParams(layoutParams);
        binding.emptyView.setName("暂无相关商店");
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new BrandItemAdapter();
        adapter.setEmptyView(binding.emptyView);
        // The pager receives this wrapper and not the inner adapter, so its updates go through the
        // EndLineAdapter.
        endLineAdapter = new EndLineAdapter(adapter);
        binding.recyclerView.setAdapter(endLineAdapter);
        initPresenter();
        // The network error view's reload button triggers a fresh load through the pager.
        binding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                presenter.refresh();
            }
        });

    }

    /**
     * Stops any fling, jumps to the first row, and starts the header refresh animation.
     */
    public void scrollToTop() {
        binding.recyclerView.stopScroll();
        binding.recyclerView.scrollToPosition(0);
        binding.headerView.startRefresh();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (needLoad) {
            // Reads the argument again before using it as the pager's brand id.
            type = getStringArgument("type");
            presenter.setBrandId(type);
            needLoad = false;
            presenter.refresh();
        }
    }

    private void initPresenter() {
        // The null guard ensures the pager is created only once, so its callback, adapter and root
        // view are set once.
        if (presenter == null) {
            presenter = new BrandListPager(getContext());
            presenter.setKeyword("");
            // Each page requests 10 items.
            presenter.setPageSize(10);
            presenter.setDataCallback(this);
            presenter.setAdapter(endLineAdapter);
            presenter.setRootView(binding.getRoot());
        }

    }

    @Override
    public void onDataLoaded(List<BrandListItemEntity> list, List<BrandListItemEntity> allList) {
        // Replaces the adapter's items with the given list; allList is not used here.
        adapter.setItems(list);
    }

    @Override
    public void onDataChanged(List<BrandListItemEntity> list) {
        // A further page is already in the adapter's list; this only redraws it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onError(String error) {
        // A null or empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.NetWorkingError));
        } else {
            showToast(error);
        }
    }

    class BrandItemAdapter extends StandardAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Sends every view type to onCreateItemViewHolder, so each row is built as a
            // BrandSaleView.
            return onCreateItemViewHolder(viewGroup, i);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            final BrandSaleView brandSaleView = new BrandSaleView(parent.getContext());
            // Each card takes the full width and its own height.
            brandSaleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(brandSaleView);
        }

        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            // Calls the base binding first, then casts the item, which requires every item to be a
            // BrandListItemEntity.
            super.bindItem(holder, position);
            BrandSaleView brandSaleView = (BrandSaleView) holder.itemView;
            brandSaleView.setData((BrandListItemEntity) getItem(position));
        }
    }

}
