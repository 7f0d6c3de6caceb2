/*
 * Holds one store's detail record as a plain bean: its place and coordinates, contact and opening
 * hours, images and tags, follow state, view and fan counts, voucher totals and a list of coupons.
 * Every field has a public getter and setter that read or replace it directly, with no checks or
 * conversion. Any value a caller sets is kept exactly as given. Fields that are never set keep
 * Java defaults: null for strings and lists, 0 for numbers and false for flags.
 */
package com.calratra.hs.core_modle.receive.shop91Detail;

import com.calratra.hs.core_modle.receive.shop91.RCreateCouponEntityItem;

import java.util.List;

/**
 * 商超详情实体类
 */

public class Shop91DetailResultEntity {
    private String address;//店铺地址
    private String auditStatus;
    /**
     * Null until set. The setter stores the caller's list itself, so later changes to that list
     * also show here.
     */
    private List<String> imgInfo;//店铺图片
    /**
     * Whole number only, so a fractional score cannot be kept in this int.
     */
    private int avgScore;
    private String businessHours;//营业时间
    /**
     * Held as an int, like the four voucher fields below, so it carries no fraction.
     */
    private int chargeMoney;
    /**
     * The unit is not fixed here, and the value is 0.0 when never set.
     */
    private double distance;//距离
    private int fanNum;//粉丝数
    private boolean focus;//是否关注：true:已关注，false:未关注
    private String itemID;//店铺ID
    private boolean join;
    /**
     * Latitude and longitude are separate doubles that both stay 0.0 until set, so a 0,0 pair may
     * also mean that no position was given.
     */
    private double latitudeBD;//纬度
    private String logo;//店铺头像
    private double longitudeBD;//经度
    private String name;//店铺名称
    private int openHour;
    private int readCount;//浏览量
    /**
     * Holds the strings exactly as given, and is null until set.
     */
    private List<String> rules;
    private List<String> tags;//标签
    private String telephone;//店铺电话
    private String type;//类型
    /**
     * The voucher counters and amounts all default to 0 when never set, so 0 cannot be told apart
     * from a missing value.
     */
    private int voucherOrderNum;
    private int voucherRechargeTotalAmount;
    private int voucherTotal;
    private int voucherTotalAmount;
    /**
     * The same list reference is stored and returned, without copying.
     */
    private List<RCreateCouponEntityItem> coupons;//优惠券集合

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Returns the held list itself, not a copy, so edits by the caller change this record.
     */
    public List<String> getImgInfo() {
        return imgInfo;
    }

    public void setImgInfo(List<String> imgInfo) {
        this.imgInfo = imgInfo;
    }

    public int getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(int avgScore) {
        this.avgScore = avgScore;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public int getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(int chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getFanNum() {
        return fanNum;
    }

    public void setFanNum(int fanNum) {
        this.fanNum = fanNum;
    }

    /**
     * Boolean getters use the is prefix, so bean tools see the property names focus and join.
     */
    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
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

    public double getLatitudeBD() {
        return latitudeBD;
    }

    public void setLatitudeBD(double latitudeBD) {
        this.latitudeBD = latitudeBD;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getLongitudeBD() {
        return longitudeBD;
    }

    public void setLongitudeBD(double longitudeBD) {
        this.longitudeBD = longitudeBD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpenHour() {
        return openHour;
    }

    public void setOpenHour(int openHour) {
        this.openHour = openHour;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getVoucherOrderNum() {
        return voucherOrderNum;
    }

    public void setVoucherOrderNum(int voucherOrderNum) {
        this.voucherOrderNum = voucherOrderNum;
    }

    public int getVoucherRechargeTotalAmount() {
        return voucherRechargeTotalAmount;
    }

    public void setVoucherRechargeTotalAmount(int voucherRechargeTotalAmount) {
        this.voucherRechargeTotalAmount = voucherRechargeTotalAmount;
    }

    public int getVoucherTotal() {
        return voucherTotal;
    }

    public void setVoucherTotal(int voucherTotal) {
        this.voucherTotal = voucherTotal;
    }

    public int getVoucherTotalAmount() {
        return voucherTotalAmount;
    }

    public void setVoucherTotalAmount(int voucherTotalAmount) {
        this.voucherTotalAmount = voucherTotalAmount;
    }

    /**
     * Null, not an empty list, when no coupons were set, so callers should check before iterating.
     */
    public List<RCreateCouponEntityItem> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<RCreateCouponEntityItem> coupons) {
        this.coupons = coupons;
    }
}
