/*
 * Lists the stored push notices of one kind at a time, with the two kind tabs built once in
 * onCreate. showKind picks the kind, empties the list and loads its first page. The scroll
 * listener then appends later pages for as long as the last page came back full. The red points
 * ask the store for each kind's unread notices and are redone on every showKind and every resume,
 * so reads made by the rows appear on return.
 */
package com.calratra.hs.notice;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.eventbus.SystemNoticeEvent;
import com.calratra.hs.core_modle.greendao.JPushData;
import com.calratra.hs.notice.widget.ItemHongbaoNoticeView;
import com.calratra.hs.notice.widget.ItemImageNoticeView;
import com.calratra.hs.notice.widget.ItemTextNoticeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.JPushDataStore;
import unnamed.SystemNoticeClassifyBinding;

/**
 * 消息通知: the stored push notices by kind (system notices, red packets), newest first, a page
 * at a time. A kind with unread notices shows a red point; opening a notice marks it read and
 * follows its link (the rows do that). A push's extras pick the kind (jPushIsHongBao).
 */
public class SystemNoticeActivity extends BKBaseActivity {
    /**
     * A page shorter than this means the kind has no more notices.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * View types for NoticeAdapter, chosen from each notice's push type.
     */
    private static final int TEXT = 0;
    private static final int IMAGE = 1;
    private static final int HONGBAO = 2;

    /**
     * Index 0 is the system-notice kind and index 1 the wallet (red packet) kind; showKind and
     * refreshRedPoints both rely on this order.
     */
    private final SystemNoticeClassifyBinding[] tabs = new SystemNoticeClassifyBinding[2];
    private final List<JPushData> notices = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new NoticeAdapter();
    private JPushDataStore store;
    /**
     * The kind currently listed; loadPage queries the store with it.
     */
    private boolean isWallet;
    /**
     * The next page to query, counted from 0 and reset by showKind.
     */
    private int pageIndex;
    private boolean hasMore;

    public static void start(Context context) {
        start(context, new Intent());
    }

    public static void start(Context context, Intent intent) {
        intent.setClass(context, ActivityRouter.resolveAlias(SystemNoticeActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        store = JPushDataStore.getInstance(this);
        ViewGroup classify = (ViewGroup) findViewById(R.id.notice_classify);
        // The array needs at least two entries, one per tab, in the same order as tabs.
        String[] names = getResources().getStringArray(R.array.system_notice_classify);
        for (int i = 0; i < tabs.length; i++) {
            final boolean wallet = i == 1;
            // Inflating with attachToRoot true adds each tab to the classify row in index order.
            tabs[i] = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_system_notice_classify, classify, true);
            // Both texts carry the same name; showKind shows one and hides the other to mark which
            // tab is selected.
            tabs[i].itemNameNText.setText(names[i]);
            tabs[i].itemNameSText.setText(names[i]);
            tabs[i].getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKind(wallet);
                }
            });
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.notice_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list is at its bottom; hasMore stops
                // further queries after a short page has arrived.
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        EventBus.getDefault().register(this);
        // With no extra, the system-notice kind opens.
        showKind(getIntent().getBooleanExtra("jPushIsHongBao", false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshRedPoints();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A push opened while this screen is on top: its kind is shown anew. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNotice(SystemNoticeEvent event) {
        showKind(event.isHongbao());
    }

    private void showKind(boolean wallet) {
        isWallet = wallet;
        for (int i = 0; i < tabs.length; i++) {
            // (i == 1) == wallet selects tab 1 for the wallet kind and tab 0 otherwise.
            boolean selected = (i == 1) == wallet;
            tabs[i].itemNameSText.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            tabs[i].itemNameNText.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
        }
        // Clearing and restarting at page 0 means a repeated call for the same kind reloads from
        // the newest notice.
        notices.clear();
        pageIndex = 0;
        loadPage();
        refreshRedPoints();
    }

    private void loadPage() {
        List<JPushData> page = store.queryPage(isWallet, pageIndex, PAGE_SIZE);
        notices.addAll(page);
        // Example with 45 notices: the pages hold 20, 20 and 5, so hasMore turns false after the
        // third. With exactly 40, a third, empty query runs before it does.
        hasMore = page.size() == PAGE_SIZE;
        pageIndex++;
        adapter.notifyDataSetChanged();
    }

    private void refreshRedPoints() {
        for (int i = 0; i < tabs.length; i++) {
            // Only notices whose read state is false count, checked for each kind.
            boolean unread = !store.queryByReadState(i == 1, false).isEmpty();
            tabs[i].redPointImage.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** One row a notice: a red packet, a notice with an image, or a text notice. */
    private class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            String pushType = notices.get(position).getPushType();
            // Any other push type, null included, falls through to a text row.
            return "HB_TEXT".equals(pushType) ? HONGBAO : "TEXT_IMAGE_URL".equals(pushType) ? IMAGE : TEXT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View row = viewType == HONGBAO ? new ItemHongbaoNoticeView(context)
                    : viewType == IMAGE ? new ItemImageNoticeView(context) : new ItemTextNoticeView(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            JPushData notice = notices.get(position);
            // The row's class, set by onCreateViewHolder from the same view type, decides which
            // setData is called.
            if (holder.itemView instanceof ItemHongbaoNoticeView) {
                ((ItemHongbaoNoticeView) holder.itemView).setData(notice);
            } else if (holder.itemView instanceof ItemImageNoticeView) {
                ((ItemImageNoticeView) holder.itemView).setData(notice);
            } else {
                ((ItemTextNoticeView) holder.itemView).setData(notice);
            }
        }

        @Override
        public int getItemCount() {
            return notices.size();
        }
    }
}
