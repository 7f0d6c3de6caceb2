/*
 * One product as shown in a list. Prices, coupon and red-packet amounts are strings, and volume is
 * an int count. selected is the only field with a setter, so it alone changes after the object is
 * built; the server fields are read-only.
 */
package com.calratra.hs.core_modle.receive.home;

/**
 * One product of a list. getId reads itemID, the key the server gives every product id.
 */
public class HomeListItemEntity {
    private String itemID;
    private String title;
    private String pictUrl;
    private String userType;
    private int volume;
    /**
     * Prices stay strings here, so any sum, comparison or sort on them needs the caller to parse
     * them first.
     */
    private String zkFinalPrice;
    private String youhuiPrice;
    private String couponAmount;
    private String couponInfo;
    private String hongbaoAmount;
    /** Set on the client when the item is picked. */
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
