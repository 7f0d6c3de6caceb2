/*
 * Mutable holder for one shop's detail: text fields, numeric counters and scores, latitudeBD and
 * longitudeBD coordinates, image, rule and tag lists, and its coupon entries. Each field is
 * reached only through a getter and setter pair that stores or returns the exact value or
 * reference, with no checks or copies. Lists handed out can therefore be changed by callers. Every
 * field starts as null, 0, 0.0 or false until it is set, and RCreateCouponEntityResult carries an
 * instance as its data.
 */
package com.calratra.hs.core_modle.receive.shop91;

import java.util.List;

public class RCreateCouponEntity {
    private String address;
    private String auditStatus;
    /**
     * avgScore is an int here, while Shop91ListItemEntity keeps its avgScore as a float, so moving
     * a score from there to here needs a cast that drops any fraction, for example 4.5 becomes 4.
     */
    private int avgScore;
    private String businessHours;
    private int chargeMoney;
    private int distance;
    private int fanNum;
    private boolean focus;
    private String itemID;
    private boolean join;
    /**
     * Both coordinates are doubles defaulting to 0.0, so an unset position reads as 0.0, 0.0 and
     * cannot be told apart from a real zero coordinate.
     */
    private double latitudeBD;
    private String logo;
    private double longitudeBD;
    private String name;
    private int openHour;
    private int readCount;
    /**
     * rules and tags are string lists here but plain Object in Shop91ListItemEntity, so values
     * cannot move between the two without a cast or conversion.
     */
    private List<String> rules;
    private List<String> tags;
    private String telephone;
    private String type;
    private int voucherOrderNum;
    private int voucherRechargeTotalAmount;
    private int voucherTotal;
    private int voucherTotalAmount;
    private List<String> imgInfo;//图片信息
    /**
     * Each coupon entry is Parcelable, though this holder is not, so only the entries can be
     * written into a Parcel directly.
     */
    private List<RCreateCouponEntityItem> coupons;

    public List<String> getImgInfo() {
        return imgInfo;
    }

    public void setImgInfo(List<String> imgInfo) {
        this.imgInfo = imgInfo;
    }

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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getFanNum() {
        return fanNum;
    }

    public void setFanNum(int fanNum) {
        this.fanNum = fanNum;
    }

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
     * Returns the stored list itself, so a change made through it, such as calling setUsed on an
     * entry, is seen by every holder of this entity.
     */
    public List<RCreateCouponEntityItem> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<RCreateCouponEntityItem> coupons) {
        this.coupons = coupons;
    }
}
