/*
 * Shows one user's added shops in a pull-to-refresh list and opens a shop's added-detail screen on
 * tap. newInstance stores the owner id in the arguments; initData reads it back, builds the
 * binding, adapter and empty/error views. The first time the fragment becomes visible, loadList
 * requests a page of 20. A successful response replaces the list, keeps the returned last id as
 * the paging cursor and reveals the footer; a failure ends the refresh and shows a toast.
 */
package com.calratra.hs.shop91.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calratra.hs.R;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.receive.shop91.RAddedMyShopEntityItem;
import com.calratra.hs.core_modle.receive.shop91.RAddedMyShopEntityResult;
import com.calratra.hs.core_modle.receive.shop91.SAddedMyShopListEntity;
import com.calratra.hs.shop91.activity.AddedDetailActivity;
import com.calratra.hs.shop91.adapter.AddedFgAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ResponseObservable;
import unnamed.FragmentAddedShopBinding;
import unnamed.ListPresenter;
import unnamed.ResultSubscriber;
import android.databinding.DataBindingUtil;

public class AddedFragment extends BKBaseFragment implements ListPresenter.DataCallback<SAddedMyShopListEntity>, View.OnClickListener, BaseFooterView.OnLoadListener, BaseHeaderView.OnRefreshListener {
    private List<RAddedMyShopEntityItem> newItems;
    private List<RAddedMyShopEntityItem> items;
    private AddedFgAdapter adapter;
    private FragmentAddedShopBinding binding;
    /**
     * Ensures the automatic load in onVisible runs only on the first time the fragment becomes
     * visible.
     */
    private boolean firstLoad = true;
    private String ownerUserId;
    /**
     * Paging cursor sent with each request. It starts empty, is replaced by the last id from each
     * successful response, and is reset to empty on refresh.
     */
    private String lastId = "";
    private String pageSize = "20";
    private boolean loading;
    private LinearLayoutManager layoutManager;


    /**
     * The "ownerUserID" key must match the one initData reads, or the owner id arrives as whatever
     * getStringArgument returns for a missing key.
     */
    public static Fragment newInstance(String ownerUserId){
        AddedFragment fragment = new AddedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ownerUserID",ownerUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Depends on initData having created the binding first. The header animation starts together
     * with the request, and loadList's callback stops it.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if(firstLoad) {
            binding.header.startRefresh();
            loadList(ownerUserId, lastId, pageSize);
            firstLoad = false;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_added_shop91, null, false);
        bindRootView(binding.getRoot());
        // Read here so it is available before onVisible issues the first request.
        ownerUserId = getStringArgument("ownerUserID");
        // The footer stays hidden until a load succeeds, so the user cannot try to load more
        // before any data exists.
        binding.refreshLayout.setHasFooter(false);
        binding.footer.setVisibility(View.GONE);
        // Allows up to 20 recycled holders of view type 0, matching the page size of 20.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 20);
        binding.recycle.setRecycledViewPool(viewPool);
        layoutManager = new LinearLayoutManager(getActivity());
        items = new ArrayList<>();
        adapter = new AddedFgAdapter(getActivity());
        binding.recycle.setLayoutManager(layoutManager);
        binding.recycle.setAdapter(adapter);
        adapter.setItems(items);
        binding.emptyView.setName("暂无相关商店");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.x366),
                (int) getResources().getDimension(R.dimen.x250));
        params.topMargin = (int) getResources().getDimension(R.dimen.y130);
        binding.emptyView.setImgIconLayoutParams(params);
        // Reloading only restarts the header animation; whether that fetches data depends on the
        // header's refresh listener.
        binding.netErrView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                binding.header.startRefresh();
            }
        });
        // The position indexes the adapter's current data list, and that item's id is passed to
        // the detail screen.
        adapter.setOnItemClickListener(new AddedFgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, AddedFgAdapter.ViewHolder holder, View view, List<RAddedMyShopEntityItem> data) {
                String itemID = data.get(position).getItemID();
                AddedDetailActivity.start(getActivity(), itemID);
            }
        });

    }


    private void loadList(String ownerUserId, String lastId, String pageSize) {
        ApiClient.getInstance(getContext()).fetchAddedShops(ownerUserId,lastId,pageSize).subscribe(new ResultSubscriber<RAddedMyShopEntityResult, Object>() {
            @Override
            public Object onSuccess(RAddedMyShopEntityResult result) {
                // Both a null result and an unsuccessful one take the error path, which shows the
                // generic network toast because onError receives null.
                if(result != null && result.isSucceed()){
                    AddedFragment.this.lastId = result.getData().getLastID();
                    result.getData().getDatas();
                    newItems = result.getData().getDatas();
                    // Clearing before adding makes each successful response replace the list
                    // rather than append to it.
                    items.clear();
                    items.addAll(newItems);
                    adapter.setItems(items);
                    binding.refreshLayout.finishRefresh();
                    // The footer is enabled only after the first successful page, so loading more
                    // becomes possible once a cursor exists.
                    binding.refreshLayout.setHasFooter(true);
                    binding.footer.setVisibility(View.VISIBLE);
                } else {
                    binding.refreshLayout.finishRefresh();
                    onError(null);
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public void onDataLoaded(List<SAddedMyShopListEntity> list, List<SAddedMyShopListEntity> loaded) {
        adapter.setItems(list);
    }

    @Override
    public void onDataChanged(List<SAddedMyShopListEntity> list) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
    }

    /**
     * An empty or null message falls back to the generic network-error string.
     */
    @Override
    public void onError(String error) {
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.NetWorkingError));
        } else {
            showToast(error);
        }
    }

    /**
     * Resets the cursor to empty and clears the loading flag so the next request starts again from
     * the first page.
     */
    @Override
    public void onRefresh(BaseHeaderView header) {
        lastId = "";
        loading = false;
        refreshData();

    }

    private void refreshData() {


    }
    @Override
    public void onLoad(BaseFooterView footer) {

    }

}
