/*
 * Mutable record for one row of a shop list. It carries score, charge, distance, join state, logo,
 * name, read count, type, a discount text and the shop's coupons. Getters and setters store and
 * return values and references unchanged, with no validation.
 */
package com.calratra.hs.core_modle.receive.shop91;

import java.util.List;

public class Shop91ListItemEntity {
    /**
     * avgScore is a float here, for example 4.5, while RCreateCouponEntity stores its score as an
     * int.
     */
    private float avgScore;
    private int chargeMoney;
    private int distance;
    private String itemID;
    private boolean join;
    private String logo;
    private String name;
    private int readCount;
    /**
     * rules and tags are typed as Object, so any value set here, whether a list, a string or null,
     * must be type-checked before a cast. The shop detail entity types the same names as string
     * lists.
     */
    private Object rules;
    private Object tags;
    private String type;
    /**
     * Coupons reuse RCreateCouponEntityItem, so entries from the list and from the detail share
     * one type and one Parcel format.
     */
    private List<RCreateCouponEntityItem> coupons;
    private String discountDesc;//折扣

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public int getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(int chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public Object getRules() {
        return rules;
    }

    public void setRules(Object rules) {
        this.rules = rules;
    }

    public Object getTags() {
        return tags;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public List<RCreateCouponEntityItem> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<RCreateCouponEntityItem> coupons) {
        this.coupons = coupons;
    }
}
