/*
 * Shows one Pinduoduo product's detail page as a single RecyclerView driven by vlayout, with a
 * header, an optional "you may also like" title, a two-column staggered grid of related products
 * and an end marker. loadSaleDetail fetches the entity by the "id" extra and, on success, fills
 * the shared items list and the matching layoutHelpers list in the same order, then hands both to
 * the layout manager and adapter. The adapter maps each item to a view type by its class or marker
 * string and sums the helpers' item counts for its size. Click handlers and onActivityResult reach
 * the header by finding the view at adapter position 0.
 */
package com.calratra.hs.pdd.saledetail;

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
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.vlayout.BaseViewHolder;
import com.calratra.hs.core_base.vlayout.BaseVirtualLayoutAdapter;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.core_modle.receive.pdd.PddSaleDetailEntity;
import com.calratra.hs.core_modle.receive.pdd.PddSaleDetailResult;
import com.calratra.hs.home.homeWidget.ItemSaleSpecialView;
import com.calratra.hs.pdd.PddRuleActivity;
import com.calratra.hs.pdd.saledetail.widget.PddSaleDetailHeader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.LoginManager;
import unnamed.ResultSubscriber;
import unnamed.AnalyticsTracker;
import unnamed.PddSaleDetailBinding;
import unnamed.ResponseObservable;
import unnamed.LayoutNoMoreBinding;
import unnamed.SearchSaleDialog;
import unnamed.PurchaseJumpManager;
import unnamed.SaleEventDialog;
import unnamed.LinkAlias;
import android.databinding.DataBindingUtil;

/**
 * 拼多多商品详情
 */
@LinkAlias(aliases = "saleDetail")
public class PddSaleDetailActivity extends BKBaseActivity implements View.OnClickListener {

    /**
     * Data-binding object for activity_sale_detail_pdd; the inner adapter shadows this name with a
     * local binding in its end-marker branch.
     */
    private PddSaleDetailBinding binding;

    private SaleDetailAdapter adapter;

    private VirtualLayoutManager layoutManager;

    /**
     * Helpers must follow the order of items: header, title, product grid, end marker, because
     * vlayout assigns positions to helpers in sequence by their item counts.
     */
    private ArrayList<LayoutHelper> layoutHelpers;

    /**
     * Mixed list: a PddSaleDetailEntity for the header, the marker strings "specailTitle" and
     * "end", and HomeListItemEntity products in between; getItemViewType depends on exactly these
     * types and strings.
     */
    private ArrayList<Object> items;

    /**
     * Null until the first successful response, so click handlers check it or run only after
     * loading.
     */
    private PddSaleDetailEntity saleDetail;

    /**
     * Plain entry point; always opens the normal (non red-packet) mode.
     */
    public static void launch(Context context, String id, String name) {
        launchWithRedPacketFlag(context, id, name, false);
    }

    /**
     * Records the "ProductDetail" analytics event before starting, and resolves the target class
     * through ActivityRouter so the "saleDetail" alias and this class lead to the same screen.
     */
    public static void launchWithRedPacketFlag(Context context, String id, String name, boolean isFromRedPacket) {
        AnalyticsTracker.getInstance().onEventFromContext(context, "ProductDetail");
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(PddSaleDetailActivity.class));
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("isFromRedPacket", isFromRedPacket);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar gets top padding equal to the status bar height so its content sits below
        // the status bar.
        binding = DataBindingUtil.setContentView(PddSaleDetailActivity.this, R.layout.activity_sale_detail_pdd);
        binding.titleLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // View type 0 is the product card, the only type that can appear many times, so its pool
        // keeps up to 20 recycled views.
        viewPool.setMaxRecycledViews(0, 20);
        binding.recyclerView.setRecycledViewPool(viewPool);

        adapter = new SaleDetailAdapter(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        layoutHelpers = new ArrayList<>();
        items = new ArrayList<>();
        // The adapter keeps this same list instance, so later clear/add calls on items show up
        // after notifyDataSetChanged without calling setData again.
        adapter.setData(items);

        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback needs a login; without one the user is sent to the login screen
                // instead.
                if (LoginManager.getInstance(PddSaleDetailActivity.this).isLoggedIn()) {
                    // Before the detail has loaded there is no goods id, so the tap does nothing.
                    if (saleDetail != null) {
                        SaleEventDialog saleEventDialog = new SaleEventDialog(PddSaleDetailActivity.this);
                        saleEventDialog.setGoodsId(saleDetail.getId());
                        saleEventDialog.setListener(new SaleEventDialog.SaleEventListener() {
                            @Override
                            public void onComplete() {
                                showToast("反馈成功");
                            }
                        });
                        // Guards against showing a dialog on a window that is being torn down.
                        if (!isFinishing()) {
                            saleEventDialog.show();
                        }
                    }
                } else {
                    MainApplication.getActivityJumpManager().jumpToLogin(PddSaleDetailActivity.this, new Intent());
                }
            }
        });

        binding.getCouponIcon.setOnClickListener(this);
        binding.goToRuleIcon.setOnClickListener(this);

        // Both icons get listeners but start hidden; onClick only acts if something makes them
        // visible.
        binding.goToRuleIcon.setVisibility(View.GONE);
        binding.getCouponIcon.setVisibility(View.GONE);

        // The red-packet buy text is shown only when the screen was launched with isFromRedPacket
        // = true.
        binding.redPacketBuyText.setVisibility(getExtraOrDefault("isFromRedPacket", false) ? View.VISIBLE : View.GONE);

        loadSaleDetail();
    }

    @Override
    public void finish() {
        // When the home screen has not been entered, the main activity is started first so leaving
        // this page lands on it rather than exiting the app.
        if (MainApplication.isEnterHome()) {
            super.finish();
        } else {
            MainApplication.getActivityJumpManager().startMainActivity(PddSaleDetailActivity.this, new Intent());
            super.finish();
        }
    }

    private void loadSaleDetail() {
        // Without an id nothing is requested and the list stays empty.
        final String id = getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }

        binding.loadingView.setVisibility(View.VISIBLE);
        final ResultSubscriber<PddSaleDetailResult, Object> sub = new ResultSubscriber<PddSaleDetailResult, Object>() {
            @Override
            public Object onSuccess(PddSaleDetailResult result) {
                // The loading view is hidden whether the result succeeded or failed.
                binding.loadingView.setVisibility(View.GONE);
                if (result.isSucceed()) {
                    saleDetail = result.getData();
                    final Boolean isFromRedPacket = getExtraOrDefault("isFromRedPacket", false);
                    List<HomeListItemEntity> dataList = saleDetail.getProducts();

                    /**
                     * 商品
                     */

                    SingleLayoutHelper singleLayoutHelper1 = new SingleLayoutHelper();
                    singleLayoutHelper1.setItemCount(1);
                    layoutHelpers.add(singleLayoutHelper1);
                    // Items are rebuilt from scratch for each successful response, starting with
                    // the detail entity as the header.
                    items.clear();
                    items.add(saleDetail);


                    // The title, grid and end marker are added only when related products exist;
                    // otherwise the page is just the header.
                    if (dataList != null && !dataList.isEmpty()) {
                        SingleLayoutHelper singleLayoutHelper2 = new SingleLayoutHelper();
                        singleLayoutHelper1.setItemCount(1);
                        layoutHelpers.add(singleLayoutHelper2);
                        items.add("specailTitle");

                        items.addAll(dataList);

                        // Two columns with an x12 gap and x16 side padding; its item count equals
                        // the product count, so a list of 6 products covers positions 2 to 7.
                        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper(2);
                        int space = getResources().getDimensionPixelOffset(R.dimen.x12);
                        staggeredGridLayoutHelper.setGap(space);
                        staggeredGridLayoutHelper.setPadding(getResources().getDimensionPixelOffset(R.dimen.x16), 0, getResources().getDimensionPixelOffset(R.dimen.x16), 0);
                        staggeredGridLayoutHelper.setItemCount(dataList.size());
                        layoutHelpers.add(staggeredGridLayoutHelper);

                        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                        // Bottom padding of x105 on the end marker leaves room so the last content
                        // is not hidden behind the bottom bar.
                        singleLayoutHelper.setPaddingBottom(getResources().getDimensionPixelOffset(R.dimen.x105));
                        singleLayoutHelper.setItemCount(1);
                        layoutHelpers.add(singleLayoutHelper);
                        items.add("end");
                    }

                    layoutManager.setLayoutHelpers(layoutHelpers);
                    adapter.notifyDataSetChanged();

                    // In red-packet mode the buy text becomes the purchase action with the "单人团"
                    // option; otherwise the bottom bar gets focus state, id, coupon amount and
                    // prices.
                    if (isFromRedPacket) {
                        binding.redPacketBuyText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PurchaseJumpManager.getInstance(PddSaleDetailActivity.this).buyPdd(saleDetail.getId(), "单人团");
                            }
                        });
                    } else {
                        binding.pddSaleDetailBottom.updateState(
                                saleDetail.isFocus(),
                                id,
                                saleDetail.getCouponAmount(),
                                saleDetail.getZkFinalPrice(),
                                saleDetail.getYouhuiPrice());
                    }
                } else if (result.getCode() == 210013) {
                    // For result code 210013 the page shows a toast; with no product name it
                    // closes after 450 ms, giving the toast time to appear first.
                    showShortToast("产品已下架");
                    String name = getStringExtra("name");
                    if (TextUtils.isEmpty(name)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 450);
                    } else {
                        // With a product name, a search dialog is offered for that keyword, and
                        // both confirm and cancel close this page afterwards.
                        SearchSaleDialog dialog = new SearchSaleDialog(PddSaleDetailActivity.this);
                        dialog.setKeyword(name, 2);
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
                    }
                } else {
                    // Any other failure only shows the server message and leaves the page open.
                    showShortToast(result.getMessage());
                }

                return null;
            }
        };

        // The subscriber is handed the list and the network-error view to switch between during
        // the request.
        sub.setLoadingView(binding.recyclerView);
        sub.setContentView(binding.netErrorView);

        ApiClient.getInstance(PddSaleDetailActivity.this).
                fetchPddSaleDetail(id).
                subscribe(sub, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.getCouponIcon) {
            // Scrolls to the header first, because findViewByPosition(0) returns null while the
            // header is off screen.
            if (adapter.getItemCount() > 0) {
                binding.recyclerView.stopScroll();
                layoutManager.scrollToPosition(0);

                // The 100 ms delay gives the RecyclerView time to lay out the header after the
                // scroll before it is looked up.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PddSaleDetailHeader headerView = (PddSaleDetailHeader) layoutManager.findViewByPosition(0);
                        if (headerView != null) {
                            // -1 means the coupon offset was not recorded yet, so it is measured
                            // on first use and reused afterwards.
                            if (headerView.getCouponTop() == -1) {
                                headerView.recordCouponTop();
                            }
                            int couponTop = headerView.getCouponTop();
                            // A negative offset moves the header up; with couponTop = 640 the
                            // header's top sits 640 px above the list top, putting the coupon area
                            // at the top edge.
                            layoutManager.scrollToPositionWithOffset(0, -couponTop);
                        }
                    }
                }, 100);
            }
        } else if (v == binding.goToRuleIcon) {
            PddRuleActivity.launch(PddSaleDetailActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request 1 passes back an image position that the header applies to its small-image
            // selection; -1 is used when no position was returned.
            if (requestCode == 1) {
                PddSaleDetailHeader header = (PddSaleDetailHeader) layoutManager.findViewByPosition(0);
                if (header != null) {
                    header.setSmallImgPosition(data.getIntExtra("position", -1));
                }
            } else if (requestCode == 2) {
                PddSaleDetailHeader header = (PddSaleDetailHeader) layoutManager.findViewByPosition(0);

                if (header != null) {
                    // The header looks up the image view for the returned position and calls back
                    // with it once it is available.
                    header.fetchImageView(data.getIntExtra("position", -1), view -> {

                        int locationY = data.getIntExtra("locationY", 0);
                        int[] location = new int[2];
                        view.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                        // y is the view's current window Y; locationY is where the caller reported
                        // it. With y = 900 and locationY = 300, scrolling by 600 moves the content
                        // up so the view is back at 300.
                        int y = location[1];

                        // Any fling in progress is stopped first so it does not override the
                        // correcting scrollBy.
                        binding.recyclerView.stopScroll();
                        binding.recyclerView.scrollBy(0, y - locationY);
                    });
                }

            }
        }
    }

    /**
     * Adapter over the activity's items list; positions come from the layout helpers, so their
     * counts and the items order must stay in step.
     */
    class SaleDetailAdapter extends BaseVirtualLayoutAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public SaleDetailAdapter(@NonNull VirtualLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the header, 2 and 3 are the marker strings, and every other item, expected
            // to be a HomeListItemEntity, is type 0.
            if (getItem(position) instanceof PddSaleDetailEntity) {
                return 1;
            } else if (getItem(position) instanceof String && "specailTitle".equals(getItem(position))) {
                return 2;
            } else if (getItem(position) instanceof String && "end".equals(getItem(position))) {
                return 3;
            } else {
                return 0;
            }
        }

        @Override
        public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = null;
            if (viewType == 1) {
                PddSaleDetailHeader headerView = new PddSaleDetailHeader(parent.getContext());
                holder = new BaseViewHolder(headerView);
            } else if (viewType == 2) {

                Context context = parent.getContext();

                TextView textView = new TextView(context);
                VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setGravity(Gravity.CENTER);
                textView.setMinHeight((int) context.getResources().getDimension(R.dimen.x80));
                textView.setTextColor(context.getResources().getColor(R.color.black_23));
                textView.setBackgroundColor(Color.WHITE);
                textView.setText(" — 你可能还喜欢 — ");
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x38));
                textView.setLayoutParams(params);
                holder = new BaseViewHolder(textView);
            } else if (viewType == 3) {
                // The end marker is inflated with no parent and no attachment; bindItem then gives
                // it the vlayout layout params.
                LayoutNoMoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(PddSaleDetailActivity.this), R.layout.layout_no_more, null, false);
                holder = new BaseViewHolder(binding);
            } else {
                ItemSaleSpecialView itemSaleSpecialView = new ItemSaleSpecialView(parent.getContext());
                holder = new BaseViewHolder(itemSaleSpecialView);
            }
            return holder;
        }

        @Override
        public void bindItem(BaseViewHolder holder, final int position) {
            // Fresh MATCH_PARENT/WRAP_CONTENT params are set on every bound view, replacing
            // whatever params it was created with.
            VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (getItemViewType(position) == 1) {
                PddSaleDetailHeader headerView = (PddSaleDetailHeader) holder.itemView;
                // The header receives the red-packet flag too, read again from the launching
                // intent on each bind.
                headerView.bindEntity((PddSaleDetailEntity) getItem(position), getExtraOrDefault("isFromRedPacket", false));
            } else if (getItemViewType(position) != 2 && getItemViewType(position) != 3) {
                ItemSaleSpecialView saleSpecialView = (ItemSaleSpecialView) holder.itemView;
                saleSpecialView.setData((HomeListItemEntity) (getItem(position)));
            }

            holder.itemView.setLayoutParams(params);
        }

        @Override
        public int getItemCount() {
            // The count comes from the layout helpers, not from items, so positions never exceed
            // what vlayout has laid out; with no helpers set it returns 0.
            int count = 0;
            List<LayoutHelper> layouts = getLayoutHelpers();
            if (layouts == null) {
                return 0;
            }
            for (int i = 0, n = layouts.size(); i < n; ++i) {
                LayoutHelper layout = layouts.get(i);
                count += layout.getItemCount();
            }
            return count;
        }
    }
}
