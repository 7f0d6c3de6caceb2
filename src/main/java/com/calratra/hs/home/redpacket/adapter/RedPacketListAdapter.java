/*
 * Drives a VirtualLayoutManager-based RecyclerView on a red packet screen. Each HomeListEntity
 * row's type string maps to a numeric view type. createItemViewHolder builds a matching binding or
 * custom view for that type, and bindItem fills it. The header row places its texts by screen
 * width and posts scroll events through EventBus. The share-count row shows share icons according
 * to a count and, for a logged-in user, opens a LinkShareDialog whose callbacks notify the host
 * activity and raise a stored share counter. Sale rows hand their data to
 * ItemRedPacketSaleListView.
 */
package com.calratra.hs.home.redpacket.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_base.vlayout.BaseViewHolder;
import com.calratra.hs.core_base.vlayout.BaseVirtualLayoutAdapter;
import com.calratra.hs.core_modle.base.home.HomeListEntity;
import com.calratra.hs.core_modle.eventbus.RedPacketListScrollEvent;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.home.redpacket.DDGetRedPacketActivity;
import com.calratra.hs.home.redpacket.widget.ItemRedPacketSaleListView;

import java.util.Date;
import java.util.Random;

import android.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.LayoutNoMoreBinding;
import unnamed.LoginManager;
import unnamed.Messenger;
import unnamed.LogUtil;
import unnamed.RedPacketNumListBinding;
import unnamed.RedPacketSaleListBinding;
import unnamed.ScreenUtils;
import unnamed.DateFormatUtils;
import unnamed.LinkShareDialog;
import unnamed.ViewTopGetRedPacketListBinding;

public class RedPacketListAdapter extends BaseVirtualLayoutAdapter {

    /**
     * Used for inflation, resources and preferences, and also cast to host activities; the
     * instanceof checks let any Context work, but host-specific behaviour applies only to
     * BKBaseActivity or DDGetRedPacketActivity.
     */
    private Context                            context;
    /**
     * Holds the dialog from the latest share click; it stays null until a logged-in user taps the
     * share button, so getShareDialog can return null.
     */
    private LinkShareDialog                        shareDialog;

    public RedPacketListAdapter(@NonNull VirtualLayoutManager layoutManager, Context context) {
        super(layoutManager);
        this.context = context;
    }

    public LinkShareDialog getShareDialog() {
        return shareDialog;
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes every item is a HomeListEntity. Mapping: top_title→1, end_line→2,
        // sale_list_title→3, wait_share→4, sale_list→5. Other types fall back to the base class
        // value, which createItemViewHolder turns into an empty TextView unless it equals one of 1
        // to 5.
        HomeListEntity data = (HomeListEntity) getItem(position);
        if ("top_title".equals(data.getType())) {
            return 1;
        } else if ("sale_list_title".equals(data.getType())) {
            return 3;
        } else if ("wait_share".equals(data.getType())) {
            return 4;
        } else if ("sale_list".equals(data.getType())) {
            return 5;
        }else if ("end_line".equals(data.getType())) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes to createItemViewHolder so both creation paths build the same holders.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == 1) {
            // Inflated with no parent and without attaching, so the row has no RecyclerView layout
            // params yet; bindItem sets them at its end.
            ViewTopGetRedPacketListBinding topGetRedPacketListBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.view_top_get_red_packet_list, null,
                            false);

            holder = new BaseViewHolder(topGetRedPacketListBinding);
        } else if (viewType == 4) {
            RedPacketNumListBinding redPacketNumListBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.view_red_packet_num_list, null, false);

            holder = new BaseViewHolder(redPacketNumListBinding);
        } else if (viewType == 3) {
            RedPacketSaleListBinding redPacketSaleListBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.view_red_packet_sale_list, null,
                            false);

            holder = new BaseViewHolder(redPacketSaleListBinding);
        } else if (viewType == 5) {
            // Type 5 is built in code rather than inflated, so bindItem reaches it through
            // holder.itemView instead of getWrapper.
            ItemRedPacketSaleListView view = new ItemRedPacketSaleListView(context);

            holder = new BaseViewHolder(view);
        } else if (viewType == 2) {
            LayoutNoMoreBinding layoutNoMoreBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.layout_no_more, null, false);
            holder = new BaseViewHolder(layoutNoMoreBinding);
        }else {
            // Fallback for unknown types, so the RecyclerView still gets a holder.
            TextView v = new TextView(context);
            holder = new BaseViewHolder(v);
        }
        return holder;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Recomputed from the position, so the switch matches the holder created for this same
        // type.
        int type = getItemViewType(position);
        // Every row gets full width and content height; this is applied after the switch, for all
        // types including the fallback.
        VirtualLayoutManager.LayoutParams data = new VirtualLayoutManager.LayoutParams(
                VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
        switch (type) {
            case 1:
                ViewTopGetRedPacketListBinding topBinding = (ViewTopGetRedPacketListBinding) holder
                        .getWrapper();
                topBinding.tvRedPacketNum.getPaint().setFakeBoldText(true);
                FrameLayout.LayoutParams textLayoutParams = (FrameLayout.LayoutParams) topBinding.tvRedPacketNum
                        .getLayoutParams();
                // The margin scales with screen width. On a 1080px-wide screen, 1080 × 0.708 =
                // 764.64, truncated to 764px.
                textLayoutParams.topMargin = (int) (ScreenUtils.getScreenWidth(context) * 0.708);
                topBinding.tvRedPacketNum.setLayoutParams(textLayoutParams);
                HomeListEntity dateData = (HomeListEntity) getItem(position);
                // Shows the current date in DateFormatUtils.dateFormat, not a value taken from the
                // item.
                topBinding.tvEndTime.setText(
                        DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateFormat));
                // The header item's data must be a CharSequence, or this cast throws.
                topBinding.tvRedPacketNum.setText((CharSequence) dateData.getData());
                FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) topBinding.tvEndTime
                        .getLayoutParams();
                // On a 1080px-wide screen, 1080 × 0.931 = 1005.48, truncated to 1005px, which
                // places the end time below the count.
                linearLayoutParams.topMargin = (int) (ScreenUtils.getScreenWidth(context) * 0.931);
                topBinding.tvEndTime.setLayoutParams(linearLayoutParams);

                // Logs screen width, the x720 dimension and density dpi together, so width-based
                // margins can be compared against the dimension resources.
                LogUtil.info("678", ScreenUtils.getScreenWidth(context) + " " + context.getResources()
                        .getDimension(R.dimen.x720) + " " + context.getResources().getDisplayMetrics().densityDpi);
                // Status bar padding and finishing on click of flBack apply only when the host is
                // a BKBaseActivity.
                if (context instanceof BKBaseActivity) {
                    topBinding.flBack.setPadding(0, ((BKBaseActivity) context).getStatusBarHeight(), 0, 0);
                }

                topBinding.flBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof BKBaseActivity) {
                            ((BKBaseActivity) context).finish();
                        }
                    }
                });

                topBinding.tvEndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subscribers to RedPacketListScrollEvent decide what argument 2 means;
                        // the adapter only posts it.
                        EventBus.getDefault().post(new RedPacketListScrollEvent(2));
                    }
                });
                break;
            case 2:
                // The end-of-list row carries no data, so nothing is bound.
                LayoutNoMoreBinding layoutNoMoreBinding=(LayoutNoMoreBinding)holder
                        .getWrapper();
                break;
            case 3:
                RedPacketSaleListBinding redPacketSaleListBinding = (RedPacketSaleListBinding) holder
                        .getWrapper();
                redPacketSaleListBinding.title.getPaint().setFakeBoldText(true);
                break;
            case 4:
                RedPacketNumListBinding redPacketNumListBinding = (RedPacketNumListBinding) holder
                        .getWrapper();
                redPacketNumListBinding.title.getPaint().setFakeBoldText(true);
                // The wait_share row's data is an Integer share count, and unboxing it throws if
                // it is null. At 0 every icon shows; at 4 the whole row is gone.
                Integer numData = (Integer) ((HomeListEntity) getItem(position)).getData();
                // Thresholds hide one more view per count. At 2, shareIcon1 and shareIcon2 are gone
                // and the others stay visible. Above 3, the whole row is gone.
                redPacketNumListBinding.getRoot()
                        .setVisibility(numData > 3 ? View.GONE : View.VISIBLE);
                redPacketNumListBinding.shareIcon1.setVisibility(numData > 0 ? View.GONE : View.VISIBLE);
                redPacketNumListBinding.shareIcon2.setVisibility(numData > 1 ? View.GONE : View.VISIBLE);
                redPacketNumListBinding.shareIcon3.setVisibility(numData > 2 ? View.GONE : View.VISIBLE);
                redPacketNumListBinding.shareIcon4.setVisibility(numData > 3 ? View.GONE : View.VISIBLE);
                redPacketNumListBinding.shareIconNow.setVisibility(numData > 3 ? View.GONE : View.VISIBLE);
                redPacketNumListBinding.titleLayout.setVisibility(numData > 3 ? View.GONE : View.VISIBLE);
                // The listener is set again on every bind, so a recycled holder does not keep a
                // previous row's listener.
                redPacketNumListBinding.shareIconNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Only a logged-in user gets the dialog; otherwise a toast is shown and
                        // the login screen is opened.
                        if (LoginManager.getInstance(context).isLoggedIn()) {
                            // Each click creates a new dialog and overwrites the field; the
                            // callbacks below read the field, so they act on the newest dialog.
                            shareDialog = new LinkShareDialog(context);

                            final String[] randNums = new String[] {
                                    "10", "20", "30", "50", "100"
                            };
                            LoginManager.getInstance(context).getLoginInfo().getPid();
                            // nextInt(5) gives an index from 0 to 4 into randNums; for example, 3
                            // selects "50", which becomes the money parameter of the link.
                            final int randIndex = new Random().nextInt(5);
                            shareDialog.setShareTitleAndText("天天领红包", "每天最高100元红包免费领");
                            // The link combines the chosen amount, the user's invite code and a
                            // fixed platform ID.
                            shareDialog.setShareLink("",
                                    String.format(
                                            "http://share.redpacket.example/shareLink.html?money=%s&inviteCode=%s&platformID=%s",
                                            randNums[randIndex], LoginManager.getInstance(context)
                                                    .getLoginInfo().getInviteCode(), "91BUY"));
                            // All four callbacks mark a share return as pending when the host is
                            // DDGetRedPacketActivity; completion, error and cancel also dismiss
                            // the dialog if it is still showing.
                            shareDialog.setOnShareListener(new LinkShareDialog.OnShareListener() {
                                @Override
                                public void onShareStart() {
                                    if(context instanceof DDGetRedPacketActivity){
                                        ((DDGetRedPacketActivity) context).setShareReturnPending(true);
                                    }
                                }

                                @Override
                                public void onShareComplete() {
                                    if (shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    if(context instanceof DDGetRedPacketActivity){
                                        ((DDGetRedPacketActivity) context).setShareReturnPending(true);
                                    }
                                    // Completion raises "shareNum" in the private "config"
                                    // preferences by one, for example from 2 to 3. commit writes
                                    // synchronously, so the count is stored before the event below
                                    // is posted.
                                    SharedPreferences sharedPreferences = context
                                            .getSharedPreferences("config", Context.MODE_PRIVATE);
                                    int num = sharedPreferences.getInt("shareNum", 0);
                                    sharedPreferences.edit().putInt("shareNum", num + 1).commit();
                                    // Posted after the counter is saved, so a subscriber that
                                    // reads shareNum sees the new value.
                                    EventBus.getDefault().post(new RedPacketListScrollEvent(-1));
                                }

                                @Override
                                public void onShareError() {
                                    if (context instanceof DDGetRedPacketActivity) {
                                        ((DDGetRedPacketActivity) context).setShareReturnPending(true);
                                    }
                                    if (shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onShareCancel() {
                                    if (context instanceof DDGetRedPacketActivity) {
                                        ((DDGetRedPacketActivity) context).setShareReturnPending(true);
                                    }
                                    if (shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                }
                            });
                            shareDialog.show();
                        } else {
                            Messenger.getInstance(context).showToast("请先登录");
                            // The login screen is opened with an empty Intent, so no return target
                            // is passed.
                            MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
                        }
                    }
                });

                break;
            case 5:
                // For type 5, the item view itself is the ItemRedPacketSaleListView built in
                // createItemViewHolder, and the item data must be a HomeListItemEntity.
                ItemRedPacketSaleListView childAt = (ItemRedPacketSaleListView) holder.itemView;
                childAt.setData((HomeListItemEntity) ((HomeListEntity) getItem(position)).getData());
                break;
        }
        holder.itemView.setLayoutParams(data);
    }
}
