/*
 * Full details of one time-limited sale: id and title, prices and coupon data as strings, volume
 * and total amount counts, start and end times as text, two image lists, related products and a
 * focus flag. Every field is read-only here, with getters only.
 */
package com.calratra.hs.core_modle.receive.limitbuy.detail;

import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import java.util.List;

public class LimitBuyDetailEntity {
    private String itemID;
    private String title;
    private String userType;
    private int volume;
    private int totalAmount;
    private String zkFinalPrice;
    private String youhuiPrice;
    private String couponAmount;
    private String couponInfo;
    private String hongbaoAmount;
    private String otherDesc;
    /**
     * Start and end times are plain strings; this class neither parses nor compares them, so a
     * countdown or ordering works on whatever text arrived.
     */
    private String startTime;
    private String endTime;
    private List<String> smallImages;
    private List<String> detailImages;
    /**
     * Related products reuse the home list item type, so each one carries its own selected flag.
     */
    private List<HomeListItemEntity> products;
    private boolean focus;

    public String getItemID() {
        return itemID;
    }

    public String getTitle() {
        return title;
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

    public String getOtherDesc() {
        return otherDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public List<HomeListItemEntity> getProducts() {
        return products;
    }

    public boolean isFocus() {
        return focus;
    }
}
