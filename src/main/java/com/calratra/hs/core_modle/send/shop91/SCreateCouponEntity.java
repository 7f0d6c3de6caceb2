/*
 * Carries the values for creating a coupon: five int counts and amounts, and four strings for the
 * end time, range and rules. Every field is set in the constructor and can be read or replaced
 * afterwards through its getter and setter, so an instance can be adjusted before it is sent.
 */
package com.calratra.hs.core_modle.send.shop91;

public class SCreateCouponEntity {
    private int countLimit;
    private int couponAmount;
    /**
     * Nothing ties couponRemainCount to couponTotalCount, and each setter accepts any int,
     * negative values included.
     */
    private int couponRemainCount;
    private int couponTotalCount;
    private int totalAmount;
    /**
     * endTime is kept as an unparsed string, and this class enforces no format on it.
     */
    private String endTime;
    private String limitRule;
    private String range;
    private String rule;

    /**
     * Parameters follow the field order. The five ints come first and share one type, so passing
     * couponTotalCount where couponRemainCount belongs compiles silently and only shows up in the
     * sent values.
     */
    public SCreateCouponEntity(int countLimit, int couponAmount, int couponRemainCount, int couponTotalCount, int totalAmount, String endTime, String limitRule, String range, String rule) {
        this.countLimit = countLimit;
        this.couponAmount = couponAmount;
        this.couponRemainCount = couponRemainCount;
        this.couponTotalCount = couponTotalCount;
        this.totalAmount = totalAmount;
        this.endTime = endTime;
        this.limitRule = limitRule;
        this.range = range;
        this.rule = rule;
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
