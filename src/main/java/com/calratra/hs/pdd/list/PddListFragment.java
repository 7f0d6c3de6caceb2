/*
 * Shows one category's products in a two-column staggered grid, with an empty state, a network
 * error view and a go-to-top button. initData inflates the layout, wraps SaleItemAdapter in
 * EndLineAdapter and builds a HomeListPresenter that loads pages of 20 through that wrapper. The
 * first load waits until the fragment is first visible: onVisible then passes the category id from
 * the arguments to the presenter and refreshes. Results come back through the DataCallback
 * methods, which update SaleItemAdapter.
 */
package com.calratra.hs.pdd.list;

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

import unnamed.HomeListPresenter;
import unnamed.LayoutRefreshHasToTopBinding;
import unnamed.ListPresenter;
import android.databinding.DataBindingUtil;

public class PddListFragment extends BKBaseFragment implements ListPresenter.DataCallback<HomeListItemEntity>, View.OnClickListener {
    private LayoutRefreshHasToTopBinding binding;
    private HomeListPresenter presenter;
    private SaleItemAdapter adapter;
    private EndLineAdapter endLineAdapter;
    /**
     * Cleared on the first onVisible, so the initial refresh runs once per fragment instance.
     */
    private boolean firstLoad = true;

    /**
     * The id is stored under the key catID, which onVisible reads back with the same key.
     */
    public static Fragment newInstance(String catId) {
        PddListFragment fragment = new PddListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catID", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Inflated with no parent; bindRootView takes the root as this fragment's view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_refresh_has_to_top, null, false);
        bindRootView(binding.getRoot());

        // Empty-state sizing: the icon is x338 by x233, and the text is x30 in size with an x38
        // top margin.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) getContext().getResources().
                getDimension(R.dimen.x338),
                (int) getContext().getResources().getDimension(R.dimen.x233));
        binding.emptyView.setImgIconLayoutParams(iconParams);

        binding.emptyView.setIconId(R.drawable.ic_empty_sale);
        binding.emptyView.setName("备货中，暂没有相关商品");
        // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels; any scaled
        // unit would convert the value a second time.
        binding.emptyView.getTxtName().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.x30));
        LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) binding.emptyView.getTxtName().getLayoutParams();
        nameParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.x38);
        binding.emptyView.getTxtName().setLayoutParams(nameParams);

        // The cast requires emptyView's parent to be a FrameLayout.
        FrameLayout.LayoutParams viewParams = (FrameLayout.LayoutParams) binding.emptyView.getLayoutParams();
        viewParams.gravity = Gravity.CENTER;
        binding.emptyView.setLayoutParams(viewParams);

        // The same x8 is used as list padding and as the offset on each side of each item.
        // Adjacent items end up x16 apart, and items at the edge sit x16 from the list bounds.
        int padding = getResources().getDimensionPixelOffset(R.dimen.x8);
        binding.recycle.setPadding(padding, padding, padding, padding);
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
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

        adapter = new SaleItemAdapter();
        // The empty view is set on the inner adapter. The wrapper is what both the RecyclerView
        // and the presenter receive.
        adapter.setEmptyView(binding.emptyView);
        endLineAdapter = new EndLineAdapter(adapter);
        binding.recycle.setAdapter(endLineAdapter);
        // Must run after the adapters and binding exist, because it hands endLineAdapter and the
        // root view to the presenter.
        initPresenter();
        binding.netErrView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                // A reload repeats the presenter's refresh with its current category and settings.
                presenter.refresh();
            }
        });

        binding.btnGotoTop.setOnClickListener(this);
        binding.recycle.addOnScrollListener(new ScrollVisibilityListener());
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (firstLoad) {
            // The category id is set before the refresh so the first request uses it.
            this.presenter.setCatId(getStringArgument("catID"));
            firstLoad = false;
            this.presenter.refresh();
        }
    }

    private void initPresenter() {
        // Guarded so that a second call keeps the existing presenter.
        if (presenter == null) {
            presenter = new HomeListPresenter(getContext());
            presenter.setKeyword("");
            presenter.setPageSize(20);
            presenter.setDataCallback(this);
            presenter.setAdapter(endLineAdapter);
            presenter.setRootView(binding.getRoot());
        }
    }

    @Override
    public void onDataLoaded(List<HomeListItemEntity> homeListItemEntities, List<HomeListItemEntity> homeListItemEntities2) {
        // Replaces the grid's items with the first list passed in.
        adapter.setItems(homeListItemEntities);
    }

    @Override
    public void onDataChanged(List<HomeListItemEntity> homeListItemEntities) {
        // Only triggers a redraw; the list argument is not read here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(String msg) {
        // A null or empty message falls back to the generic network-error string.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.NetWorkingError));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // Jumps to the first item without animation, then resets the root layout and turns its
        // header back on.
        if (binding.btnGotoTop == v) {
            binding.recycle.scrollToPosition(0);
            binding.mRoot.reset();
            binding.mRoot.setHasHeader(true);
        }
    }


    class SaleItemAdapter extends StandardAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Each cell is a new ItemSaleSpecialView that fills its column's width and is as tall
            // as its content.
            ItemSaleSpecialView view = new ItemSaleSpecialView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        }

        @Override
        public void bindItem(ItemViewHolder viewHolder, int position) {
            // The super call runs first, then the view is filled from the item at this position,
            // cast to HomeListItemEntity.
            super.bindItem(viewHolder, position);
            ItemSaleSpecialView view = (ItemSaleSpecialView) viewHolder.itemView;
            view.setData((HomeListItemEntity) getItem(position));
        }
    }

    class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // With two spans, the call fills one first-visible position per span. Only the second
            // span's value is checked: the button hides when it is exactly 1 and shows for any
            // other value, such as 0 or 7.
            int firstVisibleItem[] = new int[2];
            layoutManager.findFirstVisibleItemPositions(firstVisibleItem);
            int itemFirstVisible = firstVisibleItem[1];
            if (itemFirstVisible ==  1) {
                binding.btnGotoTop.setVisibility(View.GONE);
            } else {
                binding.btnGotoTop.setVisibility(View.VISIBLE);
            }
        }

    }

}
