/*
 * Carries one product entry as strings for prices, coupons, times, links and titles, plus five int
 * counts and one boolean, and can cross Android component boundaries as a Parcelable.
 * writeToParcel emits all twenty-one fields in declaration order, and the protected Parcel
 * constructor, reached through CREATOR, reads them in that same order. Adding, removing or moving
 * a field therefore means editing both methods together. Every setter stores its argument with no
 * checks, and every getter returns the stored value unchanged.
 */
package com.calratra.hs.core_modle.receive.config;

import android.os.Parcel;
import android.os.Parcelable;

public class QgProductsEntity implements Parcelable {

    private String clickUrl;
    private String couponAmount;
    private String couponInfo;
    /**
     * endTime and startTime are kept as strings, and nothing here parses or compares them, so
     * their format is whatever was stored.
     */
    private String endTime;
    /**
     * focus is the only boolean field and crosses the parcel as a single byte.
     */
    private boolean focus;
    private String hongbaoAmount;
    private String itemID;
    private String lastID;
    private String pictUrl;
    private String shopTitle;
    /**
     * soldNum, tkRate, total, totalAmount and volume are ints, so each defaults to 0 and is moved
     * with writeInt and readInt.
     */
    private int soldNum;
    private String startTime;
    private String taoToken;
    private String title;
    private int tkRate;
    private int total;
    private int totalAmount;
    private String userType;
    private int volume;
    private String youhuiPrice;
    private String zkFinalPrice;

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public String getHongbaoAmount() {
        return hongbaoAmount;
    }

    public void setHongbaoAmount(String hongbaoAmount) {
        this.hongbaoAmount = hongbaoAmount;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getLastID() {
        return lastID;
    }

    public void setLastID(String lastID) {
        this.lastID = lastID;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTaoToken() {
        return taoToken;
    }

    public void setTaoToken(String taoToken) {
        this.taoToken = taoToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTkRate() {
        return tkRate;
    }

    public void setTkRate(int tkRate) {
        this.tkRate = tkRate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getYouhuiPrice() {
        return youhuiPrice;
    }

    public void setYouhuiPrice(String youhuiPrice) {
        this.youhuiPrice = youhuiPrice;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    /**
     * Must read in exactly the order writeToParcel writes. For example, swapping total and
     * totalAmount in only one of the two methods would give each field the other's value, and no
     * error would be raised.
     */
    protected QgProductsEntity(Parcel in) {
        clickUrl = in.readString();
        couponAmount = in.readString();
        couponInfo = in.readString();
        endTime = in.readString();
        // Turns the stored byte back into a boolean: any nonzero byte becomes true, so the 1
        // written for true and the 0 written for false round-trip correctly.
        focus = in.readByte() != 0;
        hongbaoAmount = in.readString();
        itemID = in.readString();
        lastID = in.readString();
        pictUrl = in.readString();
        shopTitle = in.readString();
        soldNum = in.readInt();
        startTime = in.readString();
        taoToken = in.readString();
        title = in.readString();
        tkRate = in.readInt();
        total = in.readInt();
        totalAmount = in.readInt();
        userType = in.readString();
        volume = in.readInt();
        youhuiPrice = in.readString();
        zkFinalPrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here, since writeString records null and readString returns it,
        // so unset string fields come back as null.
        dest.writeString(clickUrl);
        dest.writeString(couponAmount);
        dest.writeString(couponInfo);
        dest.writeString(endTime);
        // focus becomes one byte, 1 for true and 0 for false, which the constructor's nonzero test
        // maps back to the same boolean.
        dest.writeByte((byte) (focus ? 1 : 0));
        dest.writeString(hongbaoAmount);
        dest.writeString(itemID);
        dest.writeString(lastID);
        dest.writeString(pictUrl);
        dest.writeString(shopTitle);
        dest.writeInt(soldNum);
        dest.writeString(startTime);
        dest.writeString(taoToken);
        dest.writeString(title);
        dest.writeInt(tkRate);
        dest.writeInt(total);
        dest.writeInt(totalAmount);
        dest.writeString(userType);
        dest.writeInt(volume);
        dest.writeString(youhuiPrice);
        dest.writeString(zkFinalPrice);
    }

    /**
     * CREATOR is the public static field that Android's Parcelable mechanism uses to rebuild
     * instances. It delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<QgProductsEntity> CREATOR = new Parcelable.Creator<QgProductsEntity>() {
        @Override
        public QgProductsEntity createFromParcel(Parcel in) {
            return new QgProductsEntity(in);
        }

        @Override
        public QgProductsEntity[] newArray(int size) {
            // Allocates an array of the requested size with every element null.
            return new QgProductsEntity[size];
        }
    };
}
