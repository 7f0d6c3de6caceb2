/*
 * Shows the goods of one limit-buy session in a refreshable list, with a countdown header above
 * the items and a button that jumps back to the top. A LimitBuyListLoader fetches pages of 10,
 * keyed by the session's time string, first when the fragment becomes visible and later from the
 * loader or the network-error reload. Results arrive through the DataCallback methods.
 * onDataLoaded sets the header's status from the loader's begin flag and countdown, then fills the
 * TimeAdapter; that adapter sits inside an EndLineAdapter, which also holds the header. A scroll
 * listener shows or hides the go-to-top button.
 */
package com.calratra.hs.limitbuy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennotia.support.WrapContentLinearLayoutManager;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.receive.limitbuy.list.LimitBuyListItemEntity;
import com.calratra.hs.limitbuy.widget.LimitBuyItemView;
import com.calratra.hs.limitbuy.widget.LimitBuyListHeader;

import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.LayoutRefreshHasToTopBinding;
import unnamed.LimitBuyListLoader;
import unnamed.ListPresenter;
import unnamed.LogUtil;

public class LimitTimeFragment extends BKBaseFragment implements ListPresenter.DataCallback<LimitBuyListItemEntity> {

    private LayoutRefreshHasToTopBinding binding;
    private TimeAdapter adapter;
    private EndLineAdapter endLineAdapter;
    private LimitBuyListLoader presenter;
    private LimitBuyListHeader header;
    /**
     * Holds the last value of presenter.isBegin() that onDataLoaded saw.
     */
    private boolean isActive;
    private boolean firstLoad = true;

    /**
     * time becomes the loader's key in onVisible; detailTime is the session start timestamp that
     * every row receives in bindItem.
     */
    public static Fragment newInstance(String time, String detailTime) {
        LimitTimeFragment fragment = new LimitTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        bundle.putString("detailTime", detailTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_refresh_has_to_top, null, false);
        bindRootView(binding.getRoot());
        LinearLayout.LayoutParams emptyLayoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x366), (int) getResources().getDimension(R.dimen.x250));
        emptyLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.y130);
        binding.emptyView.setImgIconLayoutParams(emptyLayoutParams);
        binding.emptyView.setName("暂无相关商品");
        // ScrollListener casts whatever layout manager is set here to LinearLayoutManager.
        binding.recycle.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new TimeAdapter();
        adapter.setEmptyView(binding.emptyView);
        endLineAdapter = new EndLineAdapter(adapter);
        binding.recycle.setAdapter(endLineAdapter);
        initPresenter();
        binding.netErrView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                presenter.refresh();
            }
        });
        // Scrolls the list to position 0 and resets the root layout, then marks it again as having
        // a header.
        binding.btnGotoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.recycle.scrollToPosition(0);
                binding.mRoot.reset();
                binding.mRoot.setHasHeader(true);
            }
        });
        binding.recycle.addOnScrollListener(new ScrollListener());
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Runs only on first visibility. The time key goes in the first setParams slot with the
        // second left empty, the reverse of the category list.
        if (firstLoad){
            String timeStr = getStringArgument("time");
            presenter.setParams(timeStr, "");
            firstLoad = false;
            presenter.refresh();
        }
    }

    private void initPresenter() {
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
        // An empty page leaves the header untouched, so a header added by an earlier load keeps
        // its old status.
        if (!data.isEmpty()) {
            // The header is created once and then reused and updated on later loads.
            if (header == null) {
                header = new LimitBuyListHeader(getContext());
            }
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            long countdownSeconds = presenter.getCountdownSeconds();
            isActive = presenter.isBegin();
            // The status code is 3 when the loader reports begun and the countdown is 0 or less, 2
            // when it is begun with time left, and 1 when it is not begun. The countdown is passed
            // in every case; for example, begun with 120 seconds left gives setStatus(2, 120).
            if (isActive) {
                if (countdownSeconds <= 0){
                    header.setStatus(3, countdownSeconds);
                }else{
                    header.setStatus(2, countdownSeconds);
                }
            } else {
                header.setStatus(1, countdownSeconds);
            }
            // The header is added only when position 0 is not already a header, so repeated loads
            // never stack headers. The header added earlier stays in place and takes the new countdown.
            if (!endLineAdapter.isHeader(0)){
                endLineAdapter.addHeader(header);
            }
        }
        // Items are replaced on every load, including an empty one.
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
        if (TextUtils.isEmpty(tip)) {
            showToast(getString(R.string.NetWorkingError));
        } else {
            showToast(tip);
        }
    }

    class TimeAdapter extends StandardAdapter {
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
            if (entity != null){
                // Each row gets its entity plus this fragment's detailTime argument.
                itemView.bind(entity, getStringArgument("detailTime"));
            }else{
                // A null entity is only logged, with its position and the item count; the row is
                // left unbound.
                LogUtil.info("databind","item is null "+position+" "+getItems().size());
            }
        }
    }

    /**
     * Reacts only to scroll-state changes, not to every scroll frame.
     */
    class ScrollListener extends RecyclerView.OnScrollListener{

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = linearLayoutManager.findFirstVisibleItemPosition();
            // The button hides only when position 1 is the first visible item; any other position,
            // including 0, shows it.
            if (position == 1){
                binding.btnGotoTop.setVisibility(View.GONE);
            }else{
                binding.btnGotoTop.setVisibility(View.VISIBLE);
            }
        }
    }

}
