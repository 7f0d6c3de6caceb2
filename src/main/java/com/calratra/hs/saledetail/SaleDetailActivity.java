/*
 * Shows one product's detail screen: a header with the product data, then, when the product has
 * related special goods, a title row, a two-column staggered grid of those goods and an end row.
 * loadData requests the detail by the id extra. On success it fills items and layoutHelpers in the
 * same order, hands the helpers to the VirtualLayoutManager and refreshes the adapter, whose item
 * count is the sum of the helper counts. A second request fills the detail images only when the
 * detail has none. Extras from start drive the red-packet buy button, and results from image
 * screens scroll the list or move the header's image position.
 */
package com.calratra.hs.saledetail;

import android.app.Activity;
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
import android.view.LayoutInflater;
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
import com.calratra.hs.core_modle.receive.saledetail.SaleDetailEntity;
import com.calratra.hs.core_modle.receive.saledetail.SaleDetailResult;
import com.calratra.hs.core_modle.receive.saledetail.TbSaleDetailResult;
import com.calratra.hs.home.homeWidget.ItemSaleSpecialView;
import com.calratra.hs.saledetail.widget.SaleDetailHeader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.AnalyticsTracker;
import android.databinding.DataBindingUtil;
import unnamed.LayoutNoMoreBinding;
import unnamed.LinkAlias;
import unnamed.LoginManager;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import unnamed.SaleDetailBinding;
import unnamed.SaleEventDialog;
import unnamed.SearchSaleDialog;
import unnamed.TaobaoBuyManager;

@LinkAlias(aliases = "saleDetail")
public class SaleDetailActivity extends BKBaseActivity {
    private SaleDetailBinding binding;

    private VirtualLayoutManager layoutManager;
    private SaleDetailAdapter    adapter;

    /**
     * Built in step with items: each helper's item count covers the next run of entries in items,
     * because the adapter counts rows from the helpers.
     */
    private ArrayList<LayoutHelper> layoutHelpers;
    /**
     * The kind of each entry decides its row type: the SaleDetailEntity header, the strings
     * specailTitle and end, and HomeListItemEntity goods.
     */
    private ArrayList<Object> items;
    /**
     * Null until the detail request succeeds; the feedback click checks it, and the image request
     * writes into it.
     */
    private SaleDetailEntity saleDetail;

    /**
     * Records the ProductDetail event, then opens the class that ActivityRouter resolves for this
     * one; onCreate and loadData read back the id, name and isFromRedPacket extras.
     */
    public static void start(Context context, String goodId, String name, boolean isFromRedPacket) {
        AnalyticsTracker.getInstance().onEventFromContext(context, "ProductDetail");
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(SaleDetailActivity.class));
        intent.putExtra("id", goodId);
        intent.putExtra("name", name);
        intent.putExtra("isFromRedPacket", isFromRedPacket);
        context.startActivity(intent);
    }

    public static void start(Context context, String goodId, String name) {
        SaleDetailActivity.start(context, goodId, name, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sale_detail);
        // Top padding of the status bar height keeps the title row below the status bar.
        binding.titleLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // 设置回收池, 类型0最多缓存20个
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // View type 0 is the special-goods grid row, the only type that can have many rows, so its
        // pool holds up to 20.
        viewPool.setMaxRecycledViews(0, 20);
        binding.recyclerView.setRecycledViewPool(viewPool);

        //初始化参数
        adapter = new SaleDetailAdapter(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        layoutHelpers = new ArrayList<>();
        items = new ArrayList<>();
        adapter.setData(items);

        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the click goes to the login screen. With one it shows the
                // feedback dialog, but only once the detail has loaded, because the dialog needs
                // the goods id.
                if (LoginManager.getInstance(SaleDetailActivity.this).isLoggedIn()) {//已经登录
                    if (saleDetail != null) {
                        SaleEventDialog feedbackDialog = new SaleEventDialog(SaleDetailActivity.this);
                        feedbackDialog.setGoodsId(saleDetail.getId());
                        feedbackDialog.setListener(new SaleEventDialog.SaleEventListener() {
                            @Override
                            public void onComplete() {
                                showToast("反馈成功");
                            }
                        });
                        // Showing a dialog on a finishing activity can fail because its window is
                        // going away.
                        if (!isFinishing()) {
                            feedbackDialog.show();
                        }
                    }
                } else {
                    MainApplication.getActivityJumpManager().jumpToLogin(SaleDetailActivity.this, new Intent());
                }

            }
        });

        // The red-packet buy text shows only when the screen was opened with isFromRedPacket true;
        // its click is wired after the detail loads.
        binding.redPacketBuyText.setVisibility(getExtraOrDefault("isFromRedPacket", false) ? View.VISIBLE : View.GONE);

        binding.getCouponIcon.setVisibility(View.GONE);
        binding.getCouponIcon.setOnClickListener(v -> {
            if (adapter.getItemCount() > 0) {
                binding.recyclerView.stopScroll();
                layoutManager.scrollToPosition(0);
                // Right after scrollToPosition the header may not be laid out yet, so the lookup
                // waits 100 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SaleDetailHeader headerView = (SaleDetailHeader) layoutManager.findViewByPosition(0);
                        if (headerView != null) {
                            // -1 means the coupon top is not recorded yet, so it is measured here
                            // before being read.
                            if (headerView.getCouponTop() == -1) {
                                headerView.recordCouponTop();
                            }
                            int couponTop = headerView.getCouponTop();
                            // A negative offset moves the header up by the coupon's top: with
                            // couponTop 300 the header starts 300 px above the list, so the coupon
                            // sits at the top.
                            layoutManager.scrollToPositionWithOffset(0, -couponTop);
                        }
                    }
                }, 100);
            }
        });

        loadData();
    }

    @Override
    public void finish() {
        // When isEnterHome is false the main activity is started first, so closing this screen
        // lands on it.
        if (MainApplication.isEnterHome()) {
            super.finish();
        } else {
            MainApplication.getActivityJumpManager().startMainActivity(this, new Intent());
            super.finish();
        }
    }

    private void loadData() {
        String id = getStringExtra("id");
        // Without an id nothing is requested.
        if (!TextUtils.isEmpty(id)) {
            binding.loadingView.setVisibility(View.VISIBLE);
            // 请求淘宝商详内容, 解析出详情图片地址
            ResultSubscriber<TbSaleDetailResult, Object> subscriber1 = new ResultSubscriber<TbSaleDetailResult, Object>() {
                @Override
                public Object onSuccess(TbSaleDetailResult data) {
                    if (data.isSucceed()) {
                        List<String> list = new ArrayList<>();
                        // Each page string loses its first 18 and last 6 characters and gets
                        // https: in front, so it must be at least 24 characters long; a
                        // 30-character string keeps 6 characters.
                        List<String> page = data.getData().getData().getWdescContent().getPages();
                        for (int i = 0; i < page.size(); i++) {
                            String s = page.get(i);
                            s = s.substring(18, page.get(i).length());
                            s = s.substring(0, s.length() - 6);
                            s = "https:" + s;
                            list.add(s);
                        }
                        // saleDetail is already set here, because this request is only started
                        // from the detail callback after saleDetail is assigned.
                        saleDetail.setDetailImages(list);
                        adapter.notifyDataSetChanged();
                    }
                    return null;
                }
            };

            ResultSubscriber<SaleDetailResult, Object> subscriber = new ResultSubscriber<SaleDetailResult, Object>() {
                @Override
                public Object onSuccess(SaleDetailResult data) {
                    // The loading view is hidden on every response, whatever its code.
                    binding.loadingView.setVisibility(View.GONE);
                    if (data.isSucceed()) {//请求成功
                        saleDetail = data.getData();
                        // The fallback image request runs only when the detail came back with no
                        // images. Its result replaces the image list and binds the header again.
                        if (saleDetail.getDetailImages().size() == 0) {

                            ApiClient.getInstance(SaleDetailActivity.this).fetchTbSaleDetail(id).subscribe(subscriber1, ResponseObservable.UI_THREAD_EXECUTOR);
                        }


                        // This goods list decides whether the title, grid and end rows exist; null
                        // or empty gives a header-only list.
                        List<HomeListItemEntity> specailGoodsList = saleDetail.getProducts();

                        SingleLayoutHelper layoutHelper1 = new SingleLayoutHelper();
                        layoutHelper1.setItemCount(1);
                        layoutHelpers.add(layoutHelper1);
                        // items is cleared before the header is put first, at position 0, which
                        // the coupon scroll and onActivityResult look up.
                        items.clear();
                        items.add(saleDetail);
                        // 特价单品指标
                        if (specailGoodsList != null && !specailGoodsList.isEmpty()) {
                            // 特价单品标题
                            SingleLayoutHelper layoutHelper2 = new SingleLayoutHelper();
                            layoutHelper1.setItemCount(1);
                            layoutHelpers.add(layoutHelper2);
                            // The marker strings must match those tested in getItemViewType, or
                            // the rows fall back to type 0 and are cast as goods.
                            items.add("specailTitle");

                            // 特价单品列表
                            items.addAll(specailGoodsList);
                            // 特价单品两列瀑布流布局
                            StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper(2);
                            gridLayoutHelper.setGap(getResources().getDimensionPixelOffset(R.dimen.x12));
                            gridLayoutHelper.setPadding(getResources().getDimensionPixelOffset(R.dimen.x16), 0, getResources().getDimensionPixelOffset(R.dimen.x16), 0);
                            // item数量
                            gridLayoutHelper.setItemCount(specailGoodsList.size());
                            layoutHelpers.add(gridLayoutHelper);

                            SingleLayoutHelper layourHelper3 = new SingleLayoutHelper();
                            layourHelper3.setPaddingBottom(getResources().getDimensionPixelOffset(R.dimen.x105));
                            layourHelper3.setItemCount(1);
                            layoutHelpers.add(layourHelper3);
                            items.add("end");
                        }
                        // The helpers must be set before the refresh, because getItemCount reads
                        // them.
                        layoutManager.setLayoutHelpers(layoutHelpers);

                        adapter.notifyDataSetChanged();
                        // When opened from a red packet, the buy text buys the item by id;
                        // otherwise the bottom bar gets the focus state, user type, id, coupon and
                        // prices.
                        if (getExtraOrDefault("isFromRedPacket", false)) {
                            binding.redPacketBuyText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TaobaoBuyManager.getInstance(SaleDetailActivity.this).buyItem(saleDetail.getId());
                                }
                            });
                        } else {

                            // 绑定底部数据

                            binding.saleDetailBottom.bindData(saleDetail.isFocus(),
                                    saleDetail.getUserType(), id,
                                    saleDetail.getCouponAmount(),
                                    saleDetail.getZkFinalPrice(),
                                    saleDetail.getYouhuiPrice());
                        }
                    } else if (data.getCode() == 210013) {
                        // For this code the screen closes. With no name to search for, it closes
                        // after 450 ms, which lets the toast appear first. With a name, it shows a
                        // search dialog keyed by that name, and both its confirm and cancel finish
                        // the screen.
                        showShortToast("产品已下架");
                        String goodsName = getStringExtra("name");
                        if (TextUtils.isEmpty(goodsName)) {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 450);
                        } else {
                            SearchSaleDialog searchSaleDialog = new SearchSaleDialog(SaleDetailActivity.this);
                            searchSaleDialog.setKeyword(goodsName, 1);

                            searchSaleDialog.setConfirmListener(new SearchSaleDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                            searchSaleDialog.setCancelListener(new SearchSaleDialog.CancelListener() {
                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            });
                            searchSaleDialog.show();

                        }
                    } else {//请求失败 展示错误信息
                        // Any other failure only shows the server message; the screen stays open.
                        showShortToast(data.getMessage());
                    }
                    return null;
                }
            };
            subscriber.setLoadingView(binding.recyclerView);
            subscriber.setContentView(binding.netErrorView);
            // Results are delivered on the UI thread, which the callbacks need because they touch
            // views.
            ApiClient.getInstance(this).fetchSaleDetail(id).subscribe(subscriber, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    protected void onDestroy() {
        // AlibcTradeSDK.destory runs before the activity's own onDestroy.
        AlibcTradeSDK.destory();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Request 1 returns the small image position to put back on the header; it is -1
                // when the extra is missing.
                int smallImgNum = data.getIntExtra("position", -1);
                // The header is updated only while its row is attached; if position 0 has scrolled
                // away, holder is null and the result is dropped.
                RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(0);
                SaleDetailHeader headerView = holder == null ? null : (SaleDetailHeader) holder.itemView;
                if (headerView != null) {
                    headerView.setSmallImgPosition(smallImgNum);
                }
            } else if (requestCode == 2) {
                int bigImageNum = data.getIntExtra("position", -1);
                RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(0);
                SaleDetailHeader headerView = holder == null ? null : (SaleDetailHeader) holder.itemView;
                if (headerView != null) {
                    headerView.withDetailImage(bigImageNum, new SaleDetailHeader.ViewCallback() {
                        @Override
                        public void onView(View view) {
                            int bigImageLocationY = data.getIntExtra("locationY", 0);
                            int[] location = new int[2];
                            view.getLocationInWindow(location);
                            int curLocationY = location[1];
                            binding.recyclerView.stopScroll();
                            // Scrolls by the gap between where the image is now and the window Y
                            // the other screen reported: an image now at 800 with 500 reported
                            // scrolls 300 px, so the image sits at 500.
                            binding.recyclerView.scrollBy(0, curLocationY - bigImageLocationY);
                        }
                    });
                }
            }
        }
    }

    /**
     * Maps items to rows: type 1 is the header, 2 the title text, 3 the end row, and 0 every other
     * entry, shown as a special-goods item.
     */
    class SaleDetailAdapter extends BaseVirtualLayoutAdapter {

        public SaleDetailAdapter(@NonNull VirtualLayoutManager layoutManager) {
            super(layoutManager);
        }

        // 创建ViewHolder
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }


        @Override
        public int getItemViewType(int position) {
            return (getItem(position) instanceof SaleDetailEntity) ? 1 :
                    (getItem(position) instanceof String && "specailTitle".equals(getItem(position))) ? 2 :
                            (getItem(position) instanceof String && "end".equals(getItem(position))) ? 3 : 0;
        }

        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder viewHolder;
            if (viewType == 1) {
                SaleDetailHeader headerView = new SaleDetailHeader(parent.getContext());
                viewHolder = new BaseViewHolder(headerView);
            } else if (viewType == 2) {
                Context context = parent.getContext();
                // The title is built in code: centered, with a white background, and with a
                // minimum height and a text size taken from dimension resources, the size in
                // pixels.
                TextView sepTitle = new TextView(context);
                VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                sepTitle.setGravity(Gravity.CENTER);
                sepTitle.setMinHeight((int) context.getResources().getDimension(R.dimen.x80));
                sepTitle.setTextColor(context.getResources().getColor(R.color.black_23));
                sepTitle.setBackgroundColor(Color.WHITE);
                sepTitle.setText(" — 精选单品 — ");
                sepTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x38));
                sepTitle.setLayoutParams(params);
                viewHolder = new BaseViewHolder(sepTitle);
            } else if (viewType == 3) {
                // Inflated without a parent; bindItem sets the layout params afterwards.
                LayoutNoMoreBinding bind = DataBindingUtil.inflate(LayoutInflater.from(SaleDetailActivity.this), R.layout.layout_no_more, null, false);

                viewHolder = new BaseViewHolder(bind);
            } else {
                viewHolder = new BaseViewHolder(new ItemSaleSpecialView(parent.getContext()));
            }
            return viewHolder;
        }

        @Override
        public void bindItem(BaseViewHolder viewHolder, int position) {
            // Every bound row gets fresh match-width, wrap-height params of the kind
            // VirtualLayoutManager lays out.
            VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the header and goods rows carry data; the title and end rows are fixed and bind
            // nothing.
            if (getItemViewType(position) == 1) {
                ((SaleDetailHeader) viewHolder.itemView).bindData((SaleDetailEntity) getItem(position), getExtraOrDefault("isFromRedPacket", false));
            } else if (getItemViewType(position) == 2 || getItemViewType(position) == 3) {

            } else {
                ((ItemSaleSpecialView) viewHolder.itemView).setData((HomeListItemEntity) getItem(position));
            }
            viewHolder.itemView.setLayoutParams(params);
        }

        @Override
        public int getItemCount() {
            // The count is the sum of the helper counts, not the size of items, and with no
            // helpers it is 0, so items and the helper counts must be kept in step.
            int sum = 0;
            List<LayoutHelper> helpers = getLayoutHelpers();
            if (helpers==null){
                return sum;
            }
            for (int i = 0, size = helpers.size(); i < size; i++) {
                sum += helpers.get(i).getItemCount();
            }


            return sum;
        }
    }
}
