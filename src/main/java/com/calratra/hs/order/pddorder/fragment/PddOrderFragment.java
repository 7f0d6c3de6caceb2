/*
 * Shows one page of orders filtered by a status string, loading them through a
 * PddOrderListPresenter and drawing each as an ItemPddOrderView. newInstance stores the status in
 * the arguments. initData inflates the refresh layout, styles the empty view, sets up the list and
 * creates the presenter. The first onVisible hands the status to the presenter and starts the
 * load, with a page size of 10. The presenter reports back through the DataCallback methods, which
 * fill or redraw the inner adapter. Tapping a row opens the sale detail screen, or a search dialog
 * when the row has no image.
 */
package com.calratra.hs.order.pddorder.fragment;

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
import com.calratra.hs.order.pddorder.widget.ItemPddOrderView;
import com.calratra.hs.pdd.saledetail.PddSaleDetailActivity;

import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.ListPresenter;
import unnamed.RefreshLayoutBinding;
import unnamed.SearchSaleDialog;
import unnamed.PddOrderListPresenter;

public class PddOrderFragment extends BKBaseFragment implements ListPresenter.DataCallback<TBOrderListItemEntity> {
    private RefreshLayoutBinding binding;
    private OrderItemAdapter orderAdapter;
    private EndLineAdapter endLineAdapter;
    private PddOrderListPresenter presenter;
    /**
     * Guards the one-time load in onVisible, so later visibility changes do not reload.
     */
    private boolean firstLoad = true;

    /**
     * The status is read back in onVisible and onInvisible under the same "orderStatus" key.
     */
    public static Fragment newInstance(String orderStatus) {
        PddOrderFragment fragment = new PddOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_refresh, null, false);
        bindRootView(binding.getRoot());
        // The empty-state image size and text styling come from dimension resources, and the empty
        // view is then centred in its FrameLayout parent.
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.x328),
                (int) getContext().getResources().getDimension(R.dimen.x224));
        binding.emptyView.setImgIconLayoutParams(imgLp);
        binding.emptyView.setIconId(R.drawable.ic_tb_order_empty);
        binding.emptyView.setName("您还没有相关的订单");
        binding.emptyView.getTxtName().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.x30));
        LinearLayout.LayoutParams txtLp = (LinearLayout.LayoutParams) binding.emptyView.getTxtName().getLayoutParams();
        txtLp.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.x38);
        binding.emptyView.getTxtName().setLayoutParams(txtLp);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.emptyView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        binding.emptyView.setLayoutParams(layoutParams);

        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.x30), getResources().getColor(R.color.gray_f5)) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets x14 side insets and an x30 top gap, and only the item at the
                // adapter's last position also gets an x30 bottom gap. With an item count of 3,
                // position 2 gets the bottom gap and positions 0 and 1 get 0. The count comes from
                // the adapter set on the RecyclerView, which is endLineAdapter.
                outRect.set(getResources().getDimensionPixelOffset(R.dimen.x14),
                        getResources().getDimensionPixelOffset(R.dimen.x30), getResources().getDimensionPixelOffset(R.dimen.x14),
                        parent.getLayoutManager().getPosition(view) == parent.getAdapter().getItemCount() - 1 ?
                                getResources().getDimensionPixelOffset(R.dimen.x30) : 0);
            }
        });
        // orderAdapter holds the rows and owns the empty view. It is wrapped in EndLineAdapter,
        // and that wrapper is what both the RecyclerView and the presenter use.
        orderAdapter = new OrderItemAdapter();
        orderAdapter.setEmptyView(binding.emptyView);
        endLineAdapter = new EndLineAdapter(orderAdapter);
        binding.recyclerView.setAdapter(endLineAdapter);
        // initPresenter must run after binding and endLineAdapter exist, since it hands both to
        // the presenter.
        initPresenter();
        binding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                // Retry from the network error view requests again through the same presenter.
                presenter.refresh();
            }
        });
    }

    @Override
    protected void onInvisible() {
        // Leaving the "已支付" tab resets the "newSelfPddOrder" value in the "config" preferences,
        // and commit writes synchronously. Other statuses leave the value unchanged.
        if ("已支付".equals(getStringArgument("orderStatus"))) {
            getContext().getSharedPreferences("config", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("newSelfPddOrder", 0)
                    .commit();
        }
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // presenter is created in initData, so this relies on initData having run before the first
        // onVisible. The order type is set before refresh so that the first request already
        // carries the status.
        if (firstLoad) {
            String orderStatus = getStringArgument("orderStatus");
            presenter.setOrderType(orderStatus);
            firstLoad = false;
            presenter.refresh();
        }
    }

    private void initPresenter() {
        // The null check makes repeated calls keep the existing presenter and its callbacks.
        if (presenter == null) {
            presenter = new PddOrderListPresenter(getContext());
            presenter.setKeyword("");
            presenter.setPageSize(10);
            presenter.setDataCallback(this);
            presenter.setAdapter(endLineAdapter);
            presenter.setRootView(binding.getRoot());
        }
    }

    @Override
    public void onDataLoaded(List<TBOrderListItemEntity> list, List<TBOrderListItemEntity> allItems) {
        // Only the current list is handed to the adapter, and allItems is not read here.
        orderAdapter.setItems(list);
    }

    @Override
    public void onDataChanged(List<TBOrderListItemEntity> items) {
        // Redraws rows from the list the adapter already holds, and items is not read.
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onError(String msg) {
        // A null or empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.NetWorkingError));
        } else {
            showToast(msg);
        }
    }

    class OrderItemAdapter extends StandardAdapter {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type is built by onCreateItemViewHolder, so all rows are
            // ItemPddOrderView.
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            ItemPddOrderView itemView = new ItemPddOrderView(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(itemView);
        }

        @Override
        public void bindItem(ItemViewHolder holder, final int position) {
            super.bindItem(holder, position);
            ItemPddOrderView itemView = (ItemPddOrderView) holder.itemView;
            itemView.setData((TBOrderListItemEntity) getItem(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, so the item is looked up again
                    // on click rather than held in the listener.
                    TBOrderListItemEntity item = (TBOrderListItemEntity) getItem(position);
                    // A row without an image is treated as delisted. It shows a toast, then a
                    // search dialog seeded with the title, and returns before the detail screen
                    // would open.
                    if (item.getAuctionImage() == null || TextUtils.isEmpty(item.getAuctionImage())) {
                        showToast("该产品已下架");
                        SearchSaleDialog searchSaleDialog = new SearchSaleDialog(PddOrderFragment.this.getContext());
                        searchSaleDialog.setKeyword(item.getAuctionTitle(),2);
                        searchSaleDialog.show();
                        return;
                    }
                    PddSaleDetailActivity.launch(PddOrderFragment.this.getContext(), item.getAuctionID(), item.getAuctionTitle());
                }
            });
        }

    }
}
