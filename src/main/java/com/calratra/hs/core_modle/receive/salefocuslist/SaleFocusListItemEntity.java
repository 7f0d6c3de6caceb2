/*
 * One product in the followed-items list: id, title, picture, user type, prices, coupon and
 * red-packet amounts, all strings. It has no volume count and no selected flag, unlike the home
 * list item, and every field is read-only.
 */
package com.calratra.hs.core_modle.receive.salefocuslist;

/**
 * getId reads itemID, the key the server gives every product id.
 */
public class SaleFocusListItemEntity {
    private String itemID;
    private String title;
    private String pictUrl;
    private String userType;
    private String zkFinalPrice;
    private String youhuiPrice;
    private String couponAmount;
    private String couponInfo;
    /**
     * Like the other amounts, a string that must be parsed before any arithmetic.
     */
    private String hongbaoAmount;

    public String getId() {
        return itemID;
    }

    public String getTitle() {
        return title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public String getUserType() {
        return userType;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public String getYouhuiPrice() {
        return youhuiPrice;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public String getHongbaoAmount() {
        return hongbaoAmount;
    }
}
