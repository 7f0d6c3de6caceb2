/*
 * Request body for adding a store: name, address, location, scores, counts, contact, uploaded
 * photo links, tags and business type. Every field is set once by the constructor, and the class
 * has neither setters nor getters, so a change means building a new object.
 */
package com.calratra.hs.core_modle.send.shop91;

import java.util.List;

public class SShop91AddStoreEntity {
    private String goodsShopName;
    private String addressDetail;
    private float commentScore;
    private String businessLicenceUrl;
    private int shopId;
    private String city;
    private String workTime;
    private int goodsNum;
    private int distance;
    private int earnIntegralRate;
    private String idCardUrl;
    private int levelId;
    private String lbsType;
    private double latitude;
    private double longitude;
    private String legalPerson;
    private String phoneNo;
    private String doorHeadUrl;
    private String imageUrl;
    private int countBranch;
    private List<String> goodsShopTag;
    private String businessType;

    /**
     * The three photo URLs are the uploaded business licence, ID card and shop front.
     */
    public SShop91AddStoreEntity(String goodsShopName, String addressDetail, float commentScore, String businessLicenceUrl,
                                 int shopId, String city, String workTime, int goodsNum, int distance, int earnIntegralRate,
                                 String idCardUrl, int levelId, String lbsType, double latitude, double longitude,
                                 String legalPerson, String phoneNo, String doorHeadUrl, String imageUrl, int countBranch,
                                 List<String> goodsShopTag, String businessType) {
        // Each argument goes to the field of the same name. With 22 parameters, several of one
        // type sit side by side (goodsNum, distance and earnIntegralRate are ints; latitude and
        // longitude are doubles), so swapped arguments compile without error.
        this.goodsShopName = goodsShopName;
        this.addressDetail = addressDetail;
        this.commentScore = commentScore;
        this.businessLicenceUrl = businessLicenceUrl;
        this.shopId = shopId;
        this.city = city;
        this.workTime = workTime;
        this.goodsNum = goodsNum;
        this.distance = distance;
        this.earnIntegralRate = earnIntegralRate;
        this.idCardUrl = idCardUrl;
        this.levelId = levelId;
        this.lbsType = lbsType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.legalPerson = legalPerson;
        this.phoneNo = phoneNo;
        this.doorHeadUrl = doorHeadUrl;
        this.imageUrl = imageUrl;
        this.countBranch = countBranch;
        // The tag list is stored as given, not copied, so later changes to the caller's list
        // change this body.
        this.goodsShopTag = goodsShopTag;
        this.businessType = businessType;
    }
}
