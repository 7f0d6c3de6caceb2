/*
 * Holds a purchase detail: a description, the youhui and zkFinal prices, a coupon amount, a
 * picture, click and share URLs, a title, a user type, and weApp id and page. Every field is a
 * String, prices and amounts included. Callers must parse any number themselves, and an unassigned
 * field returns null.
 */
package com.calratra.hs.core_modle.receive.pdd.buy;

public class PddBuyDetailEntity {

    private String desc;
    private String youhuiPrice;
    private String clickUrl;
    private String couponAmount;
    private String pictUrl;
    private String zkFinalPrice;
    private String title;

    private String shareUrl;

    /**
     * userType, weAppID and weAppPage are returned exactly as stored, and this class applies no
     * defaults.
     */
    private String userType;
    private String weAppID;
    private String weAppPage;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getDesc() {
        return desc;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }

    public String getWeAppID() {
        return weAppID;
    }

    public String getWeAppPage() {
        return weAppPage;
    }

    public String getYouhuiPrice() {
        return youhuiPrice;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }
}
