/*
 * One search result: the home list item fields plus the shop title, read through getters only. Its
 * id getter is getItemID rather than getId, so code written against the home list item cannot read
 * it by the same name.
 */
package com.calratra.hs.core_modle.receive.search;

public class SearchListItemEntity {
    private String itemID;
    private String title;
    private String pictUrl;
    private String shopTitle;
    private String userType;
    /**
     * An int count that reads 0 when the data lacks it.
     */
    private int volume;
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

    public String getShopTitle() {
        return shopTitle;
    }

    public String getUserType() {
        return userType;
    }

    public int getVolume() {
        return volume;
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
