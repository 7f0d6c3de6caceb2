/*
 * Holds one link record: click and share URLs, a token, a picture, a title, and several amounts
 * and prices. It extends ResultEntity itself, so the record also carries the shared result fields
 * and can also be nested as a payload. Every field has a getter and a setter that read or replace
 * it directly.
 */
package com.calratra.hs.core_modle.receive.taobaolink;

import com.calratra.hs.core_modle.ResultEntity;

public class TBLinkEntity extends ResultEntity {
    private String userType;
    private String clickUrl;
    /**
     * The amounts and prices below are Strings, so any sum or comparison needs the caller to parse
     * them first. Each one is null until set.
     */
    private String couponAmount;
    private String hongbaoAmount;
    private String pictUrl;
    private String shareUrl;
    private String taoToken;
    private String title;
    private String youhuiPrice;
    private String zkFinalPrice;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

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

    public String getHongbaoAmount() {
        return hongbaoAmount;
    }

    public void setHongbaoAmount(String hongbaoAmount) {
        this.hongbaoAmount = hongbaoAmount;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTaoToken() {
        return taoToken;
    }

    /**
     * The token is stored exactly as given, with no format check.
     */
    public void setTaoToken(String taoToken) {
        this.taoToken = taoToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
