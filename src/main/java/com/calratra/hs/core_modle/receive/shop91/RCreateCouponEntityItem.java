/*
 * Coupon entry that Android can flatten into a Parcel and rebuild, so it can be passed between
 * components. writeToParcel emits twelve fields: four ints, seven strings, then one int. The
 * Parcel constructor reads them back in exactly that order. The isHavecoupon and isUsed flags are
 * not in that sequence, so a rebuilt entry has both set to false. The public constructor sets only
 * those two flags and leaves the numbers at 0 and the strings null.
 */
package com.calratra.hs.core_modle.receive.shop91;

import android.os.Parcel;
import android.os.Parcelable;

public class RCreateCouponEntityItem implements Parcelable{
    private int countLimit;
    private int couponAmount;
    private int couponRemainCount;
    private int couponTotalCount;
    private String displayStatus;
    private String endTime;
    private String itemID;
    private String limitRule;
    private String range;
    private String rule;
    private String startTime;
    private int totalAmount;
    /**
     * These two flags are local only and are never written to or read from a Parcel. Set them
     * through the constructor or the setters, including after unparcelling.
     */
    private boolean isHavecoupon;
    private boolean isUsed;

    public boolean isHavecoupon() {
        return isHavecoupon;
    }

    public void setHavecoupon(boolean havecoupon) {
        isHavecoupon = havecoupon;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    /**
     * Static accessor that returns the same instance as the public CREATOR field.
     */
    public static Creator<RCreateCouponEntityItem> getCREATOR() {
        return CREATOR;
    }

    /**
     * Builds an entry with only the two flags. Every parcelled field keeps its default until a
     * setter runs; for example, getCouponAmount returns 0 and getRule returns null.
     */
    public RCreateCouponEntityItem(boolean isHavecoupon,boolean isUsed) {
        this.isHavecoupon = isHavecoupon;
        this.isUsed = isUsed;
    }
    /**
     * Reads fields in the exact order writeToParcel writes them. Adding, removing or reordering a
     * field on one side but not the other shifts every later read and yields wrong values.
     */
    protected RCreateCouponEntityItem(Parcel in) {
        countLimit = in.readInt();
        couponAmount = in.readInt();
        couponRemainCount = in.readInt();
        couponTotalCount = in.readInt();
        displayStatus = in.readString();
        endTime = in.readString();
        itemID = in.readString();
        limitRule = in.readString();
        range = in.readString();
        rule = in.readString();
        startTime = in.readString();
        totalAmount = in.readInt();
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

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused because every field is an int or a String written directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(countLimit);
        dest.writeInt(couponAmount);
        dest.writeInt(couponRemainCount);
        dest.writeInt(couponTotalCount);
        dest.writeString(displayStatus);
        dest.writeString(endTime);
        dest.writeString(itemID);
        dest.writeString(limitRule);
        dest.writeString(range);
        dest.writeString(rule);
        dest.writeString(startTime);
        dest.writeInt(totalAmount);
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public static final and
     * named CREATOR.
     */
    public static final Creator<RCreateCouponEntityItem> CREATOR = new Creator<RCreateCouponEntityItem>() {
        @Override
        public RCreateCouponEntityItem createFromParcel(Parcel in) {
            return new RCreateCouponEntityItem(in);
        }

        @Override
        public RCreateCouponEntityItem[] newArray(int size) {
            return new RCreateCouponEntityItem[size];
        }
    };
}
