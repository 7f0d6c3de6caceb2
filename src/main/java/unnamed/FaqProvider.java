/*
 * Builds two fixed FAQ lists as question-and-answer IconBean entries, one about sharing goods and
 * one about cash rewards and withdrawals. Both methods refill the same static list and return it.
 * The list from one call is therefore the very object the next call clears and refills, so a
 * caller that keeps a result sees its contents change after any later call to either method.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.base.user.IconBean;

import java.util.ArrayList;

public class FaqProvider {
    // Shared by both FAQ lists; each call clears and refills it
    private static ArrayList<IconBean> cachedFaqs;
    public static ArrayList<IconBean> getShareFaqs(){
        if (cachedFaqs == null) {
            cachedFaqs = new ArrayList<>();
        }
        // Clearing on every call keeps the list at exactly three entries however often it is
        // called, instead of growing with repeats.
        cachedFaqs.clear();
        IconBean bean = new IconBean("如何选择想要推广分享的商品？","通过搜索或筛选条件找到你想要推广分享的商品，打勾点选商品图片左上方，在页面下方可以看到已选择的商品总数量。",true);
        cachedFaqs.add(bean);

        bean = new IconBean("一键群发的分享方式是什么？","点击一键群发即是图片分享，这种分享方式一次最多只能选择9个商品图，可以分享到微信，QQ和微博等平台。好友可以通过点击图片，识别二维码即可领取优惠券下单。",true);
        cachedFaqs.add(bean);

        bean = new IconBean("分享集合页的分享方式是什么？","点击分享集合页，这种分享方式选择的商品数量可以大于9张，同样可以分享到微信、QQ和微博等品台。好友可以点击集合页进入你选择的商品页面，点击立即购买即可领取优惠券下单。集合页也可以用链接的方式分享出去，点击分享集合页后选择复制链接，然后打开你想分享的平台粘贴链接即可分享，分享成功后好友同样可以点击链接进入你选择的商品集合页领券购买。",true);
        cachedFaqs.add(bean);
        return cachedFaqs;
    }


    /**
     * Needs a Context only to put the app name from ScreenUtils.getAppName into four of the
     * answers.
     */
    public static ArrayList<IconBean> getCashbackFaqs(Context context) {
        if (cachedFaqs == null) {
            cachedFaqs = new ArrayList<>();
        }
        // Same clear-then-fill as getShareFaqs, leaving ten entries; any entries left from an
        // earlier share list are dropped.
        cachedFaqs.clear();
        IconBean bean = new IconBean("已购买的订单什么时候显示？", "用户通过"+ ScreenUtils.getAppName(context)+"跳转淘宝完成订单付款后，1分钟内会通知您下单信息，并给您发放现金红包。", true);
        cachedFaqs.add(bean);

        bean = new IconBean("为什么APP上显示有优惠券，但是跳转到淘宝领取时显示失效？", "优惠券失效原因有以下情况：\n1、优惠券已领完；\n2、商家已取消宝贝优惠券。", true);
        cachedFaqs.add(bean);

        bean = new IconBean("现金红包是什么？", "现金红包是商家给到用户购物的奖励红包。"+ScreenUtils.getAppName(context)+"平台和天猫淘宝各大品牌商家建立长久的合作，不同用户级别申请到的现金红包不一样。最终以实际结算结果为准", true);
        cachedFaqs.add(bean);

        bean = new IconBean("红包余额满多少能取现？", "红包余额分为待提现余额以及可提现余额。可提现余额大于5元（人民币）时，可申请提现。待提现余额存在的原因是，用户在淘宝下单后，可能存在退款或者退货等操作。如果用户退款，待提现金额就会扣除该订单产生的红包现金。", true);
        cachedFaqs.add(bean);

        bean = new IconBean("账户金额会按月清空吗？", "不会。只要佣金结算到余额中，可以随时提现。", true);
        cachedFaqs.add(bean);

        bean = new IconBean("为什么提现没有到账？", "1）、"+ScreenUtils.getAppName(context)+"后台系统设置的支付宝账号和实名信息不一致；\n" +
                "2）、当支付宝账号是手机号，并且手机号绑定了多个支付宝，则可能会提现到其他账户上（请输入正确的支付宝账号）；" +
                "\n3）、500元以下的提现金额，一个工作日内到账；\n" +
                "4）、500元以上的提现金额，后台系统需要审核，两个工作日左右到账。\n", true);
        cachedFaqs.add(bean);

        bean = new IconBean("为什么有时列表显示的现金红包与详情页的现金红包不一致？", "商家可随时修改佣金计划，因此现金红包是不断变化的，而商品列表显示的预估分享赚是半小时更新一次的，所以现金红包有所延迟，而详情页是实时查询的，按照详情页的佣金为准。", true);
        cachedFaqs.add(bean);

        bean = new IconBean("已付款/已签收的订单，为什么会失效？", "消费者确认收货之后去申请售后进行退款，这种订单为失效订单。", true);
        cachedFaqs.add(bean);

        bean = new IconBean("直接用户是什么？", "直接用户指您直接邀请，并使用您的邀请码注册的用户。", true);
        cachedFaqs.add(bean);

        bean = new IconBean("间接用户是什么？", "间接用户指您邀请的直接用户再邀请身边的小伙伴到"+ScreenUtils.getAppName(context)+"，并使用直接用户的邀请码注册的用户。", true);
        cachedFaqs.add(bean);

        // Returns the shared list itself, not a copy.
        return  cachedFaqs;
    }
}
