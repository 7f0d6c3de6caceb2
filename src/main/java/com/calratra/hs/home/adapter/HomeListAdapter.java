/*
 * Supplies the home screen rows to a RecyclerView laid out by vlayout's VirtualLayoutManager.
 * getItemViewType turns each HomeListEntity's type string into a view type from 1 to 14.
 * createItemViewHolder builds a custom view or a data-bound layout for that type. bindItem then
 * casts the entity's data to whatever that view expects, fills it, sets its height and attaches
 * click handlers that log analytics events and open screens. A countdown is kept as shared state:
 * startCountdown stores the remaining seconds and posts a one-second tick on the adapter's
 * Handler, and each tick rewrites the most recently bound limit-buy title through formatCountdown.
 */
package com.calratra.hs.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.vlayout.BaseViewHolder;
import com.calratra.hs.core_base.vlayout.BaseVirtualLayoutAdapter;
import com.calratra.hs.core_modle.base.home.DividerItem;
import com.calratra.hs.core_modle.base.home.HomeItem;
import com.calratra.hs.core_modle.base.home.HomeListEntity;
import com.calratra.hs.core_modle.eventbus.ChangePageEvent;
import com.calratra.hs.core_modle.receive.brand.BrandListItemEntity;
import com.calratra.hs.core_modle.receive.config.SubjectsEntity;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.home.homeWidget.HomeADView;
import com.calratra.hs.home.homeWidget.ItemSaleSpecialView;
import com.calratra.hs.home.homeWidget.LimitBuyView;
import com.calratra.hs.home.homeWidget.SearchBar;
import com.calratra.hs.home.homeWidget.ShopSaleView;
import com.calratra.hs.limitbuy.activity.LimitTimeBuyActivity;
import com.calratra.hs.pdd.list.PddListActivity;
import com.calratra.hs.superbuy.SuperBuyActivity;
import com.calratra.hs.user.activity.InviteUserActivity;
import com.calratra.hs.user.activity.TaoIntegrateActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorSizeSpan;
import android.databinding.DataBindingUtil;
import unnamed.AnalyticsTracker;
import org.greenrobot.eventbus.EventBus;
import unnamed.GoToBrandListBinding;
import unnamed.HomeItemBinding;
import unnamed.ImageLoader;
import unnamed.LayoutNoMoreBinding;
import unnamed.LoginManager;
import unnamed.Messenger;
import unnamed.ViewLimitBuyTitleBinding;

public class HomeListAdapter extends BaseVirtualLayoutAdapter {
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * adapter, and every countdown tick runs on that thread.
     */
    private Handler handler=new Handler();
    /**
     * Written only by startCountdown and read by formatCountdown. It starts at 0, so a title bound
     * before any countdown shows "00 : 00 : 00".
     */
    private long remainingSeconds=0;
    /**
     * The limit-buy title TextView from the latest type-13 bind, which is the only view the ticks
     * update. It stays null until that bind, and while it is null the ticks skip the update.
     */
    private TextView timerView=null;
    /**
     * The newest scheduled tick, replaced each time startCountdown schedules one. It is exposed
     * with getHandler so that callers can reach it.
     */
    private Runnable timerRunnable=null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Delegates to createItemViewHolder, so RecyclerView creation and the base adapter share
        // one factory.
        return createItemViewHolder(viewGroup,viewType);
    }

    public HomeListAdapter(@NonNull VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }

    // Maps the entity type string to the view type used by createItemViewHolder/bindItem
    @Override
    public int getItemViewType(int position) {
        // The cast assumes every item is a HomeListEntity. The constant-first equals calls let a
        // null type fall through to the base value instead of throwing.
        HomeListEntity entity = (HomeListEntity) getItem(position);
           if("home_ad_type".equals(entity.getType())){
               return 1;
           }
        if("dividerLine".equals(entity.getType())){
            return 9;
        }
        if("home_main_item".equals(entity.getType())){
            return 2;
        }
        if("home_save_money".equals(entity.getType())){
            return 3;
        }
        if("home_thrid_item".equals(entity.getType())){
            return 4;
        }
        if("home_limit_buy".equals(entity.getType())){
            return 5;
        }
        if("home_shop_sale".equals(entity.getType())){
            return 6;
        }
        if("home_sale_special_title".equals(entity.getType())){
            return 7;
        }
        if("home_sale_special_item".equals(entity.getType())){
            return 8;
        }
        if("search_bar".equals(entity.getType())){
            return 10;
        }
        if("home_shop_sale_title".equals(entity.getType())){
            return 11;
        }
        if("go_to_brand_sale".equals(entity.getType())){
            return 12;
        }
        if("limit_buy_title".equals(entity.getType())){
            return 13;
        }
        if ("END_LINE".equals(entity.getType())) {
            return 14;
        }
        // Unmatched strings defer to the base adapter's view type. A value outside 1–14 gets the
        // plain TextView from createItemViewHolder's last branch.
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Types 2, 12, 13 and 14 wrap a data binding that bindItem reads back through getWrapper,
        // so those branches must keep passing the binding rather than its root view.
        BaseViewHolder baseViewHolder = null;
        Context context = parent.getContext();
        if(viewType==1){
            HomeADView adView = new HomeADView(context);
            baseViewHolder = new BaseViewHolder(adView);
        }else if(viewType==2){
            // Inflated with no parent and not attached. The layout params are replaced in bindItem
            // anyway, so the root's own params do not matter.
            HomeItemBinding homeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_home_item, null, false);
            baseViewHolder = new BaseViewHolder(homeItemBinding);
        }else if(viewType==3){
            // Types 3 and 4 create identical ImageViews. They differ only in bindItem, in the
            // height and in which icon URL is preferred.
            ImageView imageView = new ImageView(context);
            baseViewHolder = new BaseViewHolder(imageView);
        }else if (viewType==4){
            ImageView imageView = new ImageView(context);
            baseViewHolder = new BaseViewHolder(imageView);
        }else if (viewType==5){
            LimitBuyView view = new LimitBuyView(context);
            baseViewHolder = new BaseViewHolder(view);
        }else if (viewType==6){
            ShopSaleView view = new ShopSaleView(context);
            baseViewHolder = new BaseViewHolder(view);
        } else if (viewType == 7 || viewType == 11) {
            TextView textView = new TextView(context);
            baseViewHolder = new BaseViewHolder(textView);
        } else if (viewType == 12) {
            GoToBrandListBinding brandListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_go_to_brand_list, null, false);
            baseViewHolder = new BaseViewHolder(brandListBinding);
        }else if (viewType == 8) {
            ItemSaleSpecialView view = new ItemSaleSpecialView(context);
            baseViewHolder = new BaseViewHolder(view);
        } else if (viewType == 9) {
            // An empty View used as a divider; its height and colour come from the DividerItem at
            // bind time.
            View lineView = new View(context);
            baseViewHolder = new BaseViewHolder(lineView);
        } else if (viewType == 10) {
            SearchBar searchBar = new SearchBar(context);
            baseViewHolder = new BaseViewHolder(searchBar);
        }  else if (viewType == 13) {
            ViewLimitBuyTitleBinding titleBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_limit_buy_title, null, false);
            baseViewHolder = new BaseViewHolder(titleBinding);
        }else if (viewType == 14) {
            LayoutNoMoreBinding noMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_no_more, null, false);
            baseViewHolder = new BaseViewHolder(noMoreBinding);
        }else {
            TextView textView = new TextView(parent.getContext());
            baseViewHolder = new BaseViewHolder(textView);
        }
        return baseViewHolder;
    }



    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // The view type is recomputed from the position, so the branch always matches the current
        // data at that position.
        int itemViewType = getItemViewType(position);
        Context context = holder.itemView.getContext();
        // New MATCH_PARENT by WRAP_CONTENT params are built on every bind and applied at the end,
        // so a branch only changes the height. A recycled view therefore never keeps a height from
        // an earlier row.
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
        if(itemViewType==1){
            HomeListEntity entity = (HomeListEntity) getItem(position);
            HomeADView homeADView=  (HomeADView) holder.itemView;
            // A raw List cast, so the entity data for an ad row must be a List.
            homeADView.setData((List) entity.getData());
        }else if(itemViewType==2){
            HomeItemBinding homeItemBinding = (HomeItemBinding) holder.getWrapper();
            HomeListEntity entity = (HomeListEntity) getItem(position);
            homeItemBinding.icon.setImageResource(((HomeItem)entity.getData()).getResource_ids());
            homeItemBinding.title.setText(((HomeItem)entity.getData()).getTitle());
            // The destination is chosen by matching the displayed title against four fixed
            // strings. A title that matches none of them makes the click do nothing, and changing
            // a title in the data changes the route.
            homeItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if("签到有礼".equals(((HomeItem)entity.getData()).getTitle())){
                       AnalyticsTracker.getInstance().onEventFromContext(context,"HomeQDSLBtn");
                       // The sign-in entry opens only for a logged-in user. Otherwise it shows a
                       // toast and jumps to login with an empty Intent.
                       if (LoginManager.getInstance(context).isLoggedIn()) {
                           TaoIntegrateActivity.start(context, true);
                       } else {
                           Messenger.getInstance(context).showToast("请先登录");
                           MainApplication.getActivityJumpManager().jumpToLogin(context, new Intent());
                       }
                   } else if ("邀请有奖".equals(((HomeItem) entity.getData()).getTitle())) {
                        AnalyticsTracker.getInstance().onEventFromContext(context,"HomeYQYJBtn");
                       InviteUserActivity.start(context);
                   } else if ("有好券".equals(((HomeItem) entity.getData()).getTitle())) {
                        AnalyticsTracker.getInstance().onEventFromContext(context,"HomeYHQBtn");
                       // The item ID is turned into a String by appending an empty string before
                       // it is passed on.
                       SuperBuyActivity.start(context, ((HomeItem)entity.getData()).getTitle(), (((HomeItem)entity.getData()).getItemID() + ""));
                   } else if ("拼多多".equals(((HomeItem) entity.getData()).getTitle())) {
                        AnalyticsTracker.getInstance().onEventFromContext(context,"umPdd");
                       PddListActivity.launch(context);
                   }
                }
            });
        }else if(itemViewType==3){
            HomeListEntity entity = (HomeListEntity) getItem(position);
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Type 3 prefers the big icon and falls back to the small one when the big URL is null
            // or empty. For example, big "" and small "a.png" loads "a.png".
            String url = TextUtils.isEmpty((((SubjectsEntity) entity.getData()).getBigIconUrl())) ? (((SubjectsEntity) entity.getData()).getIconUrl()) :((SubjectsEntity) entity.getData()).getBigIconUrl();
            ImageLoader.load(url,imageView,R.drawable.ic_empty_home_sub_1);
            // Type 3 rows are x250 tall, against x218 for type 4.
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.x250);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event depends on the adapter position captured at bind time.
                    // Only positions 6 and 7 log an event, so the events stay correct only while
                    // these rows sit at those positions.
                    if (position == 6) {
                        AnalyticsTracker.getInstance().onEventFromContext(context,"HomeFiveBtnOne");
                    } else if (position == 7) {
                        AnalyticsTracker.getInstance().onEventFromContext(context,"HomeFiveBtnTwo");
                    }
                    ArrayList cats = ((SubjectsEntity) entity.getData()).getCats();
                    // The category screen opens only with a non-empty category list; a null or
                    // empty list shows an error toast instead.
                    if (cats != null && cats.size() > 0) {
                        SuperBuyActivity.startWithCategories(context, ((SubjectsEntity) entity.getData()).getTitle(), (((SubjectsEntity) entity.getData()).getItemID() + ""), cats);
                    }else {
                        Messenger.getInstance(context).showToast("数据错误，请稍后再试");
                    }
                }
            });
        }else if(itemViewType==4){
            HomeListEntity entity = (HomeListEntity) getItem(position);
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.x218);
            // Type 4 reverses type 3's preference: it uses the small icon URL first and the big
            // one only when the small URL is empty.
            String url = TextUtils.isEmpty((((SubjectsEntity) entity.getData()).getIconUrl())) ? (((SubjectsEntity) entity.getData()).getBigIconUrl()) :((SubjectsEntity) entity.getData()).getIconUrl();
            ImageLoader.load(url,imageView,R.drawable.ic_empty_home_sub_2);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions 8, 9 and 10 log the third to fifth events; other positions log
                    // nothing before navigating.
                    if (position == 8) {
                        AnalyticsTracker.getInstance().onEventFromContext(context,"HomeFiveBtnThree");
                    } else if (position == 9) {
                        AnalyticsTracker.getInstance().onEventFromContext(context,"HomeFiveBtnFour");
                    } else if (position == 10) {
                        AnalyticsTracker.getInstance().onEventFromContext(context, "HomeFiveBtnFive");
                    }
                    ArrayList cats = ((SubjectsEntity) entity.getData()).getCats();
                    if (cats != null && cats.size() > 0) {
                        SuperBuyActivity.startWithCategories(context, ((SubjectsEntity) entity.getData()).getTitle(), (((SubjectsEntity) entity.getData()).getItemID() + ""), cats);
                    }else {
                        Messenger.getInstance(context).showToast("数据错误，请稍后再试");
                    }
                }
            });
        }else if(itemViewType==5){
            HomeListEntity entity = (HomeListEntity) getItem(position);
            LimitBuyView view= (LimitBuyView) holder.itemView;
            view.setData((List) entity.getData());
        }else if(itemViewType==6){
            HomeListEntity entity = (HomeListEntity) getItem(position);
            ShopSaleView view= (ShopSaleView) holder.itemView;
            view.setData((BrandListItemEntity) entity.getData());
        } else if (itemViewType == 7 || itemViewType == 11) {
            // getDimension is truncated by the int cast, while the image rows use
            // getDimensionPixelOffset, which also returns whole pixels.
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.x80);
            TextView view = (TextView) holder.itemView;
            view.setGravity(Gravity.CENTER);
            view.setTextColor(context.getResources().getColor(R.color.black_23));
            view.setBackgroundColor(Color.WHITE);
            // The size is given in pixels because getDimension has already converted the dimension
            // resource, so no second scaling is applied.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x38));
            if (itemViewType == 11) {
                view.setText(" — 品牌特卖 — ");
            } else if (itemViewType == 7) {
                view.setText(" — 精选单品 — ");
            }
        }else if (itemViewType == 8) {
            HomeListEntity entity = (HomeListEntity) getItem(position);
            ItemSaleSpecialView view = (ItemSaleSpecialView) holder.itemView;
            view.setData((HomeListItemEntity) entity.getData());
        } else if (itemViewType == 9) {
            View lineView = holder.itemView;
            HomeListEntity entity = (HomeListEntity) getItem(position);
            // The DividerItem height is used directly as a pixel height, and its resId is resolved
            // as a colour resource.
            layoutParams.height = ((DividerItem) entity.getData()).getHeight();
            lineView.setBackgroundColor(context.getResources().getColor(((DividerItem) entity.getData()).getResId()));
        } else if (itemViewType == 10) {
            SearchBar searchBar = (SearchBar) holder.itemView;
            HomeListEntity entity = (HomeListEntity) getItem(position);
            // The entity data here must be an Integer, which becomes the search bar's status-bar
            // padding.
            searchBar.setStatusBarPadding((Integer) entity.getData());
        }  else if (itemViewType == 13) {
            ViewLimitBuyTitleBinding titleBinding = (ViewLimitBuyTitleBinding) holder.getWrapper();
            titleBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LimitTimeBuyActivity.start(context);
                }
            });
            // The field is repointed so that later ticks write into this title. The text is also
            // set now, so a fresh bind shows the current remaining time without waiting up to a
            // second.
            timerView = titleBinding.tvLimitTime;
            titleBinding.tvLimitTime.setText(formatCountdown(context));
        }else if (itemViewType == 12) {
            GoToBrandListBinding brandListBinding = (GoToBrandListBinding) holder.getWrapper();
            brandListBinding.brandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts a ChangePageEvent carrying 1 on EventBus's default bus and leaves the
                    // page change to whatever subscribes to it.
                    EventBus.getDefault().post(new ChangePageEvent(1));
                }
            });
        }else if (itemViewType == 14) {
            // The binding is fetched but not used, so this row only receives the common layout
            // params.
            LayoutNoMoreBinding noMoreBinding = (LayoutNoMoreBinding) holder.getWrapper();
        }
        // Applied last so that the height chosen by the branch above takes effect.
        holder.itemView.setLayoutParams(layoutParams);
    }
    public Handler getHandler(){
        return handler;
    }
    public Runnable getTimerRunnable(){
        return timerRunnable;
    }
    // Stores the remaining seconds and schedules the next one-second tick while time is left
    public void startCountdown(final Context context, long seconds) {
        remainingSeconds = seconds;
        // This is the value the next tick will store. For 3 seconds the ticks store 2, 1 and 0; at
        // 0 this becomes -1 and nothing is posted, so n seconds schedule n ticks and end at zero.
        // A negative or zero start posts nothing. Each call cancels nothing and only overwrites
        // the field.
        final long currentTime = remainingSeconds -1;
        if (currentTime >= 0) {
            timerRunnable=new Runnable() {
                @Override
                public void run() {
                    // The countdown steps first, so formatCountdown reads the decremented value.
                    // Reversing these two lines would display each value one tick late.
                    startCountdown(context, currentTime); // 递归调用
                    if (timerView != null) {
                        timerView.setText(formatCountdown(context)); // 更新TextView
                    }
                }
            };
            // Each tick is posted one second after the previous tick ran, so small delays add up
            // rather than being corrected.
            handler.postDelayed(timerRunnable, 1000);

        }
    }

    public SpannableString formatCountdown(Context context) {
         // Three separate span objects are needed because setting the same object again on a
         // SpannableString moves it instead of adding a second copy.
         ColorSizeSpan colorSizeSpan1 = new ColorSizeSpan(context.getResources().getColor(R.color.black_23),context.getResources().getDimensionPixelOffset(R.dimen.x4));
         ColorSizeSpan colorSizeSpan2 = new ColorSizeSpan(context.getResources().getColor(R.color.black_23),context.getResources().getDimensionPixelOffset(R.dimen.x4));
         ColorSizeSpan colorSizeSpan3 = new ColorSizeSpan(context.getResources().getColor(R.color.black_23),context.getResources().getDimensionPixelOffset(R.dimen.x4));
         long h = 0, m = 0, s = 0;
        // A zero or negative remaining time shows as all zeros.
        if (remainingSeconds > 0) {
            // For example, 3725 seconds gives h=1, m=2 and s=5, shown as "01 : 02 : 05". Hours are
            // not wrapped at 24, so 360000 seconds shows "100" hours.
            h = remainingSeconds / 3600;
            m = (remainingSeconds % 3600) / 60;
            s = remainingSeconds % 60;
        }
        String hStr;
        // Values of 0–9 get a leading "0" so each group is at least two characters.
        if (h > 9) {
           hStr=h + "";
        }else {
           hStr="0"+h ;
        }
        String mStr;
        if (m > 9) {
            mStr=m + "";
        }else {
            mStr="0"+m ;
        }
        String sStr;
        if (s > 9) {
            sStr=s + "";
        }else {
            sStr="0"+s ;
        }
        // The layout is hours, " : ", minutes, " : ", seconds, and the span offsets below depend
        // on each separator being exactly three characters.
        String allStr = hStr + " : " +mStr + " : " + sStr;

        SpannableString spannableString = new SpannableString(allStr);
        // The digit groups get ColorSizeSpans and the colons get ForegroundColorSpans, with
        // offsets taken from the group lengths. In "01 : 02 : 05" the spans cover 0–2, colon 3,
        // 5–7, colon 8 and 10–12. A three-digit hour shifts them all correctly.
        spannableString.setSpan(colorSizeSpan1,0,hStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_23)),hStr.length()+1,hStr.length()+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSizeSpan2,hStr.length()+3,hStr.length()+mStr.length()+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_23)),allStr.length()-sStr.length()-2,allStr.length()-sStr.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSizeSpan3,allStr.length()-sStr.length(),allStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;

    }
}
