/*
 * Shows the user's bills as one RecyclerView whose rows mix three kinds of item: month header
 * strings, bill entities, and a trailing END string. BillListTask fetches pages of 20 and reports
 * back through the DataCallback methods. Each callback rebuilds the flat items list from the
 * accumulated bills and then redraws the adapter. PinnedHeaderItemDecoration asks BillListAdapter
 * for the header view type and its view so it can draw the current month pinned at the top.
 * Because of that, view types and item order must stay in step with the decoration.
 */
package com.calratra.hs.user.bill;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.WrapContentLinearLayoutManager;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.receive.bill.BillListItemEntity;
import com.calratra.hs.user.bill.list.PinnedHeaderAdapter;
import com.calratra.hs.user.bill.list.PinnedHeaderItemDecoration;
import com.calratra.hs.user.bill.widget.ItemBillView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.BillListTask;
import android.databinding.DataBindingUtil;
import unnamed.LayoutBillListBinding;
import unnamed.LayoutNoMoreBinding;
import unnamed.ListPresenter;

public class BillListActivity extends BKBaseActivity implements ListPresenter.DataCallback<BillListItemEntity> {

    private LayoutBillListBinding binding;
    private BillListAdapter adapter;
    private BillListTask presenter;
    private LinearLayoutManager layoutManager;

    /**
     * bills holds every entity received so far; items is derived from it by buildItemList and is
     * rebuilt whenever bills changes.
     */
    private List<BillListItemEntity> bills;
    private List<Object> items;

    /**
     * Builds an explicit intent whose target is the class ActivityRouter.resolveAlias returns for
     * this activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(BillListActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.layout_bill_list);
        layoutManager = new WrapContentLinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The empty-state icon gets a fixed size of x356 by x250 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x356), (int) getResources().getDimension(R.dimen.x250));
        binding.emptyView.setImgIconLayoutParams(layoutParams);
        binding.emptyView.setIconId(R.drawable.ic_empty_bill_list);
        binding.emptyView.setName("您还没有账单明细");
        // getDimensionPixelSize already returns pixels, so the size is applied with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        binding.emptyView.getTxtName().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x30));
        // This cast requires the empty view's parent to be a FrameLayout; any other parent type
        // throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.emptyView.getLayoutParams();
        layoutParams1.gravity = Gravity.CENTER;
        binding.emptyView.setLayoutParams(layoutParams1);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Up to 20 recycled views are kept for view type 0, the month header rows.
        recycledViewPool.setMaxRecycledViews(0, 20);
        binding.recyclerView.setRecycledViewPool(recycledViewPool);

        adapter = new BillListAdapter();

        binding.recyclerView.setAdapter(adapter);
        presenter = new BillListTask(this);
        // The decoration builds and binds a fresh header holder through the adapter on every draw.
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
        // Page size, empty view, root view and callback are all set before the first refresh().
        presenter.setPageSize(20);
        presenter.setEmptyView(binding.emptyView);
        presenter.setRootView(binding.getRoot());
        presenter.setDataCallback(this);

        // Both lists are created before refresh() so that callbacks triggered by it find them
        // non-null.
        items = new ArrayList<>();
        bills = new ArrayList<>();

        presenter.refresh();

        binding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                presenter.refresh();
            }
        });
    }

    @Override
    public void onDataLoaded(List<BillListItemEntity> totals, List<BillListItemEntity> items1) {
        // Replaces rather than appends, so a reload from the net-error view starts the list over
        // from the new first page.
        bills.clear();
        bills.addAll(items1);
        buildItemList(bills);
        // Only this callback passes the items list to the adapter; onDataChanged and
        // onLoadFinished just mutate items and notify.
        adapter.setItems(items);
    }

    // Flattens the bills into a list where each new month is preceded by its month header string
    private void buildItemList(List<BillListItemEntity> items1) {
        // Clearing first also drops any END footer, so a later page load removes the "no more" row
        // before rebuilding.
        items.clear();
        if (items1 == null || items1.size() == 0) return;
        for (int i = 0; i < items1.size(); i++) {
            if (i == 0) {
                items.add(items1.get(i).getMonth());
                items.add(items1.get(i));
            } else if (i > 0) {
                // Months are compared with equals against the previous bill only. For example,
                // bills with months A, A, B give [A, bill1, bill2, B, bill3], but A, B, A would
                // give a second A header.
                if (!items1.get(i).getMonth().equals(items1.get(i - 1).getMonth())) {
                    items.add(items1.get(i).getMonth());
                    items.add(items1.get(i));
                } else {
                    items.add(items1.get(i));
                }
            }
        }
    }


    @Override
    public void onDataChanged(List<BillListItemEntity> items1) {
        // Appends the new page to the bills already held and rebuilds the whole display list from
        // scratch.
        bills.addAll(items1);
        buildItemList(bills);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
        // Adds the footer marker after the last bill; it stays only until the next rebuild.
        items.add(END);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        showShortToast(error);
    }

    /**
     * Sentinel string for the footer row; getItemViewType tells it apart from month strings by
     * equals.
     */
    final static String END = "end";

    /**
     * Decides each row's view type from the runtime class of its item. The decoration uses the
     * same adapter's isPinnedHeader and onCreateItemViewHolder to draw the pinned copy.
     */
    class BillListAdapter extends PinnedHeaderAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Delegates so that list rows and the decoration's pinned header are built by the same
            // code.
            return onCreateItemViewHolder(parent, viewType);
        }

        // 0: month header, 1: bill item, 2: "no more" footer
        @Override
        public int getItemViewType(int position) {
            return getItem(position) instanceof String ? END.equals((String) getItem(position)) ? 2 : 0 : 1;
        }

        @Override
        public boolean isPinnedHeader(int position) {
            return getItemViewType(position) == 0;
        }

        @Override
        public StandardAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            StandardAdapter.ItemViewHolder holder;
            if (viewType == 0) {
                TextView textView = new TextView(parent.getContext());
                // RecyclerView.LayoutParams are required because PinnedHeaderItemDecoration casts
                // the header's params to that type. It throws NullPointerException if they are
                // missing. The fixed x70 height also makes its measuring use an exact height.
                textView.setLayoutParams(new RecyclerView.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BillListActivity.this.getResources().getDimensionPixelOffset(R.dimen.x70))));
                textView.setPadding(BillListActivity.this.getResources().getDimensionPixelOffset(R.dimen.x48), 0, BillListActivity.this.getResources().getDimensionPixelOffset(R.dimen.x48), 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BillListActivity.this.getResources().getDimensionPixelSize(R.dimen.x30));
                // The opaque background lets the pinned copy drawn by the decoration cover the
                // rows scrolling underneath it.
                textView.setBackground(new ColorDrawable(BillListActivity.this.getResources().getColor(R.color.gray_f5)));
                textView.setTextColor(BillListActivity.this.getResources().getColor(R.color.black_23));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                holder = new StandardAdapter.ItemViewHolder(textView);
            } else if (viewType == 2) {
                // The footer is inflated without a parent, so the layout params are set explicitly
                // on the next line.
                LayoutNoMoreBinding no = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_no_more, null, false);
                no.getRoot().setLayoutParams(new RecyclerView.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                holder = new StandardAdapter.ItemViewHolder(no);
            } else {
                ItemBillView billView = new ItemBillView(parent.getContext());
                billView.setLayoutParams(new RecyclerView.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                holder = new StandardAdapter.ItemViewHolder(billView);
            }
            return holder;
        }

        @Override
        public void bindItem(StandardAdapter.ItemViewHolder holder, int position) {
            // Type checks here must match getItemViewType, since each branch casts itemView or the
            // item to that type's class.
            super.bindItem(holder, position);
            final Object item = getItem(position);
            if (getItemViewType(position) == 0) {
                ((TextView) holder.itemView).setText((String) item);
            } else if (getItemViewType(position) == 2) {
                // The footer has no per-item data to bind; its binding is only fetched.
                LayoutNoMoreBinding no = (LayoutNoMoreBinding) holder.getBinding();
            } else {
                ((ItemBillView) holder.itemView).setData((BillListItemEntity) item);
            }
        }
    }

}
