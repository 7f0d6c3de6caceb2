/*
 * Lists limit-buy goods for one category in a refreshable RecyclerView, loaded in pages of 10 by a
 * LimitBuyListLoader. initData builds the view, the adapters and the loader. The first onVisible
 * passes the category to the loader and triggers the only automatic refresh; later loads come from
 * the loader itself or from the network-error reload button. The loader reports back through the
 * DataCallback methods, which feed the CategoryAdapter held inside an EndLineAdapter wrapper.
 */
package com.calratra.hs.limitbuy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.receive.limitbuy.list.LimitBuyListItemEntity;
import com.calratra.hs.limitbuy.widget.LimitBuyItemView;

import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.RefreshLayoutBinding;
import unnamed.LimitBuyListLoader;
import unnamed.ListPresenter;
import unnamed.LogUtil;

public class LimitListCategoryFragment extends BKBaseFragment implements ListPresenter.DataCallback<LimitBuyListItemEntity> {

    private RefreshLayoutBinding binding;
    private CategoryAdapter adapter;
    private EndLineAdapter endLineAdapter;
    private LimitBuyListLoader presenter;
    private boolean firstLoad = true;

    /**
     * The value is stored under "category", and onVisible reads it back from there.
     */
    public static Fragment newInstance(String time) {
        LimitListCategoryFragment fragment = new LimitListCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", time);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_refresh, null, false);
        bindRootView(binding.getRoot());
        // The empty-state icon gets fixed x366 by x250 dimensions with a y130 top margin.
        LinearLayout.LayoutParams emptyLayoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x366), (int) getResources().getDimension(R.dimen.x250));
        emptyLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.y130);
        binding.emptyView.setImgIconLayoutParams(emptyLayoutParams);
        binding.emptyView.setName("暂无相关商品");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CategoryAdapter();
        adapter.setEmptyView(binding.emptyView);
        // The RecyclerView gets the wrapper, not CategoryAdapter directly, and initPresenter gives
        // the loader the same wrapper.
        endLineAdapter = new EndLineAdapter(adapter);
        binding.recyclerView.setAdapter(endLineAdapter);
        // Must follow the adapter setup, because it hands endLineAdapter and the root view to the
        // loader.
        initPresenter();
        binding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                presenter.refresh();
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // firstLoad limits the automatic load to the first time this instance becomes visible. The
        // category goes in the second setParams slot, with the first left empty.
        if (firstLoad){
            String timeStr = getStringArgument("category");
            presenter.setParams("", timeStr);
            firstLoad = false;
            presenter.refresh();
        }
    }

    private void initPresenter() {
        // The null check stops a repeated initData from replacing a loader that already has its
        // callback and adapter.
        if (presenter == null) {
            presenter = new LimitBuyListLoader(getContext());
            presenter.setKeyword("");
            presenter.setPageSize(10);
            presenter.setDataCallback(this);
            presenter.setAdapter(endLineAdapter);
            presenter.setRootView(binding.getRoot());
        }
    }



    @Override
    public void onDataLoaded(List<LimitBuyListItemEntity> data, List<LimitBuyListItemEntity> prevData) {
        // Each loaded list replaces the adapter's items; prevData is not consulted.
        adapter.setItems(data);
    }

    @Override
    public void onDataChanged(List<LimitBuyListItemEntity> allDataList) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(String tip) {
        // A null or empty tip falls back to the generic network error string.
        if (TextUtils.isEmpty(tip)){
            showToast(getString(R.string.NetWorkingError));
        }else{
            showToast(tip);
        }
    }

    /**
     * Every row is a full-width, wrap-height LimitBuyItemView; onCreateViewHolder delegates so
     * both creation paths build the same holder.
     */
    class CategoryAdapter extends StandardAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            LimitBuyItemView itemView = new LimitBuyItemView(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(itemView);
        }

        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            super.bindItem(holder, position);
            LimitBuyItemView itemView = (LimitBuyItemView) holder.itemView;
            LimitBuyListItemEntity entity = (LimitBuyListItemEntity) getItem(position);
            // For a null entity the row is left unbound, and the position and item count are
            // logged.
            if (entity != null){
                itemView.bind(entity, getStringArgument("detailTime"));
            }else{
                LogUtil.info("databind","item is null "+position+" "+getItems().size());
            }
        }
    }
}
