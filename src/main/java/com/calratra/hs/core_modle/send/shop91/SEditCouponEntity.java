/*
 * Carries the values for editing a coupon: the same nine coupon fields as creation plus an itemID.
 * All are set in the constructor and stay mutable afterwards through the accessors.
 */
package com.calratra.hs.core_modle.send.shop91;

/**
 * 编辑优惠券传递的参数
 */

public class SEditCouponEntity {
    /**
     * The counts are primitive ints that cannot be null, so an edit cannot mark a count as
     * unchanged. It always carries some value, 0 included.
     */
    private int countLimit;
    private int couponAmount;
    private int couponRemainCount;
    private int couponTotalCount;
    private int totalAmount;
    private String endTime;
    private String limitRule;
    private String range;
    private String rule;
    private String itemID;

    /**
     * Uses the same order as the creation constructor, with itemID appended last. A creation
     * call's arguments plus an ID therefore line up position by position.
     */
    public SEditCouponEntity(int countLimit, int couponAmount, int couponRemainCount, int couponTotalCount, int totalAmount, String endTime, String limitRule, String range, String rule, String itemID) {
        this.countLimit = countLimit;
        this.couponAmount = couponAmount;
        this.couponRemainCount = couponRemainCount;
        this.couponTotalCount = couponTotalCount;
        this.totalAmount = totalAmount;
        this.endTime = endTime;
        this.limitRule = limitRule;
        this.range = range;
        this.rule = rule;
        this.itemID = itemID;
    }
    /**
     * The accessors spell the name ItemId while the field is itemID. Code that looks accessors up
     * by name must use getItemId and setItemId.
     */
    public String getItemId() {
        return itemID;
    }

    public void setItemId(String itemID) {
        this.itemID = itemID;
    }
    public int getCountLimit() {
        return countLimit;
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getCouponRemainCount() {
        return couponRemainCount;
    }

    public void setCouponRemainCount(int couponRemainCount) {
        this.couponRemainCount = couponRemainCount;
    }

    public int getCouponTotalCount() {
        return couponTotalCount;
    }

    public void setCouponTotalCount(int couponTotalCount) {
        this.couponTotalCount = couponTotalCount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLimitRule() {
        return limitRule;
    }

    public void setLimitRule(String limitRule) {
        this.limitRule = limitRule;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
