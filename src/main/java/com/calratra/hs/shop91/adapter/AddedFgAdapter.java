/*
 * Binds shop entries into RecyclerView rows inflated from item_added_shop91. Each row shows the
 * name, logo, type, distance, average spend, star rating with score, discount summary and status
 * icons. The list starts null and is supplied through setItems, which also refreshes the view, so
 * setItems has to run before the RecyclerView asks for a count. bindItem casts each entry to
 * RAddedMyShopEntityItem, fills the row and resizes the rating bar through adjustRatingHeight. Row
 * taps go to the listener with the position, the holder, the tapped view and the list as it was at
 * bind time.
 */
package com.calratra.hs.shop91.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.shop91.RAddedMyShopEntityItem;

import java.util.List;

import unnamed.ErrorLogger;
import unnamed.ImageLoader;

public class AddedFgAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Declared loosely, but bindItem and the click callback cast its elements to
     * RAddedMyShopEntityItem, so every element has to be of that type.
     */
    private List<?> items;
    private LayoutInflater inflater;
    /**
     * Read when a row is tapped rather than at bind time, so it can be set or replaced after rows
     * are bound.
     */
    private OnItemClickListener listener;

    public AddedFgAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // 设置列表数据
    public void setItems(List<?> items) {
        this.items = items;
        // Redraws every row, because no narrower change is reported.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }


    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_added_shop91, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // 点击回调使用绑定时的列表
        final List<?> list = items;
        // Throws ClassCastException if the entry at this position is any other type.
        RAddedMyShopEntityItem item = (RAddedMyShopEntityItem) items.get(position);
        String recommendContent = item.getDiscountDesc();

        // Runs on every bind, so the star drawable is decoded again for each row shown.
        adjustRatingHeight(holder.ratingBar);
        // Both values set here are provisional: the score check further down overwrites the rating
        // and the score text in every case.
        holder.ratingBar.setRating(item.getAvgScore());          // 设置星级
        holder.scoreView.setText(item.getAvgScore() + "");       // 分数
        holder.nameView.setText(item.getName());                 // 名称
        // When the spend is non-zero, the block below sets the same text again. When it is 0, the
        // view is hidden but keeps this text.
        holder.consumptionView.setText("人均消费"+ item.getChargeMoney() + "元");  // 平均消费
        holder.distanceView.setText("距离"+ item.getDistance() + "米");   // 距离
        ImageLoader.load(item.getLogo(), holder.shopPicView);      // 图片

        // 91标签
        if (!(item.isJoin())) {
            // Shops that have not joined lose both the flag and the discount icon, and the two
            // always appear together otherwise.
            holder.flagView.setVisibility(View.GONE);
            holder.discountIcon.setVisibility(View.GONE);
        } else {
            holder.flagView.setVisibility(View.VISIBLE);
            holder.discountIcon.setVisibility(View.VISIBLE);
        }

        // 平均消费是否隐藏
        if (item.getChargeMoney() == 0) {
            // INVISIBLE, not GONE, keeps the view's space, so neighbouring views stay in place
            // when the average spend is 0.
            holder.consumptionView.setVisibility(View.INVISIBLE);
        } else {
            holder.consumptionView.setVisibility(View.VISIBLE);
            holder.consumptionView.setText("人均消费"+ item.getChargeMoney() + "元");
        }

        // 商家类型
        holder.typeView.setText(item.getType());

        // 判断分数
        if (item.getAvgScore() == 0.0f) {
            // A score of exactly 0.0 is shown as "5.0分" with five stars. Any other value is shown
            // as is, so 4.5 gives "4.5分" and 4.5 stars.
            holder.scoreView.setText("5.0分");
            holder.ratingBar.setRating(5.0f);
        } else {
            holder.scoreView.setText(item.getAvgScore() + "分");
            holder.ratingBar.setRating(item.getAvgScore());
        }
        // 判断是否审核中
        if (item.getAuditStatus().equals("审核中")) {
            // getAuditStatus must not return null, since equals is called on it. Only the exact
            // text "审核中" (under review) shows the icon.
            holder.checkingIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkingIcon.setVisibility(View.GONE);
        }


        holder.discountDescView.setText(recommendContent);                               // 优惠摘要


        if (recommendContent == null || TextUtils.isEmpty(recommendContent)) {
            // When the summary is null or empty, the whole discount area is hidden, not just the
            // text, although the text was set above in either case.
            holder.discountAllLayout.setVisibility(View.GONE);
        } else {
            holder.discountAllLayout.setVisibility(View.VISIBLE);
        }

        // 点击整个条目
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Hands over the list captured at bind time, cast without a check to the shop
                    // item type.
                    listener.onItemClick(position, holder, v, (List<RAddedMyShopEntityItem>) list);
                }
            }
        };

        holder.itemLayout.setOnClickListener(onClickListener);
    }

    /**
     * 修改RatingBar高度，保持等比样式
     */
    public void adjustRatingHeight(RatingBar ratingBar) {
        // Sets the rating bar's height to the star bitmap's pixel height so the stars keep their
        // proportions. The cast below needs the bar's parent to be a LinearLayout. decodeResource
        // returns null when the drawable cannot be decoded. Any exception from these steps is
        // logged, and the height stays as it was.
        try {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shop_91_all_star);
            int height = bm.getHeight();
            // A zero height would collapse the bar, so the layout params are left untouched in
            // that case.
            if (height != 0) {
                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams)ratingBar.getLayoutParams();
                lParams.height = height;
                ratingBar.setLayoutParams(lParams);
            }
        } catch (Exception e){
            ErrorLogger.log(e);
        }
    }


    @Override
    public int getItemCount() {return items.size();}

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;      // 全部item
        private TextView nameView;            // 名字
        private RatingBar ratingBar;          // 推荐星级
        private TextView scoreView;           // 分数
        private TextView typeView;            // 类型
        private TextView distanceView;        // 距离
        private TextView consumptionView;     // 人均消费
        private TextView discountDescView;    // 优惠摘要
        private ImageView shopPicView;        // 商家图片
        private ImageView discountIcon;       // 是否优惠
        private TextView evaluate1View;       // 评价第一个
        private ImageView cashCardIcon;       // 可抵现标签
        private ImageView flagView;           // 91的标签
        private ImageView checkingIcon;        // 审核中标签
        private TextView evaluate2View;       // 评价第二个
        private LinearLayout discountLayout;  // 优惠信息
        private LinearLayout evaluateLayout;  // 评价标签
        private LinearLayout discountAllLayout;  // 整个优惠区域

        public ViewHolder(View itemView) {
            super(itemView);
            shopPicView = (ImageView) itemView.findViewById(R.id.iv_shop_pic);
            nameView = (TextView) itemView.findViewById(R.id.tv_shop_name);
            flagView = (ImageView) itemView.findViewById(R.id.iv_shop_flag);
            discountIcon = (ImageView) itemView.findViewById(R.id.iv_shop_isDiscount);
            typeView = (TextView) itemView.findViewById(R.id.tv_shop_type);
            distanceView = (TextView) itemView.findViewById(R.id.tv_shop_distance);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingone);
            scoreView = (TextView) itemView.findViewById(R.id.tv_math);
            consumptionView = (TextView) itemView.findViewById(R.id.tv_average_consumption);
            cashCardIcon = (ImageView) itemView.findViewById(R.id.iv_shop_arrive_cash_card);
            discountDescView = (TextView) itemView.findViewById(R.id.tv_enough_del);
            discountLayout = (LinearLayout) itemView.findViewById(R.id.ll_enough_del);
            evaluate1View = (TextView) itemView.findViewById(R.id.tv_evaluate01);
            evaluate2View = (TextView) itemView.findViewById(R.id.tv_evaluate02);
            evaluateLayout = (LinearLayout) itemView.findViewById(R.id.ll_evaluate);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_shop_all_item);
            checkingIcon = (ImageView)itemView.findViewById(R.id.iv_check_ing);
            discountAllLayout = (LinearLayout) itemView.findViewById(R.id.ll_enough_del_all);
        }
    }






    public void setOnItemClickListener(OnItemClickListener listener) {this.listener = listener;}
    public interface OnItemClickListener {
        /**
         * Receives the bound position, the row's holder, the tapped view and the list captured
         * when the row was bound.
         */
        void onItemClick(int position, ViewHolder holder, View view, List<RAddedMyShopEntityItem> items);
    }
}
