/*
 * Shows one category's search results in a RecyclerView and reruns the search whenever the keyword
 * or a filter changes. The category argument decides which loader startSearch builds,
 * SearchListLoader or PddSearchListLoader. The fragment keeps the sort label, region, location and
 * three flag fields, and pushes them into that loader before every refresh. The first search comes
 * either from a SearchEvent on the EventBus or from the first onVisible with the keyword argument,
 * whichever runs first. Results come back through the DataCallback methods, which fill the
 * adapter, show the empty view or post the total.
 */
package com.calratra.hs.search.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennotia.support.WrapContentLinearLayoutManager;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.eventbus.SearchEmptyTxtEvent;
import com.calratra.hs.core_modle.eventbus.SearchEvent;
import com.calratra.hs.core_modle.eventbus.SearchNumEvent;
import com.calratra.hs.core_modle.receive.search.SearchListItemEntity;
import com.calratra.hs.search.widget.ItemSaleSearchView;
import com.calratra.hs.search.widget.PriceOrderPopu;
import com.calratra.hs.search.widget.SearchEmptyView;
import com.calratra.hs.search.widget.SelectMorePopu;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import android.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentSearchSaleBinding;
import unnamed.ListPresenter;
import unnamed.PddSearchListLoader;
import unnamed.PopupAnimator;
import unnamed.SearchListLoader;
import org.greenrobot.eventbus.Subscribe;

public class SearchFragment extends BKBaseFragment implements ListPresenter.DataCallback<SearchListItemEntity>, View.OnClickListener {
    private FragmentSearchSaleBinding binding;
    /**
     * Stays true until onVisible has run once, because only that first visible call may start the
     * search that uses the keyword argument.
     */
    private boolean firstLoad = true;
    private String keyword = "";
    private SearchAdapter adapter;
    private EndLineAdapter endLineAdapter;
    private ListPresenter dataLoader;
    /**
     * Holds the display label of the current sort, which is passed unchanged to the loader as its
     * sort parameter. resetFilters sets the general label, and the price popup or the sales tab
     * replaces it.
     */
    private String sortOrder;
    private String region;
    private String location;
    private boolean mallOnly;
    private boolean freeShippingOnly;
    private boolean redPacketOnly;
    /**
     * Set by searchEvent so that a first onVisible arriving later does not swap the event's
     * keyword for the argument keyword and search a second time.
     */
    private boolean searchedByEvent = false;

    /**
     * Stores the category and keyword in the arguments. initData, onVisible, startSearch and the
     * callbacks read them back with getStringArgument.
     */
    public static Fragment newInstance(String category, String searchKey) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("keyword", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is registered here and removed in onDestroy, so searchEvent can run
        // while the fragment is not visible.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout is inflated without a parent and handed to bindRootView as the fragment's
        // root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_search_sale, null, false);
        bindRootView(binding.getRoot());
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        binding.recycle.setLayoutManager(manager);
        adapter = new SearchAdapter();
        adapter.setEmptyView(binding.emptyView);
        // EndLineAdapter wraps SearchAdapter. The RecyclerView and the loader both get the
        // wrapper, so every list update from the loader goes through it.
        endLineAdapter = new EndLineAdapter(adapter);
        binding.recycle.setAdapter(endLineAdapter);
        binding.netErrView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                // Retries with whatever parameters the current loader already holds.
                dataLoader.refresh();
            }
        });
        keyword = getStringArgument("keyword");
        binding.btnGotoTop.setOnClickListener(this);
        binding.recycle.addOnScrollListener(new ScrollListener());
        // The general sort tab starts selected to match the default sort label that resetFilters
        // sets.
        binding.llGeneralPrice.setSelected(true);
        binding.llSelectMore.setOnClickListener(this);
        binding.llGeneralPrice.setOnClickListener(this);
        binding.tvHasCoupon.setOnClickListener(this);
        binding.tvSaleNum.setOnClickListener(this);
        binding.emptyView.setItemClickListener(new SearchEmptyView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                TextView textView = (TextView) view;
                String str = textView.getText().toString();
                // A tapped suggestion is posted as a SearchEmptyTxtEvent instead of being searched
                // here, so the new search is left to that event's subscriber.
                EventBus.getDefault().post(new SearchEmptyTxtEvent(str));
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchEvent event) {
        // Any fling is stopped before the jump to the top, so the list does not keep scrolling
        // away from position 0.
        binding.recycle.stopScroll();
        binding.recycle.scrollToPosition(0);
        String category = getStringArgument("category");
        // Filters are reset before the new keyword is taken, so a search started by an event
        // always begins with the default sort and no filters.
        resetFilters();
        keyword = event.getKey();
        searchedByEvent = true;
        // An existing loader is reused: its category and parameters are updated in place, and the
        // list stays hidden until onDataLoaded shows it again. Without a loader, startSearch does
        // the full setup.
        if (dataLoader != null) {
            if ("淘宝天猫".equals(category)) {
                ((SearchListLoader)dataLoader).setCategory(keyword);
                ((SearchListLoader) dataLoader).setSearchParams(sortOrder, location, region, mallOnly, freeShippingOnly, redPacketOnly);
            } else if ("拼多多".equals(category)) {
                ((PddSearchListLoader) dataLoader).setCategory(keyword);
                ((PddSearchListLoader) dataLoader).setSearchParams(sortOrder, location, region, redPacketOnly);
            }
            binding.recycle.setVisibility(View.GONE);
            dataLoader.refresh();
        } else {
            startSearch(keyword);
        }
    }

    /**
     * Restores the default sort label and clears region, location and the three flags, then brings
     * each tab's selected state in line with those values.
     */
    private void resetFilters() {
        sortOrder = "综合排序";
        region = "";
        location = "";
        mallOnly = false;
        freeShippingOnly = false;
        redPacketOnly = false;
        // 排序栏位重置
        binding.llGeneralPrice.setSelected(true);
        binding.tvHasCoupon.setSelected(false);
        binding.llSelectMore.setSelected(false);
        binding.tvSaleNum.setSelected(false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        String searchKey = getStringArgument("keyword");
        // Later visibility changes keep the current results and do not search again.
        if (firstLoad) {
            if (!searchedByEvent) {
                keyword = searchKey;
                resetFilters();
                startSearch(keyword);
            }
            // This is cleared even when an event already searched, so no later visible call starts
            // the argument search.
            firstLoad = false;
        }
    }

    /**
     * Builds a fresh loader for the category. setCategory receives the search keyword, setKeyword
     * gets an empty string, and setSearchParams gets the current filters; the Pdd loader takes no
     * mall or free-shipping flags. Pages hold 20 items, results go to this fragment's callbacks
     * and the wrapped adapter, and refresh starts the first load.
     */
    private void startSearch(String searchKey) {
        String category = getStringArgument("category");
        if ("淘宝天猫".equals(category)) {
            dataLoader = new SearchListLoader(getContext());
            ((SearchListLoader)dataLoader).setCategory(searchKey);
            ((SearchListLoader) dataLoader).setSearchParams(sortOrder, location, region, mallOnly, freeShippingOnly, redPacketOnly);
        } else if ("拼多多".equals(category)) {
            dataLoader = new PddSearchListLoader(getContext());
            ((PddSearchListLoader)dataLoader).setCategory(searchKey);
            ((PddSearchListLoader) dataLoader).setSearchParams(sortOrder, location, region, redPacketOnly);
        }
        dataLoader.setKeyword("");
        dataLoader.setPageSize(20);
        dataLoader.setDataCallback(this);
        dataLoader.setAdapter(endLineAdapter);
        dataLoader.setRootView(binding.getRoot());
        dataLoader.refresh();
    }

    @Override
    public void onDataLoaded(List<SearchListItemEntity> items, List<SearchListItemEntity> addedItems) {
        String category = getStringArgument("category");
        // The total is read from the loader that matches the category. A value that parses to 0
        // fills the empty view with the keyword. Any other number is posted as a SearchNumEvent,
        // but only while the fragment is shown. A total that does not parse lands in the catch, so
        // neither step runs.
        String total = "0";
        if ("淘宝天猫".equals(category)) {
            total = ((SearchListLoader)dataLoader).getTotal();
        } else if ("拼多多".equals(category)) {
            total = ((PddSearchListLoader)dataLoader).getTotal();
        }
        try {
            Long _total = Long.valueOf(total);
            if (_total == 0) {
                binding.emptyView.setData(keyword);
            } else {
                if (isShown()) {
                    EventBus.getDefault().post(new SearchNumEvent(total));
                }
            }
        } catch (Exception e) {
        }
        // Items are set and the list is shown whatever the total is, which also brings back the
        // list that searchEvent hid.
        adapter.setItems(items);
        binding.recycle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataChanged(List<SearchListItemEntity> items) {
        // The loader changed the list in place, so only a full redraw of the inner adapter is
        // requested.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onError(String error) {
        // An empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.NetWorkingError));
        } else {
            showToast(error);
        }
    }

    /**
     * Each row is an ItemSaleSearchView that fills the width. The view type is ignored.
     */
    class SearchAdapter extends StandardAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            ItemSaleSearchView view = new ItemSaleSearchView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        }

        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            // The cast relies on the list from onDataLoaded holding only SearchListItemEntity
            // items.
            super.bindItem(holder, position);
            ItemSaleSearchView view = (ItemSaleSearchView) holder.itemView;
            SearchListItemEntity itemEntity = (SearchListItemEntity) getItem(position);
            view.setData(itemEntity);
        }
    }

    /**
     * Reapplies the current filters to the existing loader and reloads from the top, leaving the
     * keyword and category as they are. Every sort and filter change calls this.
     */
    private void refreshList() {
        String category = getStringArgument("category");
        if ("淘宝天猫".equals(category)) {
            ((SearchListLoader)dataLoader).setSearchParams(sortOrder, location, region, mallOnly, freeShippingOnly, redPacketOnly);
        } else if ("拼多多".equals(category)) {
            ((PddSearchListLoader) dataLoader).setSearchParams(sortOrder, location, region, redPacketOnly);
        }
        scrollToTop();
        dataLoader.refresh();
    }

    /**
     * Jumps to the first row, ends any running pull-to-refresh and turns the refresh header back
     * on, so a reload that starts next begins with the list at its top.
     */
    private void scrollToTop(){
        binding.recycle.scrollToPosition(0);
        binding.refreshLayout.finishRefresh();
        binding.recycle.stopScroll();
        binding.refreshLayout.setHasHeader(true);
    }

    @Override
    public void onClick(View v) {
        if (binding.btnGotoTop == v) {
            scrollToTop();
        } else if (binding.llGeneralPrice == v) {
            // A new popup is built on each click and opens with the current sort label
            // highlighted. A choice stores the label, selects the general tab instead of the sales
            // tab, shows the label and reloads.
            PriceOrderPopu popu = new PriceOrderPopu(getContext());
            popu.setOnOrderSelectListener(new PriceOrderPopu.OnOrderSelectListener() {
                @Override
                public void onSelected(String order) {
                    sortOrder = order;
                    binding.llGeneralPrice.setSelected(true);
                    binding.tvSaleNum.setSelected(false);
                    binding.tvGeneralOrder.setText(order);
                    refreshList();
                }
            });
            popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Turning the arrow back by 180 degrees and fading out the dimming foreground
                    // undoes what opening the popup did.
                    PopupAnimator.rotate(binding.ivGeneralDropDown, -180f, 150L, 0L);
                    PopupAnimator.hide(binding.viewForeground, 150L);
                }
            });
            PopupAnimator.rotate(binding.ivGeneralDropDown, 180f, 150L, 0L);
            popu.showAt(binding.dividerLine, binding.viewForeground, sortOrder);
        } else if (binding.tvSaleNum == v) {
            // The sort changes only when the sales tab is not selected and its own text differs
            // from the current sort label. Once the tab is selected, taps do not reload again
            // until another sort clears it.
            if (!binding.tvSaleNum.isSelected() && !binding.tvSaleNum.getText().toString().equals(sortOrder)) {
                sortOrder = binding.tvSaleNum.getText().toString();
                binding.tvSaleNum.setSelected(true);
                refreshList();
            }
            // Runs on every tap, even when nothing reloaded: the general tab goes back to its
            // default label and loses its selection.
            binding.tvGeneralOrder.setText("综合排序");
            binding.llGeneralPrice.setSelected(false);
        } else if (binding.tvHasCoupon == v) {
            // Toggles the coupon tab and uses its new state as redPacketOnly, which both loaders
            // receive.
            binding.tvHasCoupon.setSelected(!binding.tvHasCoupon.isSelected());
            redPacketOnly = binding.tvHasCoupon.isSelected();
            refreshList();
        } else if (binding.llSelectMore == v) {
            // The popup opens with the current mall, shipping, region and location values. The
            // first argument of showWithState is true only for the SearchListLoader category.
            SelectMorePopu popu = new SelectMorePopu(getContext());
            popu.setSelectListener(new SelectMorePopu.SelectListener() {
                @Override
                public void onSelected(boolean mallOnly, boolean freeShippingOnly, String region, String location) {
                    SearchFragment.this.mallOnly = mallOnly;
                    SearchFragment.this.freeShippingOnly = freeShippingOnly;
                    SearchFragment.this.region = region;
                    SearchFragment.this.location = location;
                    refreshList();
                }
            });
            popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopupAnimator.hide(binding.viewForeground, 150L);
                    // The tab looks selected when any filter is set; for example, a non-empty
                    // region alone is enough.
                    binding.llSelectMore.setSelected(mallOnly || freeShippingOnly || !TextUtils.isEmpty(region) || !TextUtils.isEmpty(location));
                }
            });
            popu.showWithState("淘宝天猫".equals(getStringArgument("category")), binding.dividerLine, binding.viewForeground, mallOnly, freeShippingOnly, region, location);
        }
    }

    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The go-to-top button is hidden only while the first row is visible, and this is
            // checked again on each scroll state change.
            if (manager.findFirstVisibleItemPosition() == 0) {
                binding.btnGotoTop.setVisibility(View.GONE);
            } else {
                binding.btnGotoTop.setVisibility(View.VISIBLE);
            }
        }
    }
}
