/*
 * Lists card records grouped under month headers that stay pinned at the top while scrolling. The
 * "type" extra picks recharge records when it is 1, which is also the default, and consumption
 * records otherwise. CardRecordListLoader loads pages of 20 and calls back: onDataLoaded replaces
 * the records, onDataChanged appends a page, and onLoadFinished appends an end marker. Each time
 * records change, buildItems rebuilds a flat list that mixes header strings, the "end" string and
 * record entities. The adapter tells these apart by runtime type and gives them view types 0, 1
 * and 2.
 */
package com.calratra.hs.replacecashcard.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.WrapContentLinearLayoutManager;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.view.refresh.NetErrorView;
import com.calratra.hs.core_modle.receive.cardrecord.CardRecordListItemEntity;
import com.calratra.hs.replacecashcard.record.widget.ItemRecordView;
import com.calratra.hs.user.bill.list.PinnedHeaderAdapter;
import com.calratra.hs.user.bill.list.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.CardRecordListLoader;
import android.databinding.DataBindingUtil;
import unnamed.DateFormatUtils;
import unnamed.LayoutBillListBinding;
import unnamed.LayoutNoMoreBinding;
import unnamed.ListPresenter;

//包含 消费记录、充值记录
public class ReplaceRecordActivity extends BKBaseActivity implements ListPresenter.DataCallback<CardRecordListItemEntity> {
    private LayoutBillListBinding binding;
    /**
     * Every record loaded so far, in the order the loader delivered them; buildItems derives items
     * from it.
     */
    private List<CardRecordListItemEntity> records;
    /**
     * The list the adapter shows: header strings, record entities and, once loading has finished,
     * a trailing "end" string.
     */
    private List<Object> items;
    private RecordAdapter adapter;
    private CardRecordListLoader presenter;
    private LinearLayoutManager layoutManager;

    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, ActivityRouter.resolveAlias(ReplaceRecordActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.layout_bill_list);
        layoutManager = new WrapContentLinearLayoutManager(this);

        // Any value other than 1 selects the consumption title, the empty text and the category
        // 出账.
        final Integer type = getExtraOrDefault("type", 1);

        presenter = new CardRecordListLoader(this);
        if (type == 1) {
            setTitle("充值记录");
            binding.emptyView.setName("您还没有充值记录");
            presenter.setCategory("入账");
        } else {
            setTitle("消费记录");
            binding.emptyView.setName("您还没有消费记录");
            presenter.setCategory("出账");
        }

        binding.recyclerView.setLayoutManager(layoutManager);

        LinearLayout.LayoutParams layouticonfef = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x356),
                (int) getResources().getDimension(R.dimen.x250));
        binding.emptyView.setImgIconLayoutParams(layouticonfef);
        binding.emptyView.setIconId(R.drawable.ic_empty_bill_list);
        binding.emptyView.getTxtName().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x30));
        // The cast needs the empty view's parent to be a FrameLayout, so that the gravity can
        // center it.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.emptyView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        binding.emptyView.setLayoutParams(layoutParams);

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // View type 0 is the month header, and the pool keeps up to 20 recycled header views.
        pool.setMaxRecycledViews(0, 20);
        binding.recyclerView.setRecycledViewPool(pool);

        adapter = new RecordAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The decoration pins the items for which the adapter's isPinnedHeader returns true.
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration());

        presenter.setPageSize(20);
        presenter.setEmptyView(binding.emptyView);
        presenter.setRootView(binding.getRoot());
        presenter.setDataCallback(this);

        // Both lists are created before refresh below, so they exist when the first data callback
        // arrives.
        items = new ArrayList<>();
        records = new ArrayList<>();

        //第一次进页面直接刷新
        presenter.refresh();

        //无网络点击重新加载
        binding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                presenter.refresh();
            }
        });

    }

    @Override
    public void onDataLoaded(List<CardRecordListItemEntity> items, List<CardRecordListItemEntity> beans) {
        records.clear();
        records.addAll(beans);
        buildItems(records);
        adapter.setItems(this.items);
    }

    /**
     * Adds a header before the first record and before each record whose year-month string differs
     * from the previous record's. Records from months A, A and B give header A, record, record,
     * header B, record. Null or empty data leaves items empty.
     */
    private void buildItems(List<CardRecordListItemEntity> data) {
        items.clear();
        if (null != data && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    String month = formatMonth(data.get(i).getCreateTime());
                    items.add(formatHeader(month));
                    items.add(data.get(i));
                } else if (i > 0) {
                    String month = formatMonth(data.get(i).getCreateTime());
                    String lastMonth = formatMonth(data.get(i - 1).getCreateTime());
                    if (!month.equals(lastMonth)) {
                        items.add(formatHeader(month));
                        items.add(data.get(i));
                    } else {
                        items.add(data.get(i));
                    }
                }
            }
        }
    }

    private String formatMonth(long milliseconds) {
        return DateFormatUtils.formatDate(new Date(milliseconds), DateFormatUtils.yearMonthFormat);
    }

    /**
     * The year-month string is split on "-". A month in the current year and month shows as 本月,
     * any other month of the current year as the month part plus 月, and months of other years as
     * year 年 month 月. Because the current time is read at every call, the labels depend on when
     * the list is built.
     */
    private String formatHeader(String m) {
        String[] month = m.split("-");
        String current = formatMonth(System.currentTimeMillis());
        String[] currentMonth = current.split("-");
        return currentMonth[0].equalsIgnoreCase(month[0]) ? (currentMonth[1].equalsIgnoreCase(month[1]) ? "本月" : month[1] + "月") : (month[0] + "年" + month[1] + "月");
    }

    @Override
    public void onDataChanged(List<CardRecordListItemEntity> items) {
        records.addAll(items);
        buildItems(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
        // The "end" string maps to view type 2, the no-more footer, and appears after the last
        // record.
        items.add("end");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        showShortToast(message);
    }

    class RecordAdapter extends PinnedHeaderAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            // A string item is either a month header (type 0) or the "end" marker (type 2), and
            // any other item is a record (type 1).
            if (getItem(position) instanceof String) {
                return "end".equals((String) getItem(position)) ? 2 : 0;
            } else {
                return 1;
            }
        }

        @Override
        public boolean isPinnedHeader(int position) {
            // Only month headers are pinned; records and the footer scroll normally.
            return getItemViewType(position) == 0;
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            ItemViewHolder holder;
            if (viewType == 0) {
                // The header view is built in code: x70 tall, x48 horizontal padding, x30 text
                // centered vertically on a gray background.
                TextView headerView = new TextView(parent.getContext());
                headerView.setLayoutParams(new RecyclerView.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.x70))));
                headerView.setPadding(getResources().getDimensionPixelOffset(R.dimen.x48), 0, getResources().getDimensionPixelOffset(R.dimen.x48), 0);
                headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x30));
                headerView.setBackground(new ColorDrawable(getResources().getColor(R.color.gray_f5)));
                headerView.setTextColor(getResources().getColor(R.color.black_23));
                headerView.setGravity(Gravity.CENTER_VERTICAL);
                holder = new ItemViewHolder(headerView);
            } else if (viewType == 2) {
                LayoutNoMoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_no_more, null, false);
                binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                holder = new ItemViewHolder(binding);
            } else {
                // Record rows are ItemRecordView instances whose content is filled in bindItem.
                ItemRecordView itemHeadView = new ItemRecordView(parent.getContext());
                itemHeadView.setLayoutParams(new RecyclerView.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                holder = new ItemViewHolder(itemHeadView);
            }
            return holder;
        }

        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            super.bindItem(holder, position);
            Object obj = getItem(position);
            if (getItemViewType(position) == 0) {
                ((TextView) holder.itemView).setText((String) obj);
            } else if (getItemViewType(position) == 2) {
                LayoutNoMoreBinding binding = (LayoutNoMoreBinding) holder.getBinding();
            } else {
                ((ItemRecordView) holder.itemView).bindItem(getExtraOrDefault("type", 1), (CardRecordListItemEntity) obj);
            }
        }
    }
}
