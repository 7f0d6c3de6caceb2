/*
 * Shows a red-packet amount tier above a paged two-column item list, with a title bar that fades
 * in and tabs that jump to list sections. The tier is a share count saved in SharedPreferences
 * under "shareNum"; showPrize turns it into prize, which is both a header row and the amount sent
 * with each request. A rebuild runs buildEntries to reset the header rows and layout helpers, then
 * requestRedPackets appends "sale_list" rows in handleRedPacketResult. Later pages follow the
 * lastID cursor and are triggered by the footer or ScrollListener. A flagged share followed by a
 * second onStop raises the tier, and an EventBus event with index -1 re-reads it; both rebuild the
 * list and show the dialog.
 */
package com.calratra.hs.home.redpacket;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.base.home.HomeListEntity;
import com.calratra.hs.core_modle.eventbus.RedPacketListScrollEvent;
import com.calratra.hs.core_modle.receive.home.HomeListResult;
import com.calratra.hs.home.redpacket.adapter.RedPacketListAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DdGetRedPacketBinding;
import unnamed.ActivityRouter;
import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.RedPacketToGetDialog;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;
import org.greenrobot.eventbus.Subscribe;

public class DDGetRedPacketActivity extends BKBaseActivity implements View.OnClickListener, BaseFooterView.OnLoadListener {

    private DdGetRedPacketBinding binding;

    private VirtualLayoutManager layoutManager;
    /**
     * Recreated by every buildEntries; its item count must equal the number of "sale_list" rows
     * after the header rows.
     */
    private StaggeredGridLayoutHelper gridLayoutHelper;
    private RedPacketListAdapter adapter;
    /**
     * Holds one helper per header row, in the same order as the header entries in listEntities,
     * then the grid, then an end-line helper once the list is exhausted.
     */
    private ArrayList<LayoutHelper> layoutHelpers;
    /**
     * The list given to the adapter: header entries first, then "sale_list" rows, then possibly
     * one "end_line" entry.
     */
    private ArrayList<HomeListEntity> listEntities;
    /**
     * Header entries from the latest buildEntries; its size is subtracted to get the grid count on
     * later pages.
     */
    private List<HomeListEntity> homeListEntities;
    /**
     * Pixel offset below the top used as the scroll target line and as the title-bar fade
     * distance; starts as status bar plus x200 and becomes the measured title bar height after
     * first layout.
     */
    private int height;
    /**
     * Reset in onResume, so it counts stops only since the last resume.
     */
    private int stopNumbers = 0;//自上次onResume以来onStop的次数

    /**
     * Server paging cursor; empty means the next load rebuilds headers and fetches the first page.
     */
    private String lastID = "";
    private String pageSize = "20";

    /**
     * Amount string from showPrize; requests send it with "00" appended.
     */
    private String prize = "10";

    /**
     * Share count; above 3 the "wait_share" row is left out, which shifts every later list
     * position down by one.
     */
    private int statuChangeNumber = 0;

    /**
     * Number of automatic follow-up requests made in a row because pages came back short; capped
     * at two.
     */
    private int count = 0;
    private boolean lastBo = false;

    private SharedPreferences pref;
    private boolean isShare = false;

    /**
     * Pending scroll target, used with moveToMPosition so ScrollListener can finish the alignment
     * once scrolling stops.
     */
    private int targetPosition = -1;
    private boolean moveToMPosition = false;
    private ScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dd_get_red_packet);
        EventBus.getDefault().register(this);
        // Pull-to-refresh header and pull-up are off, so more data loads only through the footer
        // view and ScrollListener.
        binding.pullRefreshLayout.setCanPullUp(false);
        binding.pullRefreshLayout.setHasHeader(false);
        binding.titleBar.setPadding(0, getStatusBarHeight(), 0, 0);

        layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Lets up to 20 recycled views of view type 0 be kept.
        viewPool.setMaxRecycledViews(0, 20);
        binding.recyclerView.setRecycledViewPool(viewPool);
        adapter = new RedPacketListAdapter(layoutManager, this);
        binding.recyclerView.setAdapter(adapter);

        layoutHelpers = new ArrayList<>();
        listEntities = new ArrayList<>();
        adapter.setData(listEntities);

        binding.footerView.setOnLoadListener(this);

        scrollListener = new ScrollListener();
        binding.recyclerView.addOnScrollListener(scrollListener);

        height = getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.x200);
        // One-shot listener, removed on its first call; it swaps in the real title bar height and
        // hides the title bar until the list scrolls.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                height = binding.titleBar.getHeight();
                binding.titleBar.setAlpha(0);
            }
        });
        binding.backView.setOnClickListener(this);
        binding.redPacketTab.setOnClickListener(this);
        binding.shareTab.setOnClickListener(this);
        binding.saleListTab.setOnClickListener(this);
        binding.backToTopView.setOnClickListener(this);

        //获取上次保存的分享次数
        pref = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Restores the saved share count so the tier survives restarts.
        statuChangeNumber = pref.getInt("shareNum", 0);
        prize = showPrize(statuChangeNumber);

        // When the launcher asked for it, the dialog opens immediately with the restored tier.
        boolean isShowDialog = getExtraOrDefault("isShowDialog", false);
        if (isShowDialog) {
            showShareDialog(statuChangeNumber);
        }

        // An empty cursor makes loadList rebuild the header rows before requesting the first page.
        lastID = "";
        loadList(lastID);

    }

    /**
     * Clears the cursor and asks the footer to start loading, so the next load starts over from
     * the first page with the current prize.
     */
    private void setLastNull() {
        lastID = "";
        binding.pullRefreshLayout.setHasFooter(true);
        binding.footerView.setVisibility(View.VISIBLE);
        binding.pullRefreshLayout.startLoadMore();
    }

    /**
     * Reuses a single dialog instance, dismissing it first if it is already showing before its
     * image and listener are updated.
     */
    private void showShareDialog(int statuChangeNumber1) {
        if (shareDialog == null) {
            shareDialog = new RedPacketToGetDialog(this);
        } else if (shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        shareDialog.setAmountImage(statuChangeNumber1);
        shareDialog.setClickListener(new RedPacketToGetDialog.OnRedPacketClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
                // Tapping the dialog closes it and brings the list back to the top.
                scrollToPosition(0);
            }

        });
        shareDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopNumbers = 0;
        isShare = false;
    }


    @Override
    protected void onStop() {
        super.onStop();
        stopNumbers++;
        // Runs only when exactly two onStop calls happened since the last onResume and
        // setShareReturnPending(true) was called in between.
        if (stopNumbers == 2) {//已分享且连续两次stop
            if (isShare) {
                if (adapter != null) {
                    if (adapter.getShareDialog() != null) {
                        if (adapter.getShareDialog().isShowing()) {
                            adapter.getShareDialog().dismiss();
                        }
                    }
                }
                // The stored count is saved before the in-memory one is updated; both end up as
                // old count plus one, for example 2 becomes 3 and prize becomes "50".
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("shareNum", statuChangeNumber + 1);
                editor.commit();
                statuChangeNumber = statuChangeNumber + 1;
                prize = showPrize(statuChangeNumber);
                // Clears the cursor and starts a reload so rows for the new amount replace the old
                // list.
                setLastNull();
                showShareDialog(statuChangeNumber);
                scrollToPosition(0);
            }
        }
    }

    private RedPacketToGetDialog shareDialog;

    @Subscribe
    public void ScrollEvent(RedPacketListScrollEvent entity) {
        // Index -1 means the tier changed elsewhere, so the count is re-read from preferences
        // rather than incremented here.
        if (entity.getIndex() == -1) {
            //刷新红包金额
            statuChangeNumber = pref.getInt("shareNum", 0);
            prize = showPrize(statuChangeNumber);
            setLastNull();
            showShareDialog(statuChangeNumber);
            scrollToPosition(0);
        } else {
            // Beyond three shares the "wait_share" row is missing, so the index is shifted down:
            // index 3 scrolls to position 2.
            if (statuChangeNumber > 3) {
                scrollToPosition(entity.getIndex() - 1);
            } else {
                scrollToPosition(entity.getIndex());
            }
        }

    }

    /**
     * Maps the share count to an amount: 0 gives "10", 1 "20", 2 "30", 3 "50", and any other
     * value, including negatives, "100".
     */
    public String showPrize(int statuChangeNumber) {
        String prize = null;
        switch (statuChangeNumber) {
            case 0:
                prize = "10";
                break;
            case 1:
                prize = "20";
                break;
            case 2:
                prize = "30";
                break;
            case 3:
                prize = "50";
                break;
            default:
                prize = "100";
        }
        return prize;
    }

    @Override
    public void onLoad(BaseFooterView loadView) {
        loadList(lastID);
    }

    /**
     * An empty cursor rebuilds the header rows first, so the first page is appended after fresh
     * headers rather than after old rows.
     */
    private void loadList(String lastID) {
        if (!TextUtils.isEmpty(lastID)) {
            requestRedPackets(lastID);
        } else {
            refreshEntries();
            requestRedPackets(lastID);
        }
    }

    /**
     * Replaces all rows with new headers and shows the footer again, since an earlier empty page
     * may have hidden it.
     */
    private void refreshEntries() {
        homeListEntities = buildEntries();
        listEntities.clear();
        listEntities.addAll(homeListEntities);
        adapter.setData(listEntities);
        binding.pullRefreshLayout.setHasFooter(true);
        binding.footerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void requestRedPackets(String id) {
        // The amount is sent with "00" appended, so prize "50" is sent as "5000"; the callback
        // runs on the UI thread executor.
        ApiClient.getInstance(this).fetchRedPacketList(prize + "00", id, pageSize).subscribe(new ResultSubscriber<HomeListResult, Object>() {

            @Override
            public Object onSuccess(HomeListResult response) {
                // The requested id is passed on so the handler can tell a first page, sent with an
                // empty id, from a later page.
                handleRedPacketResult(response, id);
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Header rows are "top_title" with the prize, "wait_share" only while the share count is below
     * 4, and "sale_list_title", each backed by a single-item helper; the grid item count is set
     * later by handleRedPacketResult.
     */
    private List<HomeListEntity> buildEntries() {
        layoutHelpers.clear();
        List<HomeListEntity> homeListEntitys = new ArrayList<>();

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setItemCount(1);
        homeListEntitys.add(new HomeListEntity("top_title", prize));
        layoutHelpers.add(singleLayoutHelper);
        if (statuChangeNumber < 4) {
            homeListEntitys.add(new HomeListEntity("wait_share", statuChangeNumber));
            layoutHelpers.add(singleLayoutHelper);
        }
        Object object = new Object();
        homeListEntitys.add(new HomeListEntity("sale_list_title", object));
        layoutHelpers.add(singleLayoutHelper);

        // Two columns with an x12 gap and x16 side padding hold the "sale_list" rows.
        gridLayoutHelper = new StaggeredGridLayoutHelper(2);

        gridLayoutHelper.setGap(getResources().getDimensionPixelOffset(R.dimen.x12));
        gridLayoutHelper.setPadding(getResources().getDimensionPixelOffset(R.dimen.x16), 0, getResources().getDimensionPixelOffset(R.dimen.x16), 0);
        layoutHelpers.add(gridLayoutHelper);

        layoutManager.setLayoutHelpers(layoutHelpers);
        return homeListEntitys;
    }


    private void handleRedPacketResult(HomeListResult result, String id) {
        // The footer load and isLoad are reset before checking the result, so a failed request
        // does not block later loads.
        binding.footerView.loadMoreComplete();
        scrollListener.isLoad = false;
        if (result.isSucceed()) {
            // The cursor advances as soon as the server reports success, even when the page is
            // empty.
            lastID = result.getData().getLastID();
            List datas = result.getData().getDatas();
            if (datas != null && datas.size() > 0) {
                // On a first page listEntities holds only headers, so the grid count is just the
                // page size.
                if (TextUtils.isEmpty(id)) {
                    gridLayoutHelper.setItemCount(datas.size());
                    for (int i = 0; i < datas.size(); i++) {
                        listEntities.add(new HomeListEntity("sale_list", datas.get(i)));
                    }
                } else {
                    for (int i = 0; i < datas.size(); i++) {
                        listEntities.add(new HomeListEntity("sale_list", datas.get(i)));
                    }
                    // Later pages compute the grid count from the total, for example 43 entries
                    // minus 3 headers gives 40.
                    gridLayoutHelper.setItemCount(listEntities.size() - homeListEntities.size());
                }
                layoutManager.setLayoutHelpers(layoutHelpers);
                adapter.notifyDataSetChanged();

                // A page shorter than pageSize triggers another request straight away, at most
                // twice in a row: short pages with count 0 and 1 each fetch more, and a third
                // short page resets count to 0 without fetching.
                if (count < 2) {
                    if (datas.size() < Integer.valueOf(pageSize)) {
                        // Marks a load as running so ScrollListener does not start a second
                        // request at the same time.
                        scrollListener.isLoad = true;
                        requestRedPackets(lastID);
                        count++;
                    } else {
                        count = 0;
                    }
                } else {
                    count = 0;
                }

            } else {
                // An empty page ends paging: the footer is hidden, which also stops ScrollListener
                // loads, and an "end_line" row with its own helper is appended.
                lastBo = true;
                binding.pullRefreshLayout.setHasFooter(false);
                binding.footerView.setVisibility(View.GONE);
                SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
                singleLayoutHelper.setItemCount(1);
                listEntities.add(new HomeListEntity("end_line", new Object()));
                layoutHelpers.add(singleLayoutHelper);
                layoutManager.setLayoutHelpers(layoutHelpers);
            }
        } else {
            // On failure only the server message is shown; rows and cursor stay as they were.
            showShortToast(result.getMessage());
        }
    }

    /**
     * Launches this screen through the class resolved by ActivityRouter; isShowDialog is read back
     * in onCreate.
     */
    public static void start(Context context, boolean isShowDialog) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(DDGetRedPacketActivity.class));
        intent.putExtra("isShowDialog", isShowDialog);
        context.startActivity(intent);
    }

    private void scrollToPosition(int position) {
        // Stops any fling first so it cannot override the new scroll.
        binding.recyclerView.stopScroll();
        // Position 0 scrolls straight to the top with no title-bar offset.
        if (position == 0) {
            targetPosition = 0;
            binding.recyclerView.smoothScrollToPosition(position);
        } else {
            targetPosition = position;
            VirtualLayoutManager layoutManager = (VirtualLayoutManager) binding.recyclerView.getLayoutManager();
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            // Off-screen targets are scrolled into view first; moveToMPosition lets ScrollListener
            // align them to the height line when scrolling goes idle.
            if (targetPosition <= firstItem) {
                binding.recyclerView.smoothScrollToPosition(targetPosition);
                moveToMPosition = true;
            } else if (targetPosition < lastItem) {
                // Assumes children are in adapter order from firstItem; a target whose top is 900
                // with height 200 is scrolled by 700 so it sits just below the title bar.
                int top = binding.recyclerView.getChildAt(targetPosition - firstItem).getTop();
                binding.recyclerView.smoothScrollBy(0, top - height);
            } else {
                binding.recyclerView.smoothScrollToPosition(targetPosition);
                moveToMPosition = true;
            }
        }
    }

    class ScrollListener extends RecyclerView.OnScrollListener {

        private int pageIndex = 0;
        /**
         * Guards against starting a second load while one is running; handleRedPacketResult clears
         * it.
         */
        private boolean isLoad = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
            // Completes a deferred scrollToPosition; targetPosition is cleared only when the
            // target view was found, so a miss keeps it.
            if (moveToMPosition && newState == RecyclerView.SCROLL_STATE_IDLE) {
                moveToMPosition = false;
                View topView = layoutManager.findViewByPosition(targetPosition);
                if (topView != null) {
                    recyclerView.smoothScrollBy(0, topView.getTop() - height);
                    targetPosition = -1;
                }
            }
            // Automatic loading is checked only after the list has left the top.
            if (recyclerView.canScrollVertically(-1)) {
                int count = DDGetRedPacketActivity.this.layoutManager.getItemCount();
                if (count > 0) {
                    int index;
                    // Picks a threshold row near the end: with 43 items it is row 37, with 8 items
                    // row 5; loading starts once its bottom is inside the visible area.
                    if (count > 10) {
                        index = count - 6;
                    } else {
                        index = count - 3;
                    }

                    View view = DDGetRedPacketActivity.this.layoutManager.findViewByPosition(index);
                    // This local height is the visible list bottom and hides the height field
                    // inside this block.
                    int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                    View bottomView = DDGetRedPacketActivity.this.layoutManager.findViewByPosition(count - 1);
                    if (view != null) {
                        if (view.getBottom() <= height
                                && !isLoad && binding.footerView.getVisibility() == View.VISIBLE) {
                            isLoad = true;
                            loadList(lastID);
                        }
                    } else if (bottomView != null) {
                        if (height <= bottomView.getBottom() && !isLoad && binding.footerView.getVisibility() == View.VISIBLE) {
                            isLoad = true;
                            loadList(lastID);
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();

            // 根据第一个item的位置调整标题栏的透明度
            if (height > 0) {
                View topView = layoutManager.findViewByPosition(0);
                if (topView != null) {
                    // Alpha grows with how far the first row has scrolled up: a top of -100 with
                    // height 200 gives 0.5; the bar is hidden only at exactly 0.
                    binding.titleBar.setAlpha((Math.abs(topView.getTop() * 1.0f / height)));
                    binding.titleBar.setVisibility(binding.titleBar.getAlpha() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
            }

            // 根据第一个完全可见的item更新标签的选中状态
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            // When no row is fully visible, the row after the first visible one is used.
            if (position == -1) {
                position = layoutManager.findFirstVisibleItemPosition() + 1;
            }
            View childView = layoutManager.findViewByPosition(position);
            if (childView != null) {
                // The tab follows that row once its top reaches the height line; otherwise the row
                // above it, never below 0.
                if (childView.getTop() <= height) {
                    updateTabs(position);
                } else {
                    updateTabs(position - 1 > 0 ? position - 1 : 0);
                }
            }
        }
    }

    private void updateTabs(int position) {
        // flag is the position of "sale_list_title": 1 when the "wait_share" row is absent,
        // otherwise 2.
        int flag = statuChangeNumber > 3 ? 1 : 2;
        // The share tab can be selected only while the "wait_share" row exists at position 1.
        boolean shareSelected = position == 1 && statuChangeNumber <= 3;
        binding.backToTopView.setVisibility(position >= flag ? View.VISIBLE : View.GONE);
        binding.shareTabIndicator.setVisibility(shareSelected ? View.VISIBLE : View.GONE);
        binding.saleListTabIndicator.setVisibility(position >= flag ? View.VISIBLE : View.GONE);
        binding.redPacketTabIndicator.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.shareTabText.setTextColor(shareSelected ? getResources().getColor(R.color.white_ff) : getResources().getColor(R.color.white_80_ff));
        binding.saleListTabText.setTextColor(position >= flag ? getResources().getColor(R.color.white_ff) : getResources().getColor(R.color.white_80_ff));
        binding.redPacketTabText.setTextColor(position == 0 ? getResources().getColor(R.color.white_ff) : getResources().getColor(R.color.white_80_ff));
    }

    @Override
    public void onClick(View v) {
        if (binding.backView == v) {
            finish();
        } else if (binding.redPacketTab == v) {
            // Tabs respond only once the title bar is fully opaque, which is after the list has
            // scrolled at least height pixels; back-to-top always responds.
            if (binding.titleBar.getAlpha() >= 1) {
                scrollToPosition(0);
            }
        } else if (binding.shareTab == v) {
            // No "wait_share" row exists past three shares, so the share tab does nothing.
            if (statuChangeNumber > 3) {
                return;
            } else {
                if (binding.titleBar.getAlpha() >= 1) {
                    scrollToPosition(1);
                }
            }

        } else if (binding.saleListTab == v) {
            if (binding.titleBar.getAlpha() >= 1) {
                // Jumps to the "sale_list_title" row, whose position depends on whether the
                // "wait_share" row is present.
                scrollToPosition(statuChangeNumber > 3 ? 1 : 2);
            }
        } else if (binding.backToTopView == v) {
            scrollToPosition(0);
        }
    }

    /**
     * Marks a share as pending; it takes effect on the second onStop after a resume and is cleared
     * by the next onResume.
     */
    public void setShareReturnPending(boolean boo) {
        isShare = boo;
    }
}
