/*
 * Lists the orders for one activity tab, whose title arrives as the type argument and whose status
 * filters arrive as orderStatus. The fragment registers on EventBus when its views are built and
 * unregisters in onDestroy. The first time the page becomes visible, it creates the list fetcher
 * for its type, applies the first status and refreshes. The fetcher pages into endLineAdapter and
 * reports through the DataCallback methods. A RedPacketDetailTypeEvent with a matching name swaps
 * the status and reloads from the top, and OrderAdapter picks item views and click targets by the
 * same type check.
 */
package com.calratra.hs.user.redpacketdetail.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.calratra.hs.core_modle.eventbus.RedPacketDetailTypeEvent;
import com.calratra.hs.core_modle.receive.taobaoorder.TBOrderListItemEntity;
import com.calratra.hs.order.pddorder.widget.ItemPddOrderView;
import com.calratra.hs.order.tborder.widget.ItemTBOrderView;
import com.calratra.hs.pdd.saledetail.PddSaleDetailActivity;
import com.calratra.hs.saledetail.SaleDetailActivity;

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.FilteredTBOrderListFetcher;
import unnamed.ListPresenter;
import unnamed.RefreshLayoutBinding;
import unnamed.SearchSaleDialog;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TBOrderListFetcher;

public class RedpacketDetailFragment extends BKBaseFragment implements ListPresenter.DataCallback<TBOrderListItemEntity> {
    private RefreshLayoutBinding binding;
    private ListPresenter        presenter;
    private EndLineAdapter       endLineAdapter;
    private OrderAdapter         adapter;
    /**
     * Guards onVisible so the presenter is created and loaded once per fragment instance.
     */
    private boolean firstLoad = true;

    /**
     * Values travel in the arguments Bundle. orderStatus must hold at least one entry, because
     * onVisible reads index 0.
     */
    public static Fragment newInstance(String type, ArrayList<String> orderStatus) {
        RedpacketDetailFragment fragment = new RedpacketDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putStringArrayList("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Stays registered until onDestroy, so this page receives filter events even while another
        // page is showing.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_refresh, null, false);
        bindRootView(binding.getRoot());
        // The cast requires emptyView's parent to be a FrameLayout. The view is centred both as a
        // child and in its own content.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.emptyView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        binding.emptyView.setLayoutParams(layoutParams);
        binding.emptyView.setIconId(R.drawable.ic_red_packet_order_empty);
        binding.emptyView.setImgIconLayoutParams(new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelOffset(R.dimen.x284), getContext().getResources().getDimensionPixelOffset(R.dimen.x194)));
        binding.emptyView.setName("您还没有相关的订单");
        binding.emptyView.setGravity(Gravity.CENTER);
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.x14), getResources().getColor(R.color.gray_f5)) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 14-unit spacing on the left, top and right.
                int left = getResources().getDimensionPixelOffset(R.dimen.x14);
                int top = getResources().getDimensionPixelOffset(R.dimen.x14);
                int right = getResources().getDimensionPixelOffset(R.dimen.x14);
                // Only the last item gets a bottom margin
                int bottom = parent.getLayoutManager().getPosition(view) == parent.getAdapter().getItemCount() - 1 ? getResources().getDimensionPixelOffset(R.dimen.x14) : 0;
                outRect.set(left, top, right, bottom);
            }
        });
        adapter = new OrderAdapter();
        // The empty view goes to the inner adapter, while the RecyclerView and the presenter both
        // use the EndLineAdapter that wraps it.
        adapter.setEmptyView(binding.emptyView);
        endLineAdapter = new EndLineAdapter(adapter);
        binding.recyclerView.setAdapter(endLineAdapter);
        binding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                // Retries with the current fetcher and status.
                presenter.refresh();
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Loading waits until the first time the page becomes visible, not its creation.
        if (firstLoad) {
            initPresenter();
            // Index 0 is the 全部 entry the activity prepends, matching the selector's initial
            // position 0.
            String status = getArgument("orderStatus", new ArrayList<String>()).get(0);
            String type = getStringArgument("type");
            if ("淘宝天猫".equals(type)) {
                ((FilteredTBOrderListFetcher) presenter).setStatus(status.replace("已", "订单"));
            } else if ("拼多多".equals(type)) {
                ((TBOrderListFetcher) presenter).setStatus(status);
            }
            firstLoad = false;
            presenter.refresh();
        }
    }

    private void initPresenter() {
        String type = getStringArgument("type");
        // Only these two exact titles map to a fetcher; the casts in onVisible and ChangeTypeEvent
        // rely on the same mapping.
        if ("淘宝天猫".equals(type)) {
            presenter = new FilteredTBOrderListFetcher(getContext());
        } else if ("拼多多".equals(type)) {
            presenter = new TBOrderListFetcher(getContext());
        }
        presenter.setKeyword("");
        // Pages of 10 items with an empty keyword.
        presenter.setPageSize(10);
        presenter.setDataCallback(this);
        presenter.setAdapter(endLineAdapter);
        presenter.setRootView(binding.getRoot());
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        String type = getStringArgument("type");
        if ("淘宝天猫".equals(type)) {
            // Each time the page is hidden, an int in the config preferences is reset to 0, with a
            // separate key per platform; commit writes it synchronously.
            getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("newSelfOrder", 0).commit();
        } else if ("拼多多".equals(type)) {
            getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("newSelfPddOrder", 0).commit();
        }
    }

    @Override
    public void onDataLoaded(List<TBOrderListItemEntity> list, List<TBOrderListItemEntity> original) {
        // Only the first list is shown; original is not used.
        adapter.setItems(list);
    }

    @Override
    public void onDataChanged(List<TBOrderListItemEntity> orders) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(String msg) {
        // A null or empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.NetWorkingError));
        } else {
            showToast(msg);
        }
    }

    class OrderAdapter extends StandardAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type gets an order item view.
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Item views are built in code for the tab's platform and stretched to the parent's
            // width.
            String type = getStringArgument("type");
            View v = null;
            if ("淘宝天猫".equals(type)) {
                v = new ItemTBOrderView(parent.getContext());
            } else if ("拼多多".equals(type)) {
                v = new ItemPddOrderView(parent.getContext());
            }
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(v);
        }

        @Override
        public void bindItem(ItemViewHolder holder, final int position) {
            super.bindItem(holder, position);
            final String type = getStringArgument("type");
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TBOrderListItemEntity item = (TBOrderListItemEntity) getItem(position);
                    // An order with no image gets a toast and a search dialog seeded with its
                    // title and platform code 1 or 2. Otherwise the tap opens that platform's
                    // detail screen by ID and title.
                    if (item.getAuctionImage() == null || TextUtils.isEmpty(item.getAuctionImage())) {
                        showToast("该产品已下架");
                        SearchSaleDialog searchSaleDialog = new SearchSaleDialog(getContext());
                        if ("淘宝天猫".equals(type)) {
                            searchSaleDialog.setKeyword(item.getAuctionTitle(), 1);
                        } else if ("拼多多".equals(type)) {
                            searchSaleDialog.setKeyword(item.getAuctionTitle(), 2);
                        }
                        searchSaleDialog.show();
                    } else {
                        if ("淘宝天猫".equals(type)) {
                            SaleDetailActivity.start(getContext(), item.getAuctionID(), item.getAuctionTitle());
                        } else if ("拼多多".equals(type)) {
                            PddSaleDetailActivity.launch(getContext(), item.getAuctionID(), item.getAuctionTitle());
                        }
                    }
                }
            };
            if ("淘宝天猫".equals(type)) {
                ItemTBOrderView itemView = (ItemTBOrderView) holder.itemView;
                itemView.setData((TBOrderListItemEntity) getItem(position));
                itemView.setOnClickListener(clickListener);
            } else if ("拼多多".equals(type)) {
                ItemPddOrderView itemView = (ItemPddOrderView) holder.itemView;
                itemView.setData((TBOrderListItemEntity) getItem(position));
                itemView.setOnClickListener(clickListener);
            }
        }
    }

    @Subscribe
    public void ChangeTypeEvent(RedPacketDetailTypeEvent event) {
        // Every registered page receives the event, so this name check limits the reload to the
        // page whose type matches.
        if (event.getName().equals(getStringArgument("type"))) {
            // typePos indexes the same list the selector displayed, with the 全部 entry at 0. The
            // 淘宝天猫 branch applies the same replace as onVisible.
            String type = getStringArgument("type");
            if ("淘宝天猫".equals(type)) {
                ((FilteredTBOrderListFetcher) presenter).setStatus(getArgument("orderStatus", new ArrayList<String>()).get(event.getTypePos()).replace("已", "订单"));
            } else if ("拼多多".equals(type)) {
                ((TBOrderListFetcher) presenter).setStatus(getArgument("orderStatus", new ArrayList<String>()).get(event.getTypePos()));
            }
            // stopScroll comes first so a running fling cannot move the list after it is reset to
            // the top.
            binding.recyclerView.stopScroll();
            binding.recyclerView.scrollToPosition(0);
            presenter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so events stop before teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
