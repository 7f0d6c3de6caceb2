/*
 * Shows one paged, refreshable list of cards for the single type passed in the fragment arguments.
 * initData inflates a refresh layout, styles its empty view, sets up the recycler with a
 * CardAdapter wrapped in an EndLineAdapter, and builds a MyCardListLoader that receives the
 * wrapper, the root view and this fragment as its callback. On the first onVisible, the stored
 * type becomes the loader's category and a refresh starts. Results come back through onDataLoaded,
 * onDataChanged and onError. onVisible and the reload listener both use the presenter created in
 * initData.
 */
package com.calratra.hs.replacecashcard.mycard.view;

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
import com.calratra.hs.core_modle.receive.mycard.MyCardListItemEntity;
import com.calratra.hs.replacecashcard.mycard.widget.ItemMyReplaceCardView;

import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.MyCardListLoader;
import unnamed.ListPresenter;
import unnamed.RefreshLayoutBinding;

/**
 * 代金券列表
 */
public class MyReplaceCardFragment extends BKBaseFragment implements ListPresenter.DataCallback<MyCardListItemEntity> {
    private RefreshLayoutBinding binding;
    private CardAdapter cardAdapter;
    private EndLineAdapter endLineAdapter;
    private MyCardListLoader presenter;

    /**
     * Ensures the category is set and a load starts only on the first visibility; later loads come
     * from the net-error reload.
     */
    private boolean isFirstLoad = true;


    /**
     * 生成Fragment对象
     */
    public static Fragment newInstance(String type) {

        // The type is stored under "type", which onVisible reads back with getStringArgument. An
        // empty string is allowed and is passed through unchanged.
        MyReplaceCardFragment storeListFragment = new MyReplaceCardFragment();
        Bundle args = new Bundle();
        args.putString("type",type);
        storeListFragment.setArguments(args);

        return storeListFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Inflated with no parent, then handed to bindRootView as the fragment's root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_refresh, null, false);
        bindRootView(binding.getRoot());

        // The empty-state image is sized x328 by x224, and its text is set in raw pixels from x30.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.x328),
                (int) getContext().getResources().getDimension(R.dimen.x224));
        binding.emptyView.setImgIconLayoutParams(lp);
        binding.emptyView.setIconId(R.drawable.ic_tb_order_empty);
        binding.emptyView.setName("您还没有相关的抵用券");
        binding.emptyView.getTxtName().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.x30));
        // These casts require the empty view's text to sit in a LinearLayout and the empty view
        // itself in a FrameLayout; any other parent type throws ClassCastException.
        LinearLayout.LayoutParams txtParams = (LinearLayout.LayoutParams) binding.emptyView.getTxtName().getLayoutParams();
        txtParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.x38);
        binding.emptyView.getTxtName().setLayoutParams(txtParams);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.emptyView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        binding.emptyView.setLayoutParams(params);
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.x30), getResources().getColor(R.color.gray_f5)) {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Replaces the divider's offsets with x16 on both sides and x28 on top. The x28
                // bottom gap is added only to the last position, counted against the recycler's
                // adapter (the EndLineAdapter wrapper), not against CardAdapter.
                outRect.set(getResources().getDimensionPixelOffset(R.dimen.x16),
                        getResources().getDimensionPixelOffset(R.dimen.x28),
                        getResources().getDimensionPixelOffset(R.dimen.x16),
                        parent.getLayoutManager().getPosition(view) == parent.getAdapter().getItemCount() - 1 ? getResources().getDimensionPixelOffset(R.dimen.x28) : 0

                );
            }
        });
        cardAdapter = new CardAdapter();
        // The empty view is handed to CardAdapter.
        cardAdapter.setEmptyView(binding.emptyView);
        endLineAdapter = new EndLineAdapter(cardAdapter);
        binding.recyclerView.setAdapter(endLineAdapter);
        // Runs after endLineAdapter exists because the loader is given that adapter.
        initPresenter();
        binding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                // Reloads with the category already set in onVisible.
                presenter.refresh();
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isFirstLoad) {
            String category = getStringArgument("type");
            // The category is set before refresh, so the first request already carries it.
            presenter.setCategory(category);
            isFirstLoad = false;
            presenter.refresh();

        }

    }

    private void initPresenter() {
        // The null check turns repeat calls into no-ops, keeping a single loader per fragment.
        if (presenter == null) {
            presenter = new MyCardListLoader(getContext());
            presenter.setKeyword("");
            presenter.setPageSize(10);
            presenter.setDataCallback(this);
            presenter.setAdapter(endLineAdapter);
            presenter.setRootView(binding.getRoot());
        }

    }


    @Override
    public void onDataLoaded(List<MyCardListItemEntity> refreshed, List<MyCardListItemEntity> oldItems) {
        // A refresh replaces CardAdapter's items with the new list; oldItems is ignored.
        cardAdapter.setItems(refreshed);

    }

    @Override
    public void onDataChanged(List<MyCardListItemEntity> loadMore) {
        // The loadMore list is not read here; only a redraw of CardAdapter's current items is
        // requested.
        cardAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(String msg) {
        // A null or empty message falls back to the generic NetWorkingError string.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.NetWorkingError));
        } else {
            showToast(msg);
        }

    }


    /**
     * Every row is an ItemMyReplaceCardView at full parent width and wrapped height;
     * onCreateViewHolder routes straight to onCreateItemViewHolder.
     */
    class CardAdapter extends StandardAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

            ItemMyReplaceCardView itemMyReplaceCardView = new ItemMyReplaceCardView(parent.getContext());
            itemMyReplaceCardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(itemMyReplaceCardView);
        }

        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            // Each item is cast to MyCardListItemEntity and pushed into the row view after the
            // base binding has run.
            super.bindItem(holder, position);
            ((ItemMyReplaceCardView) holder.itemView).setData((MyCardListItemEntity) getItem(position));
        }
    }
}
