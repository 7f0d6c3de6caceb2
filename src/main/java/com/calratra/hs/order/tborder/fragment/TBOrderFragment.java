/*
 * Shows one tab of an order list that loads in pages, for the status given by newInstance.
 * initData inflates the refresh layout, styles its empty view, installs the item spacing and wraps
 * OrderAdapter in an EndLineAdapter before creating the list presenter. The presenter owns loading
 * and reports back through onDataLoaded, onDataChanged and onError. onVisible relies on initData
 * having already created the presenter. The first time the tab becomes visible, onVisible passes
 * the stored status to the presenter and triggers the first refresh.
 */
package com.calratra.hs.order.tborder.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennotia.support.RecycleViewDivider;
import com.zennotia.support.WrapContentLinearLayoutManager;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListItemEntity;
import com.calratra.hs.order.tborder.widget.ItemTBOrderView;
import com.calratra.hs.saledetail.SaleDetailActivity;

import java.util.List;

import unnamed.ListPresenter;
import unnamed.TaobaoOrderListPresenter;
import unnamed.RefreshLayoutBinding;
import unnamed.SearchSaleDialog;
import android.databinding.DataBindingUtil;

public class TBOrderFragment extends BKBaseFragment implements ListPresenter.DataCallback<TBOrderListItemEntity> {
    /**
     * Cleared after the first visible call, so the order type is set and the first refresh fires
     * once per fragment instance; later visibility changes do not reload.
     */
    private boolean firstLoad = true;
    private RefreshLayoutBinding refreshBinding;
    private EndLineAdapter endLineAdapter;
    private OrderAdapter itemAdapter;
    private TaobaoOrderListPresenter orderPresenter;

    /**
     * The order type is stored under the "orderStatus" argument, which onVisible and onInvisible
     * read back.
     */
    public static Fragment newInstance(String orderType) {
        TBOrderFragment fragment = new TBOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderType);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Inflated with no parent; bindRootView makes it the fragment's root, and initPresenter
        // hands the same root view to the presenter.
        refreshBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_refresh, null, false);
        bindRootView(refreshBinding.getRoot());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.x328), (int) getContext().getResources().getDimension(R.dimen.x224));
        refreshBinding.emptyView.setImgIconLayoutParams(layoutParams);
        refreshBinding.emptyView.setIconId(R.drawable.ic_tb_order_empty);
        refreshBinding.emptyView.setName("您还没有相关的订单");
        // The size is given in pixels because getDimensionPixelSize has already resolved the
        // dimension to pixels.
        refreshBinding.emptyView.getTxtName().setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimensionPixelSize(R.dimen.x30));
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) refreshBinding.emptyView.getTxtName().getLayoutParams();
        textParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.x38);
        refreshBinding.emptyView.getTxtName().setLayoutParams(textParams);
        // The cast assumes the empty view's parent in layout_refresh is a FrameLayout; any other
        // parent throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshBinding.emptyView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        refreshBinding.emptyView.setLayoutParams(params);


        refreshBinding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        refreshBinding.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(),LinearLayoutManager.VERTICAL,getResources().getDimensionPixelOffset(R.dimen.x30),getResources().getColor(R.color.gray_f5)){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The count comes from the adapter set on the recycler, endLineAdapter, not from
                // itemAdapter. For example, with 5 rows only position 4 gets the x30 bottom gap
                // and the others get 0.
                int lastItem = parent.getAdapter().getItemCount() - 1;
                int bottom = 0;
                if (parent.getLayoutManager().getPosition(view) == lastItem) {
                    bottom = getResources().getDimensionPixelOffset(R.dimen.x30);
                }
                // Every row gets x14 left and right and x30 on top. This set replaces whatever
                // offsets the divider superclass wrote.
                outRect.set(getResources().getDimensionPixelOffset(R.dimen.x14),getResources().getDimensionPixelOffset(R.dimen.x30),getResources().getDimensionPixelOffset(R.dimen.x14),bottom);
            }
        });
        itemAdapter = new OrderAdapter();
        // The empty view goes to the inner adapter, while the recycler and the presenter both work
        // with the EndLineAdapter wrapper.
        itemAdapter.setEmptyView(refreshBinding.emptyView);
        endLineAdapter = new EndLineAdapter(itemAdapter);
        refreshBinding.recyclerView.setAdapter(endLineAdapter);

        // Must run after refreshBinding and endLineAdapter exist, because initPresenter passes
        // both to the presenter.
        initPresenter();
        refreshBinding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                // Reload repeats the request with the order type already set in onVisible.
                orderPresenter.refresh();
            }
        });
    }


    @Override
    protected void onInvisible() {
        // Leaving the tab for this one status resets the "newSelfOrder" count in the "config"
        // preferences to 0; commit writes synchronously.
        if ("订单付款".equals(getStringArgument("orderStatus"))) {
            getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("newSelfOrder", 0).commit();
        }
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (firstLoad) {
            String orderType = getStringArgument("orderStatus");
            // The type is set before refresh so that the first request already uses it.
            orderPresenter.setOrderType(orderType);
            firstLoad = false;
            orderPresenter.refresh();
        }
    }

    private void initPresenter() {
        // The null check keeps a single presenter even if initData runs again.
        if (orderPresenter == null) {

            orderPresenter = new TaobaoOrderListPresenter(getContext());
            // Starts with an empty keyword and a page size of 10.
            orderPresenter.setKeyword("");
            orderPresenter.setPageSize(10);
            orderPresenter.setDataCallback(this);
            orderPresenter.setAdapter(endLineAdapter);
            orderPresenter.setRootView(refreshBinding.getRoot());

        }
    }


    @Override
    public void onDataLoaded(List<TBOrderListItemEntity> data, List<TBOrderListItemEntity> moreData) {
        // setItems receives the presenter's data list; moreData is not used.
        itemAdapter.setItems(data);
    }

    @Override
    public void onDataChanged(List<TBOrderListItemEntity> newData) {
        // newData is not read; the adapter redraws from the items it already holds.
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(String message) {
        // A null or empty message falls back to the generic network-error string.
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.NetWorkingError));
        } else {
            showToast(message);
        }
    }

    class OrderAdapter extends StandardAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Routes through onCreateItemViewHolder, so every row is an ItemTBOrderView at full
            // width.
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            ItemTBOrderView orderView = new ItemTBOrderView(parent.getContext());
            orderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(orderView);
        }

        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            super.bindItem(holder, position);
            ItemTBOrderView columView = (ItemTBOrderView) holder.itemView;
            // The cast relies on the presenter filling the adapter with TBOrderListItemEntity
            // items.
            columView.setData((TBOrderListItemEntity) getItem(position));
            columView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TBOrderListItemEntity item = (TBOrderListItemEntity) getItem(position);
                    // A null or empty image marks the item as unavailable: a toast is shown and a
                    // search dialog opens with the item's title. Otherwise the sale detail screen
                    // opens with the item's ID and title.
                    if (item.getAuctionImage()==null||TextUtils.isEmpty(item.getAuctionImage())){
                        showToast("该产品已下架");
                        SearchSaleDialog dialog = new SearchSaleDialog(getContext());
                        dialog.setKeyword(item.getAuctionTitle(),1);
                        dialog.show();
                    }else {
                        SaleDetailActivity.start(getContext(),item.getAuctionID(),item.getAuctionTitle());
                    }

                }
            });
        }
    }

}
