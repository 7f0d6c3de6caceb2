/*
 * A fragment that shows a two-column staggered grid of sale items, loaded page by page through a
 * HomeListTask presenter. initData inflates the layout, styles the empty view and wires the grid
 * to a SaleItemAdapter wrapped in an EndLineAdapter. It then creates the presenter, which
 * onVisible needs before it sends the first request using the category and subject arguments
 * stored by newInstance. The presenter reports back through the DataCallback methods, which fill
 * saleAdapter or show a toast on error. A scroll listener toggles the go-to-top button, and a
 * click on that button returns the grid to the first position.
 */
package com.calratra.hs.superbuy;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.adapter.EndLineAdapter;
import com.calratra.hs.core_base.fragment.BKBaseFragment;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.home.homeWidget.ItemSaleSpecialView;

import java.util.List;

import android.databinding.DataBindingUtil;
import unnamed.HomeListTask;
import unnamed.LayoutRefreshHasToTopBinding;
import unnamed.ListPresenter;

public class SuperBuyFragment extends BKBaseFragment implements ListPresenter.DataCallback<HomeListItemEntity>, View.OnClickListener {
    private HomeListTask presenter;
    private LayoutRefreshHasToTopBinding binding;
    private EndLineAdapter endLineAdapter;
    private SaleItemAdapter saleAdapter;
    private boolean isFirstLoad = true;

    /**
     * The argument keys "category" and "subject" must match the ones onVisible reads back through
     * getStringArgument.
     */
    public static Fragment newInstance(String category, String subject) {
        SuperBuyFragment fragment = new SuperBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("subject", subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout is inflated without a parent and then handed to bindRootView as this
        // fragment's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_refresh_has_to_top, null, false);
        bindRootView(binding.getRoot());
        // getDimension returns a float that the cast truncates, so a dimension of 12.7px gives an
        // icon edge of 12px.
        LinearLayout.LayoutParams tl = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.x338), (int) getContext().getResources().getDimension(R.dimen.x233));
        binding.emptyView.setImgIconLayoutParams(tl);
        binding.emptyView.setIconId(R.drawable.ic_empty_sale);
        binding.emptyView.setName("备货中，暂没有相关商品");
        // COMPLEX_UNIT_PX is needed because getDimensionPixelSize already returns pixels; the
        // default sp unit would scale the value a second time.
        binding.emptyView.getTxtName().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.x30));
        // The cast assumes the label sits in a LinearLayout, and the cast at the next FrameLayout
        // line assumes the empty view sits in a FrameLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams tx = (LinearLayout.LayoutParams) binding.emptyView.getTxtName().getLayoutParams();
        tx.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.x38);
        binding.emptyView.getTxtName().setLayoutParams(tx);
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) binding.emptyView.getLayoutParams();
        fl.gravity = Gravity.CENTER;
        binding.emptyView.setLayoutParams(fl);


        final int padding = getResources().getDimensionPixelOffset(R.dimen.x8);
        // The list padding and the per-item offset below use the same value p, so every gap comes
        // to 2p: p+p between neighbouring items and p of padding plus p of offset at the outer
        // edges.
        binding.recycle.setPadding(padding, padding, padding, padding);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        binding.recycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = padding;
                outRect.top = padding;
                outRect.right = padding;
                outRect.bottom = padding;
            }
        });
        binding.recycle.setLayoutManager(manager);
        // saleAdapter holds the data and the empty view, while the RecyclerView and the presenter
        // both get the wrapping EndLineAdapter.
        saleAdapter = new SaleItemAdapter();
        saleAdapter.setEmptyView(binding.emptyView);
        endLineAdapter = new EndLineAdapter(saleAdapter);
        binding.recycle.setAdapter(endLineAdapter);
        // This must run after endLineAdapter and binding exist, because initPresenter passes both
        // to the presenter.
        initPresenter();
        binding.netErrView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                presenter.refresh();
            }
        });
        binding.btnGotoTop.setOnClickListener(this);
        binding.recycle.addOnScrollListener(new TopButtonScrollListener());
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The first page is requested only once
        if (isFirstLoad) {
            String category = getStringArgument("category");
            String subject = getStringArgument("subject");
            presenter.setQueryParams("", category, subject);
            isFirstLoad = false;
            presenter.refresh();
        }

    }

    private void initPresenter() {
        // The null check keeps one presenter for the fragment's lifetime, even if initPresenter is
        // called again.
        if (presenter == null) {
            presenter = new HomeListTask(getContext());
            presenter.setKeyword("");
            presenter.setPageSize(20);
            presenter.setDataCallback(this);
            presenter.setAdapter(endLineAdapter);
            presenter.setRootView(binding.getRoot());
        }
    }

    @Override
    public void onDataLoaded(List<HomeListItemEntity> items, List<HomeListItemEntity> moreItems) {
        // This replaces the adapter's items with the list it is given.
        saleAdapter.setItems(items);
    }

    @Override
    public void onDataChanged(List<HomeListItemEntity> items) {
        // This redraws saleAdapter from the items it already holds.
        saleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(String message) {
        // A null or empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.NetWorkingError));
        } else {
            showToast(message);
        }
    }

    @Override
    public void onClick(View v) {
        if (binding.btnGotoTop == v) {
            binding.recycle.scrollToPosition(0);
            binding.mRoot.reset();
            binding.mRoot.setHasHeader(true);
        }
    }

    /**
     * The button state is checked only when the scroll state changes, not on every scrolled pixel.
     */
    class TopButtonScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // The array gets one first-visible position per column; the button is hidden only when
            // the second column starts at adapter position 1, as at the top of the list. A value
            // of 7, or -1 for an empty column, shows it.
            int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(new int[2]);
            if (firstVisibleItemPositions[1] == 1) {
                binding.btnGotoTop.setVisibility(View.GONE);
            } else {
                binding.btnGotoTop.setVisibility(View.VISIBLE);
            }

        }
    }

    class SaleItemAdapter extends StandardAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type is routed to the same item view.
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            ItemSaleSpecialView view = new ItemSaleSpecialView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        }

        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            // getItem is cast to HomeListItemEntity because only onDataLoaded fills this adapter.
            super.bindItem(holder, position);
            ((ItemSaleSpecialView) holder.itemView).setData((HomeListItemEntity) getItem(position));
        }
    }
}
