/*
 * Shows a shop's detail screen: name, logo, audit status, how long it has been open, four
 * promotion statistics and a list of its coupons. onCreate binds the views and then asks
 * LocationHelper for a position; a usable fix posts a message to handler4, which calls loadDetail
 * with the stored itemId, latitude and longitude. A successful reply refills the shared coupons
 * list, notifies the adapter and passes the data to bindDetail, which fills the header and calls
 * bindOpenTime and bindStats. The open-time fields years, months and days are shared state between
 * bindOpenTime and formatOpenTime, so formatOpenTime must run after bindOpenTime has set them.
 */
package com.calratra.hs.shop91.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.zennotia.support.view.ObservableScrollView;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityItem;
import com.calratra.hs.core_modle.receive.shop91Detail.Shop91DetailResult;
import com.calratra.hs.core_modle.receive.shop91Detail.Shop91DetailResultEntity;
import com.calratra.hs.shop91.adapter.AddedDetailAdapter;
import com.calratra.hs.user.feedback.FeedBackActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.LocationHelper;
import unnamed.ResponseObservable;
import unnamed.ResultSubscriber;

public class AddedDetailActivity extends BKBaseActivity implements View.OnClickListener, ObservableScrollView.OnScrollChangedListener {

    /**
     * Launches this screen with the item id under the "itemId" extra, the same key initViews reads
     * back; the target class comes from ActivityRouter.resolveAlias rather than being used
     * directly.
     */
    public static void start(Context context, String itemId) {
        Intent intent = new Intent();
        intent.putExtra("itemId", itemId);
        intent.setClass(context, ActivityRouter.resolveAlias(AddedDetailActivity.class));
        context.startActivity(intent);
    }

    /**
     * Starts as the launch extra but is overwritten by bindDetail with the id from the server
     * reply, and that latest value is what onClick and onActivityResult pass on.
     */
    private String itemId;

    private RelativeLayout scrollRootLayout;//滚动根布局
    private RelativeLayout backLayout;//返回
    private TextView titleView;//标题
    private TextView feedbackView;//问题反馈
    private ImageView headerImage;//大logo
    private TextView nameView;//店铺名
    private TextView toDetailView;//点击去看推广...
    private TextView checkStateView;//店铺审核状态
    private TextView openTimeView;//开业时间
    private TextView recomManNumView;//推广人数
    private TextView releasedCouponNumView;//发布优惠券数
    private TextView reachPayNumView;//到店支付量
    private TextView releasedTotalMoneyView;//优惠券总金额
    private TextView money1View;//优惠券面额1
    private TextView money1EnoughDelView;//满多少减优惠券门槛
    private TextView releaseView;//发布优惠券
    private TextView releaseTitleView;//优惠券标题
    private ImageView closeButton;

    private RelativeLayout topbarLayout;//顶部条
    private RelativeLayout topbarUseLayout;
    private ImageView useSuccessImage;//使用成功图标
    private LinearLayout couponHaveLayout;//优惠券区域
    private LinearLayout couponTitleLayout;//优惠券明细标题
    private LinearLayout toMyShopLayout;//点击去看我的宝库
    private RecyclerView recyclerView;//优惠券明细列表
    private AddedDetailAdapter adapter;//优惠券明细列表适配器
    private RelativeLayout scrollContentLayout;//滚动内容根布局
    private ObservableScrollView scrollView;//可以设置滚动监听的布局
    /**
     * Set by bindOpenTime (days, years reset to 0) and formatOpenTime (months, years), then read
     * by formatOpenTime to pick a display pattern.
     */
    private int years, months, days;//开业时间 年，月，日
    /**
     * Both coordinates stay 0 until a location callback arrives, and 0 is treated as "no fix" by
     * requestLocation's check.
     */
    private double latitude;//纬度
    private double longitude;//经度
    /**
     * The single list instance handed to AddedDetailAdapter; loadDetail clears and refills it in
     * place before calling notifyDataSetChanged.
     */
    private List<RCreateCouponEntityItem> coupons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_detail);
        // initViews must run first, because it reads itemId and creates the adapter that the
        // location-triggered load later updates.
        initViews();
        requestLocation();//开始获取经纬度
    }

    private void requestLocation() {
        // Loading waits for the location callback, so no detail request is sent without
        // coordinates.
        LocationHelper.requestLocation(this, new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();

                // Loads only when the item id is non-empty and neither coordinate is exactly 0;
                // each callback that passes this check posts another load.
                if (itemId != null && !TextUtils.isEmpty(itemId) && latitude != 0 && longitude != 0) {
                    // Posting message 1 runs loadDetail through handler4 instead of directly from
                    // the location callback.
                    handler4.sendEmptyMessage(1);
                }
            }
        });
    }

    private void initViews() {
        // Read under the same "itemId" key that start() writes.
        itemId = getStringExtra("itemId");
        scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        topbarLayout = (RelativeLayout) findViewById(R.id.rl_topbar);
        topbarUseLayout = (RelativeLayout) findViewById(R.id.rl_topbar_use);
        headerImage = (ImageView) findViewById(R.id.iv_header);
        nameView = (TextView) findViewById(R.id.tv_name2);
        couponTitleLayout = (LinearLayout) findViewById(R.id.tv_coupon_tilt);
        feedbackView = (TextView) findViewById(R.id.tv_feedback);
        toDetailView = (TextView) findViewById(R.id.tv_to_detail);
        checkStateView = (TextView) findViewById(R.id.tv_check_state);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        openTimeView = (TextView) findViewById(R.id.tv_open_time);
        recomManNumView = (TextView) findViewById(R.id.tv_recom_man_num);
        releasedCouponNumView = (TextView) findViewById(R.id.tv_released_coupon_num);
        reachPayNumView = (TextView) findViewById(R.id.tv_reach_pay_num);
        releasedTotalMoneyView = (TextView) findViewById(R.id.tv_released_total_money);
        money1View = (TextView) findViewById(R.id.tv_money1);
        money1EnoughDelView = (TextView) findViewById(R.id.tv_money1_enough_del);
        useSuccessImage = (ImageView) findViewById(R.id.iv_use_success_01);
        couponHaveLayout = (LinearLayout) findViewById(R.id.ll_coupon_have);
        backLayout = (RelativeLayout) findViewById(R.id.fl_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        releaseView = (TextView) findViewById(R.id.tv_release);
        releaseTitleView = (TextView) findViewById(R.id.tv_release_title);
        toMyShopLayout = (LinearLayout) findViewById(R.id.ll_to_myshop);
        scrollRootLayout = (RelativeLayout) findViewById(R.id.rela_scroll);
        scrollContentLayout = (RelativeLayout) findViewById(R.id.rela_scroll);
        closeButton = (ImageView) findViewById(R.id.iv_close);

        //内容布局顶部留出状态栏的高度
        scrollContentLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        //设置优惠券列表
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Lets the pool keep up to 20 scrapped views of view type 0 for reuse.
        recycledViewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(recycledViewPool);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new AddedDetailAdapter(this, coupons);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //设置监听事件
        feedbackView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        releaseView.setOnClickListener(this);
        toMyShopLayout.setOnClickListener(this);
        scrollView.setOnScrollListener(this);//透明渐变用
        // The edit button of a row opens EditCouponActivity for the coupon at that row's position
        // in the list the adapter reports.
        adapter.setOnItemClick(new AddedDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int layoutPosition, List<RCreateCouponEntityItem> list) {
                switch (v.getId()) {
                    case R.id.rela_edit://编辑按钮
                        EditCouponActivity.start(AddedDetailActivity.this, itemId, list.get(layoutPosition));
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a still-queued load message so loadDetail does not run after the screen is
        // destroyed.
        handler4.removeMessages(1);
    }

    /**
     * Created with no explicit Looper, so it is bound to the thread that builds the activity;
     * every message, whatever its what value, triggers loadDetail with the current field values.
     */
    private Handler handler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadDetail(itemId, latitude, longitude);
        }
    };

    /**
     * Requests the shop detail and handles the reply on ResponseObservable.UI_THREAD_EXECUTOR, so
     * the view updates in onSuccess run on the UI thread. Replies where isSucceed() is false
     * change nothing on screen.
     */
    private void loadDetail(final String itemId, double latitude, double longitude) {
        ApiClient.getInstance(this)
                .fetchShop91Detail(itemId, latitude, longitude)
                .subscribe(new ResultSubscriber<Shop91DetailResult, Object>() {
                    @Override
                    public Object onSuccess(Shop91DetailResult response) {
                        if (response.isSucceed()) {
                            // The list is emptied before refilling, so repeated loads replace the
                            // rows instead of appending duplicates.
                            coupons.clear();
                            Shop91DetailResultEntity data = response.getData();
                            List<RCreateCouponEntityItem> coupons2 = data.getCoupons();
                            // The release title is hidden when the reply has no coupons and shown
                            // otherwise.
                            if (coupons2.size() == 0) {
                                releaseTitleView.setVisibility(View.GONE);
                            } else {
                                releaseTitleView.setVisibility(View.VISIBLE);
                            }
                            coupons.addAll(coupons2);
                            adapter.notifyDataSetChanged();
                            // Binding the header runs after the list refresh, and it also replaces
                            // itemId with the server's value.
                            bindDetail(data);
                        }
                        return null;
                    }
                }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    private void bindDetail(Shop91DetailResultEntity data) {
        itemId = data.getItemID();
        String logo = data.getLogo();
        String name = data.getName();
        String auditStatus = data.getAuditStatus();
        int openHour = data.getOpenHour();//开业多久了
        int voucherTotal = data.getVoucherTotal();//发布优惠券个数
        int voucherOrderNum = data.getVoucherOrderNum();//消费券的到店支付量
        int voucherTotalAmount = data.getVoucherTotalAmount();//消费券的总金额
        List<RCreateCouponEntityItem> list = data.getCoupons();//优惠券明细列表
        int readCount = data.getReadCount();//推广人数
        titleView.setText(name);
        ImageLoader.load(logo, headerImage);
        nameView.setText(name);
        checkStateView.setText(auditStatus);
        // openHour above 24 is turned into whole days by integer division, e.g. 50 hours gives 2
        // days; 24 hours or less shows "---".
        if (openHour > 24) {
            bindOpenTime(openHour / 24, openHour);
        } else {
            openTimeView.setText("---");
        }
        bindStats(voucherTotal, voucherOrderNum, voucherTotalAmount, list, readCount);
    }

    /**
     * Each statistic shows "---" when zero, otherwise the number followed by a one-character unit,
     * with only that unit character resized to R.dimen.x30 through an AbsoluteSizeSpan.
     */
    private void bindStats(int voucherTotal, int voucherOrderNum, int voucherTotalAmount, List<RCreateCouponEntityItem> list, int readCount) {
        //推广人数
        if (readCount == 0) {
            recomManNumView.setText("---");
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(readCount + "人");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            // The span covers just the last character, the unit: for readCount 12 the text "12人"
            // has length 3 and the span runs from index 2 to 3.
            spannableStringBuilder.setSpan(absoluteSizeSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            recomManNumView.setText(spannableStringBuilder);
        }
        //发布优惠券个数
        if (voucherTotal == 0) {
            releasedCouponNumView.setText("---");
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(voucherTotal + "张");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            spannableStringBuilder.setSpan(absoluteSizeSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            releasedCouponNumView.setText(spannableStringBuilder);
        }
        //消费券的到店支付量
        if (voucherOrderNum == 0) {
            reachPayNumView.setText("---");
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(voucherOrderNum + "单");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            spannableStringBuilder.setSpan(absoluteSizeSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            reachPayNumView.setText(spannableStringBuilder);
        }
        //消费券的总金额
        if (voucherTotalAmount == 0 ) {
            releasedTotalMoneyView.setText("---");
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(voucherTotalAmount + "元");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            spannableStringBuilder.setSpan(absoluteSizeSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            releasedTotalMoneyView.setText(spannableStringBuilder);
        }
        // The coupon detail title is hidden when the reply's coupon list is empty.
        if (list.size() == 0) {
            couponTitleLayout.setVisibility(View.GONE);
        } else {
            couponTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back://返回
                finish();
                break;
            case R.id.tv_feedback://问题反馈
                FeedBackActivity.start(this);
                break;
            case R.id.tv_release://添加优惠券
                // Passes the current itemId, which after a load is the id returned by the server.
                ReleaseCouponActivity.start(this, itemId);
                break;
            case R.id.ll_to_myshop://点击去看我的宝库
                Shop91DetailsActivity.start(this, itemId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 reloads the detail, reusing the stored id and coordinates; the
        // result code is not checked.
        if (requestCode == 100) {//重新加载详情
            loadDetail(itemId, latitude, longitude);
        }
    }

    /**
     * Keeps only the alpha of the given colour, scales it by ratio and returns white with that
     * alpha; the RGB of the input is discarded. The compound assignment truncates to int, e.g.
     * alpha 255 with ratio 0.5 gives 127.
     */
    public int blendColor(int color, float ratio) {
        int alpha = Color.alpha(color);
        alpha *= ratio;
        return Color.argb(alpha, 0xFF, 0xFF, 0xFF);
    }

    @Override
    public void onScrollChanged(int scrollY) {
        float alpha = 1f;//超过滑动距离后背景完全不透明
        // The ratio is the scroll distance over the R.dimen.x100 offset; if that dimension were
        // 200 px, scrolling 10 px gives 0.05 and 100 px gives 0.5.
        float alphaRatio = Math.abs(scrollY) / (getResources().getDimensionPixelOffset(R.dimen.x100) * 1f);
        // Past a ratio of 1 the colours and icon are left as last set and alpha stays at 1, so the
        // background is fully opaque white.
        if (!(alphaRatio > 1)) {
            // 0.1 is the switch point: below it the text is white with one close icon, from 0.1 up
            // it is dark with the other.
            if (alphaRatio < 0.1) {//背景接近透明，用白色文字
                titleView.setTextColor(getResources().getColor(R.color.white));
                feedbackView.setTextColor(getResources().getColor(R.color.white));
                closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_added));
            } else if (alphaRatio >= 0.1) {//背景渐显，用深色文字
                titleView.setTextColor(getResources().getColor(R.color.black_23));
                feedbackView.setTextColor(getResources().getColor(R.color.black_23));
                closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_shop_detail_close2));
            }
            alpha = alphaRatio;
        }
        // The background is repainted on every scroll change, including when the ratio exceeds 1.
        scrollRootLayout.setBackgroundColor(blendColor(getResources().getColor(R.color.white_ff), alpha));
    }

    /**
     * 将开店时间转为  时，年，月，日显示
     *
     * @param day  有多少个天
     * @param hour 有多少个小时
     */
    public void bindOpenTime(int day, int hour) {
        // Days are taken modulo 30 and years reset before formatOpenTime reads them; the local
        // months below shadows the field. Example: 41 days gives days 11 and months 1.
        days = day % 30;
        years = 0;
        // A day count below 30 has no whole month, so it is formatted with zero months.
        if (day >= 30) {
            int months = day / 30;//转为几个月
            // Below 12 months the months value is formatted as well; the open-time text is only
            // set through formatOpenTime.
            if (months >= 12) {//有多少年
                formatOpenTime(months, hour);
            } else {
                formatOpenTime(months, hour);
            }
        } else {
            formatOpenTime(0, hour);
        }
    }

    /**
     * 将开店时间转为  时，年，月，日显示
     *
     * @param months 有多少个月
     */
    public void formatOpenTime(int months, int hour) {
        // The field keeps months modulo 12 while the years value comes from the parameter.
        // Example: 375 days gives days 15 and months 12, so this.months is 0, years is 1, and the
        // text is "1年15天".
        this.months = months % 12;//多少个月
        // Below 12 months years keeps whatever it held before, which is 0 when called from
        // bindOpenTime.
        if (months >= 12) {
            years = months / 12;//有多少年
        }
        // Hours appear only when years, months and days are all zero, which bindDetail's path
        // cannot reach because it calls here only for more than 24 hours.
        if (years == 0 && this.months == 0 && days == 0) {//全是0 显示多少时
            SpannableStringBuilder span = new SpannableStringBuilder(hour + "时");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            span.setSpan(absoluteSizeSpan, span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            openTimeView.setText(span);
        } else if (years == 0 && this.months == 0 && days != 0) {//只有天数
            SpannableStringBuilder span = new SpannableStringBuilder(days + "天");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            span.setSpan(absoluteSizeSpan, span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            openTimeView.setText(span);
        } else if (years == 0 && this.months != 0 && days != 0) {//只有月和日显示  多少个月零几天
            SpannableStringBuilder span = new SpannableStringBuilder(this.months + "月");
            SpannableStringBuilder sp2 = new SpannableStringBuilder(days + "天");
            AbsoluteSizeSpan s1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            AbsoluteSizeSpan s2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            span.setSpan(s1, span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp2.setSpan(s2, sp2.length() - 1, sp2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            openTimeView.setText(span.append(sp2));
        } else if (years != 0 && this.months != 0 && days != 0) {//三个都有显示  多少年零几个月零几天
            SpannableStringBuilder span = new SpannableStringBuilder(years + "年");
            SpannableStringBuilder span2 = new SpannableStringBuilder(this.months + "月");
            SpannableStringBuilder span3 = new SpannableStringBuilder(days + "天");
            AbsoluteSizeSpan s1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            AbsoluteSizeSpan s2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            AbsoluteSizeSpan s3 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            span.setSpan(s1, span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span2.setSpan(s2, span2.length() - 1, span2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span3.setSpan(s3, span3.length() - 1, span3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            openTimeView.setText(span.append(span2).append(span3));
        } else if (years == 0 && this.months != 0 && days == 0) {//只有月
            SpannableStringBuilder span = new SpannableStringBuilder(this.months + "月");
            AbsoluteSizeSpan s1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            span.setSpan(s1, span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            openTimeView.setText(span);
        } else if (years != 0 && this.months == 0 && days == 0) {//只有年 多少年
            SpannableStringBuilder span = new SpannableStringBuilder(years + "年");
            AbsoluteSizeSpan s1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            span.setSpan(s1, span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            openTimeView.setText(span);
        }
        // Handled outside the else-if chain because no branch above matches years and months both
        // non-zero with days zero; 390 days gives "1年1月".
        if (years != 0 && this.months != 0 && days == 0) {//多少年零几个月
            SpannableStringBuilder span = new SpannableStringBuilder(years + "年");
            SpannableStringBuilder sp2 = new SpannableStringBuilder(this.months + "月");
            AbsoluteSizeSpan s1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            AbsoluteSizeSpan s2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            span.setSpan(s1, span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp2.setSpan(s2, sp2.length() - 1, sp2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            openTimeView.setText(span.append(sp2));
        }
        // Also outside the chain; it sets the text for years with days but no months.
        if (years != 0 && this.months == 0 && days != 0) {//多少年零几天
            SpannableStringBuilder span = new SpannableStringBuilder(years + "年");
            SpannableStringBuilder sp2 = new SpannableStringBuilder(days + "天");
            AbsoluteSizeSpan s1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            AbsoluteSizeSpan s2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x30));
            span.setSpan(s1, span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp2.setSpan(s2, sp2.length() - 1, sp2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            openTimeView.setText(span.append(sp2));
        } else if (hour <= 0) {//时长无效
            openTimeView.setText("---");
        }
    }
}
