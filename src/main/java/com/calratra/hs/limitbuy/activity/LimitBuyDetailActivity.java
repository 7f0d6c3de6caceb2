/*
 * Shows one limited-time sale item fetched by the "id" extra. The page has a header, an optional
 * "精选单品" title row and a two-column staggered grid of products, laid out with vlayout's
 * VirtualLayoutManager. On success, loadDetail fills dataList and layoutHelpers in the same order.
 * DetailAdapter takes its item count from the helpers and its view type from each element's
 * runtime type, so the two must stay in step. Response code 210013 leads either to a delayed close
 * or to a search dialog built from the "name" extra. Results from other screens are passed on to
 * the header at adapter position 0.
 */
package com.calratra.hs.limitbuy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.vlayout.BaseViewHolder;
import com.calratra.hs.core_base.vlayout.BaseVirtualLayoutAdapter;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.core_modle.receive.limitbuy.detail.LimitBuyDetailEntity;
import com.calratra.hs.core_modle.receive.limitbuy.detail.LimitBuyDetailResult;
import com.calratra.hs.home.homeWidget.ItemSaleSpecialView;
import com.calratra.hs.limitbuy.widget.LimitBuyDetailHeader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.LoginManager;
import unnamed.ResultSubscriber;
import unnamed.ActivityLimitBuyDetailBinding;
import unnamed.ResponseObservable;
import unnamed.SearchSaleDialog;
import unnamed.SaleEventDialog;
import android.databinding.DataBindingUtil;

/**
 * 限时秒杀详情
 *
 */
public class LimitBuyDetailActivity extends BKBaseActivity {
    private ActivityLimitBuyDetailBinding binding;
    private VirtualLayoutManager layoutManager;
    private DetailAdapter adapter;
    /**
     * One helper per section in display order (header, then title and grid when there are
     * products). Their item counts define adapter positions.
     */
    private ArrayList<LayoutHelper> layoutHelpers;
    /**
     * Holds mixed types: a LimitBuyDetailEntity header, the "specailTitle" marker string, then
     * HomeListItemEntity products.
     */
    private ArrayList<Object> dataList;
    /**
     * Stays null until a successful load, so taps on aboutLayout do nothing before then.
     */
    private LimitBuyDetailEntity detailEntity;
    /**
     * "id" is required for loading. "name" is only used as the search keyword when the item is
     * delisted.
     */
    public static void start(Context context, String id, String name) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(LimitBuyDetailActivity.class));
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_limit_buy_detail);
        binding.titleLayout.setPadding(0,getStatusBarHeight(),0,0);
        layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 20 recycled views of type 0, the product cards, for reuse.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0,20);
        binding.recyclerView.setRecycledViewPool(pool);
        adapter = new DetailAdapter(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        layoutHelpers = new ArrayList<>();
        dataList = new ArrayList<>();
        // Handed over empty. loadDetail later fills it in place and calls notifyDataSetChanged
        // rather than calling setData again.
        adapter.setData(dataList);
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login. A logged-in user gets the report dialog only
                // once the detail has loaded.
                if (LoginManager.getInstance(LimitBuyDetailActivity.this).isLoggedIn()) {
                    if (detailEntity != null){
                        SaleEventDialog dialog = new SaleEventDialog(LimitBuyDetailActivity.this);
                        dialog.setGoodsId(detailEntity.getItemID());
                        dialog.setListener(new SaleEventDialog.SaleEventListener() {
                            @Override
                            public void onComplete() {
                                showToast("反馈成功");
                            }
                        });
                        // Skips showing the dialog once the activity is finishing.
                        if(!LimitBuyDetailActivity.this.isFinishing()){
                            dialog.show();
                        }
                    }
                }else {
                    MainApplication.getActivityJumpManager().jumpToLogin(LimitBuyDetailActivity.this,new Intent());
                }
            }
        });
        loadDetail();
    }

    @Override
    public void finish() {
        if (MainApplication.isEnterHome()) {
            super.finish();
        }else{
            MainApplication.getActivityJumpManager().startMainActivity(this,new Intent());
            super.finish();
        }
    }

    private void loadDetail() {
        String id = getStringExtra("id");
        // An empty or missing id loads nothing, and the loading view is never shown.
        if (!TextUtils.isEmpty(id)) {
            binding.loadingView.setVisibility(View.VISIBLE);

            ResultSubscriber<LimitBuyDetailResult, Object> subscriber = new ResultSubscriber<LimitBuyDetailResult, Object>() {
                @Override
                public Object onSuccess(LimitBuyDetailResult result) {
                    binding.loadingView.setVisibility(View.GONE);
                    if (result.isSucceed()) {
                        detailEntity = result.getData();
                        List<HomeListItemEntity> specailEntities = detailEntity.getProducts();
                        // The header helper's count of 1 matches the detailEntity placed at
                        // dataList index 0.
                        SingleLayoutHelper headerLayoutHelper = new SingleLayoutHelper();
                        headerLayoutHelper.setItemCount(1);
                        layoutHelpers.add(headerLayoutHelper);
                        // Cleared so a reload does not append a second header and product set.
                        dataList.clear();
                        dataList.add(detailEntity);
                        // Title and grid are added only for a non-empty product list. With 6
                        // products, dataList holds 1 + 1 + 6 = 8 elements.
                        if (specailEntities != null && !specailEntities.isEmpty()) {
                            SingleLayoutHelper titleLayoutHelper = new SingleLayoutHelper();
                            headerLayoutHelper.setItemCount(1);
                            layoutHelpers.add(titleLayoutHelper);
                            dataList.add("specailTitle");
                            dataList.addAll(specailEntities);
                            // Two columns with an x12 gap and x16 padding left and right.
                            StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper(2);
                            gridLayoutHelper.setGap(getResources().getDimensionPixelOffset(R.dimen.x12));
                            gridLayoutHelper.setPadding(getResources().getDimensionPixelOffset(R.dimen.x16),0,getResources().getDimensionPixelOffset(R.dimen.x16),0);
                            // The grid covers exactly the product elements, so the summed helper
                            // counts match dataList's size.
                            gridLayoutHelper.setItemCount(specailEntities.size());
                            layoutHelpers.add(gridLayoutHelper);
                        }
                        // Helpers are set before notifying so getItemCount sums the new counts.
                        layoutManager.setLayoutHelpers(layoutHelpers);
                        adapter.notifyDataSetChanged();
                        // getSmallImages must return an ArrayList instance for this cast to
                        // succeed.
                        binding.saleDetailBottom.bind(detailEntity.isFocus(),id,detailEntity.getCouponAmount(),
                                detailEntity.getEndTime(),detailEntity.getStartTime(),(ArrayList<String>)detailEntity.getSmallImages());
                    } else if(result.getCode() == 210013){
                        showShortToast("产品已下架");
                        String name = getStringExtra("name");
                        if (TextUtils.isEmpty(name)){
                            // Without a name there is nothing to search, so the activity closes
                            // after 450 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },450);
                            return null;
                        }
                        // Confirm and cancel both close this activity once the dialog is answered.
                        SearchSaleDialog dialog = new SearchSaleDialog(LimitBuyDetailActivity.this);
                        dialog.setKeyword(name,1);
                        dialog.setConfirmListener(new SearchSaleDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        dialog.setCancelListener(new SearchSaleDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                        dialog.show();
                        return null;
                    }
                    else {
                        // Other failures show the server message and leave the page as it was.
                        showShortToast(result.getMessage());
                    }
                    return null;
                }
            };

            subscriber.setLoadingView(binding.recyclerView);
            subscriber.setContentView(binding.netErrorView);

            // Subscribing with UI_THREAD_EXECUTOR lets onSuccess touch views directly.
            ApiClient.getInstance(this).fetchLimitBuyDetail(id)
                    .subscribe(subscriber, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }

    class DetailAdapter extends BaseVirtualLayoutAdapter{

        public DetailAdapter(@NonNull VirtualLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public int getItemViewType(int position) {
            // View types: 1 is the header entity, 2 is the exact "specailTitle" marker, and 0 is
            // everything else (the product cards).
            if (getItem(position) instanceof LimitBuyDetailEntity) {
                return 1;
            } else if (getItem(position) instanceof String && "specailTitle".equals(getItem(position))) {
                return 2;
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent,viewType);
        }

        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder;
            if (viewType == 1) {
                holder = new BaseViewHolder(new LimitBuyDetailHeader(parent.getContext()));
            }else if(viewType == 2){

                Context context = parent.getContext();
                VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                // Title row: centered, white background, min height x80, text size x38 applied in
                // pixels.
                tv.setMinHeight((int) context.getResources().getDimension(R.dimen.x80));
                tv.setTextColor(context.getResources().getColor(R.color.black_23));
                tv.setBackgroundColor(Color.WHITE);
                tv.setText(" — 精选单品 — ");
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x38));
                tv.setLayoutParams(layoutParams);
                holder = new BaseViewHolder(tv);
            }
            else {
                holder = new BaseViewHolder(new ItemSaleSpecialView(parent.getContext()));
            }
            return holder;
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // Each bind replaces the item view's layout params with MATCH_PARENT width and
            // WRAP_CONTENT height. This includes the params the title row got in
            // createItemViewHolder.
            VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (getItemViewType(position) == 1) {
                ((LimitBuyDetailHeader) holder.itemView).setData((LimitBuyDetailEntity) getItem(position));
            }else if (getItemViewType(position) == 2){

            }
            else {
                ((ItemSaleSpecialView) holder.itemView).setData((HomeListItemEntity) getItem(position));
            }
            holder.itemView.setLayoutParams(layoutParams);
        }


        @Override
        public int getItemCount() {
            // The count comes from the layout helpers, not from dataList. For example, 1 + 1 + 6 =
            // 8; null helpers give 0.
            List tmp = this.getLayoutHelpers();
            if (tmp == null) {
                return 0;
            }

            int count = 0;
            int len = tmp.size();

            for (int i = 0; i < len; i++) {
                count += ((LayoutHelper) tmp.get(i)).getItemCount();
            }

            return count;
        }
    }

    @Override
    protected void onDestroy() {
        // Calls AlibcTradeSDK.destory every time this activity is destroyed.
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request code 1 sets the header's small-image
        // position, and code 2 scrolls to an image.
        if (resultCode == RESULT_OK){
            if (requestCode == 1){
                // Returns null when the header is not currently laid out, and then the result is
                // dropped. A missing "position" extra passes -1.
                RecyclerView.ViewHolder headerHolder = binding.recyclerView.findViewHolderForAdapterPosition(0);
                LimitBuyDetailHeader detailHeader = headerHolder != null ? (LimitBuyDetailHeader) headerHolder.itemView : null;
                if (detailHeader != null){
                    detailHeader.setSmallImgPosition(data.getIntExtra("position",-1));
                }
            }else if (requestCode == 2){
                RecyclerView.ViewHolder headerHolder = binding.recyclerView.findViewHolderForAdapterPosition(0);
                LimitBuyDetailHeader detailHeader = headerHolder != null ? (LimitBuyDetailHeader) headerHolder.itemView : null;
                if (detailHeader != null){
                    detailHeader.applyToImage(data.getIntExtra("position",-1), new LimitBuyDetailHeader.ImageCallback() {
                        @Override
                        public void apply(View v) {
                            // Scrolls so the image's window y equals the returned "locationY". For
                            // example, an image at y 900 with locationY 400 gives scrollBy(0,
                            // 500), moving it up to 400.
                            int locationY = data.getIntExtra("locationY",0);
                            int y;
                            int[] location = new int[2];
                            v.getLocationInWindow(location);
                            y = location[1];
                            // Stops any fling first so it does not move the list after the exact
                            // scrollBy.
                            binding.recyclerView.stopScroll();
                            binding.recyclerView.scrollBy(0,y - locationY);
                        }
                    });
                }
            }
        }

    }
}
