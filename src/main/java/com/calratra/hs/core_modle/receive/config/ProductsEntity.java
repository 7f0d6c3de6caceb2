/*
 * Carries one product's details as nine strings and one int volume, and can be passed between
 * Android components as a Parcelable. writeToParcel writes the ten fields in a fixed order, and
 * the Parcel constructor, which CREATOR calls when unparceling, reads them back in that same
 * order, so the two lists must stay in step. The getId and setId pair reads and writes the itemID
 * field.
 */
package com.calratra.hs.core_modle.receive.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductsEntity implements Parcelable {

    private String couponAmount;
    private String couponInfo;
    private String hongbaoAmount;
    private String itemID;
    private String pictUrl;
    private String youhuiPrice;
    private String title;
    private String userType;
    private int volume;
    private String zkFinalPrice;

    public String getHongbaoAmount() {
        return hongbaoAmount;
    }

    public void setHongbaoAmount(String hongbaoAmount) {
        this.hongbaoAmount = hongbaoAmount;
    }

    /**
     * Exposes itemID under the name id, so getId returns the value the parcel constructor stores
     * with its fourth read.
     */
    public String getId() {
        return itemID;
    }

    public void setId(String itemID) {
        this.itemID = itemID;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getYouhuiPrice() {
        return youhuiPrice;
    }

    public void setYouhuiPrice(String youhuiPrice) {
        this.youhuiPrice = youhuiPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors or other special objects.
        return 0;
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

    /**
     * Reads must follow writeToParcel exactly: eight strings, then the int volume, then
     * zkFinalPrice. Reading in any other order would shift every later field onto the wrong value.
     */
    protected ProductsEntity(Parcel in) {
        couponAmount = in.readString();
        couponInfo = in.readString();
        hongbaoAmount = in.readString();
        itemID = in.readString();
        pictUrl = in.readString();
        youhuiPrice = in.readString();
        title = in.readString();
        userType = in.readString();
        // volume is read with readInt because it was written with writeInt. Using a different type
        // here would misalign the final readString.
        volume = in.readInt();
        zkFinalPrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives null back, so string fields left
        // unset survive the round trip as null.
        dest.writeString(couponAmount);
        dest.writeString(couponInfo);
        dest.writeString(hongbaoAmount);
        dest.writeString(itemID);
        dest.writeString(pictUrl);
        dest.writeString(youhuiPrice);
        dest.writeString(title);
        dest.writeString(userType);
        dest.writeInt(volume);
        dest.writeString(zkFinalPrice);
    }

    public static final Parcelable.Creator<ProductsEntity> CREATOR = new Parcelable.Creator<ProductsEntity>() {
        @Override
        public ProductsEntity createFromParcel(Parcel in) {
            return new ProductsEntity(in);
        }

        @Override
        public ProductsEntity[] newArray(int size) {
            // Returns an array of the requested size in which every element is null.
            return new ProductsEntity[size];
        }
    };
}
