/*
 * One entry of the time-limited sale list, with the same price and coupon fields as the detail but
 * a single picture link in place of image lists. Unlike the home list item, its id getter is
 * getItemID and it has no selected flag.
 */
package com.calratra.hs.core_modle.receive.limitbuy.list;

public class LimitBuyListItemEntity {
    private String itemID;
    private String title;
    private String pictUrl;
    private String userType;
    private int volume;
    /**
     * totalAmount sits next to volume; both are ints and read 0 when the data lacks them.
     */
    private int totalAmount;
    private String zkFinalPrice;
    private String youhuiPrice;
    private String couponAmount;
    private String couponInfo;
    private String hongbaoAmount;

    public String getItemID() {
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

    public int getVolume() {
        return volume;
    }

    public int getTotalAmount() {
        return totalAmount;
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
