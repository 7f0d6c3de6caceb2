/*
 * Renders coupon entries into RecyclerView rows inflated from item_added_item. Each row gets the
 * amount, the range with the remaining count, the spend-threshold text and the end time.
 * onCreateViewHolder and onBindViewHolder hand off to createItemView and bindItem, which read the
 * coupon at that position from the list passed to the constructor. setAmountText sizes the amount
 * by its character count before showing it. A tap on a row's edit area goes to the listener set
 * through setOnItemClick, with the bound position and the whole list.
 */
package com.calratra.hs.shop91.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityItem;

import java.util.List;

public class AddedDetailAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference from the constructor and never replaced, so getItemCount and bindItem
     * read whatever the caller's list holds when they run.
     */
    private List<com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityItem> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setOnItemClick is called. bindItem's handler reads it at click time, so a
     * listener set after binding still receives taps.
     */
    OnItemClickListener listener;

    public AddedDetailAdapter(Context context, List<com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_added_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position, so an entry's id changes when it moves in the list.
        return position;
    }

    public void bindItem(final ViewHolder holder, final int position) {
        com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityItem item = items.get(position);
        int amount = item.getCouponAmount();
        int itemCountLimit = item.getCountLimit();
        int endAmount = item.getTotalAmount();
        String rang = item.getRange();
        String userWay = item.getRule();
        int itemTotalCount = item.getCouponTotalCount();
        setAmountText(amount + "", holder.amountView);
        // Joins the range text to the remaining-count label: range "全场" with count 20 gives "全场可用
        // | 剩余20张".
        holder.useTimeView.setText(rang + "可用" + " | 剩余" + itemTotalCount+"张");
        // A totalAmount of 100 and a couponAmount of 10 give "满100减10", meaning spend 100 and get
        // 10 off.
        holder.enoughDelView.setText("满" + endAmount + "减" + amount);
        holder.endTimeView.setText("有效期至" + item.getEndTime());

        // The handler keeps the position from bind time and passes the adapter's list, so the
        // receiver can index the same list with it.
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, position, items);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView amountView;
        private TextView enoughAmountView;
        private TextView enoughDelView;
        private TextView useTimeView;
        private TextView endTimeView;
        private ImageView successIcon;
        private LinearLayout couponLayout;
        private RelativeLayout editLayout;
        public ViewHolder(View view) {
            super(view);
            amountView = (TextView)view.findViewById(R.id.tv_money1);
            enoughAmountView = (TextView)view.findViewById(R.id.tv_money1_enough_del);
            enoughDelView = (TextView)view.findViewById(R.id.tv_enough_del);
            useTimeView = (TextView)view.findViewById(R.id.tv_use_time);
            endTimeView = (TextView)view.findViewById(R.id.tv_end_time);
            amountView = (TextView)view.findViewById(R.id.tv_money1);
            successIcon = (ImageView)view.findViewById(R.id.iv_use_success_01);
            editLayout = (RelativeLayout) view.findViewById(R.id.rela_edit);
            couponLayout = (LinearLayout) view.findViewById(R.id.ll_coupon_have);
        }
    }

    /**
     * Chooses a pixel text size from a dimension resource by string length: 0 to 2 characters use
     * x76, 3 use x54, 4 use x42, 5 use x34, 6 to 8 use x30, and 9 or more use x24. For example,
     * "150" has 3 characters and gets x54. A null text returns early and leaves the view's old
     * size and text.
     */
    public void setAmountText(String text, TextView view) {
        if (text == null) return;
        if (text.length() <= 2) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x76));
        } else if (text.length() == 3) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x54));
        } else if (text.length() == 4) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x42));
        } else if (text.length() == 5) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x34));
        } else if (text.length() > 5 && text.length() < 9) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x30));
        } else if (text.length() >= 9) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x24));
        }
        view.setText(text);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the tapped view, the position captured at bind time and the full coupon list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityItem> list);
    }
}
