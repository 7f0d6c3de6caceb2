/*
 * Shows a menu of seven guide topics and opens a detail screen for the one tapped. onCreate binds
 * the layout and registers this activity as the click listener on every topic row. onClick finds
 * the tapped row by comparing it with the bound views, builds a UserGuideEntity holding a title, a
 * body and an empty third field, and passes it to UserGuideDetailActivity.launchWithEntity. Most
 * titles and bodies are assembled at click time from the app name returned by
 * ScreenUtils.getAppName and from string resources.
 */
package com.calratra.hs.userguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.base.user.UserGuideEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;
import unnamed.ScreenUtils;
import unnamed.UserGuideBinding;

/**
 * 新手上路
 */

public class UserGuideActivity extends BKBaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate. onClick relies on it being set, which holds because listeners are only
     * registered after the assignment.
     */
    private UserGuideBinding binding;

    /**
     * Starts this screen with no extras. The target class goes through ActivityRouter.resolveAlias
     * instead of being used directly.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRouter.resolveAlias(UserGuideActivity.class));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView both inflates the layout and returns the binding. The binding's row
        // fields are what onClick compares against.
        binding = DataBindingUtil.setContentView(UserGuideActivity.this, R.layout.activity_user_guide);
        binding.llWhatIs91.setOnClickListener(this);
        binding.llWhatIsCoupon.setOnClickListener(this);
        binding.llHowGetCoupon.setOnClickListener(this);
        binding.ll91Advance.setOnClickListener(this);
        binding.llGetCash.setOnClickListener(this);
        binding.llUserLevel.setOnClickListener(this);
        binding.llRedPacketRule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        UserGuideEntity temp;
        List<UserGuideEntity> guide = new ArrayList<>();
        // Matching is by object identity against the bound rows. A click from any view not listed
        // in this chain builds nothing and launches nothing.
        if (v == binding.llWhatIs91) {
            // Text is rebuilt on each click, so it always uses the current app name and resource
            // strings. The app name is inserted several times into both the title and the body.
            temp = new UserGuideEntity(ScreenUtils.getAppName(this) + "是什么？", ScreenUtils.getAppName(this) + "是" + getResources().getString(R.string.user_guide_first) + "旗下的一款优惠购物手机软件。" + ScreenUtils.getAppName(this) + "APP依托淘宝平台，为消费者提供男装、女装、彩妆互粉、母婴用品、数码家电等过百类目和实惠正品货源，帮助消费者买到更具性价比的网购商品，为消费者带来更好的消费服务体验。" + getResources().getString(R.string.user_guide_first), "");
            UserGuideDetailActivity.launchWithEntity(this, temp);
        } else if (v == binding.llWhatIsCoupon) {
            temp = new UserGuideEntity("什么是淘宝/天猫超值优惠券？", "超值优惠券就是商家设置用来推广商品的优惠券，普通商家看不到，需要一定技巧或渠道才可以领到，有了券就能都减免一定金额。", "");
            UserGuideDetailActivity.launchWithEntity(this, temp);
        } else if (v == binding.llHowGetCoupon) {
            temp = new UserGuideEntity("怎么通过" + ScreenUtils.getAppName(this) + "查找/领取优惠券？", "①在淘宝天猫上拷贝心仪商品标题；\n②打开" + ScreenUtils.getAppName(this) + "APP，在首页搜索栏粘贴宝贝标题，即可搜索优惠券。\n③进入商品链接，点击领券购买（系统自动跳转到淘宝天猫优惠券领取页面）\n④点击领取优惠券，进入宝贝购买页面，点击立即购买即可使用优惠券。\n注：若直接在" + ScreenUtils.getAppName(this) + "APP上找到心仪商品，①②两个步骤可省。", "");
            UserGuideDetailActivity.launchWithEntity(this, temp);
        } else if (v == binding.ll91Advance) {
            // The body interleaves literal lines separated by \n with the app name and the
            // R.string.user_advance resource, so line breaks come out in the detail view.
            temp = new UserGuideEntity(ScreenUtils.getAppName(this) + "的优势是什么？", ScreenUtils.getAppName(this) + "可以自主搜索优惠券。用户粘度高，不需要维护，只要通过你的邀请码下载了APP便一直是你的用户。\n" + ScreenUtils.getAppName(this) + "不需要囤货、卖货、发货、售后。\n." + ScreenUtils.getAppName(this) + "“优惠消费+返利”双惠模式。" + getResources().getString(R.string.user_advance) + "\n" + ScreenUtils.getAppName(this) + "优惠券覆盖淘宝90%以上产品，数量大，满足多种需求。\n收益明细直观清晰，提现快速到账。", "");
            UserGuideDetailActivity.launchWithEntity(this, temp);
        } else if (v == binding.llGetCash) {
            // The whole body comes from a string resource; only the title is literal.
            temp = new UserGuideEntity("现金红包是什么？", getResources().getString(R.string.what_is_red_packet), "");
            UserGuideDetailActivity.launchWithEntity(this, temp);
        } else if (v == binding.llUserLevel) {
            temp = new UserGuideEntity("了解" + ScreenUtils.getAppName(this) + "会员等级制度", ScreenUtils.getAppName(this) + "分为直接会员和间接会员。\n直接用户指您直接邀请，并使用您的邀请码注册的用户。\n间接用户指您邀请的直接用户再邀请身边的小伙伴到" + ScreenUtils.getAppName(this) + "，并使用直接用户的邀请码注册的用户。\n" + ScreenUtils.getAppName(this) + "分为普通会员、VIP会员、钻石VIP会员。\n用户注册APP后成为普通会员；邀请5位新用户即可成为VIP会员；直接会员加间接会员大于等于100成为钻石VIP会员。", "");
            UserGuideDetailActivity.launchWithEntity(this, temp);
        } else if (v == binding.llRedPacketRule) {
            // UserGuideDetailActivity compares the title against R.string.know_91_red_packet_rule
            // to choose its layout, so whether this entry gets the rule layout depends on that
            // exact string match.
            temp = new UserGuideEntity("了解" + ScreenUtils.getAppName(this) + "现金红包发放规则", getResources().getString(R.string.red_packet_rule), "");
            UserGuideDetailActivity.launchWithEntity(this, temp);
        }
    }
}
