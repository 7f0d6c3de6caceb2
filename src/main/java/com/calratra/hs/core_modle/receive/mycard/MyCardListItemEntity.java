/*
 * One card the user holds: its own id, the goods it applies to with name and thumbnail, the
 * discount text, status, shop type and the link to open.
 */
package com.calratra.hs.core_modle.receive.mycard;

public class MyCardListItemEntity {
    private String id;
    private String goodsID;
    private String goodsName;
    private String goodsThumbnailUrl;
    private String couponDiscount;
    /**
     * A long value, unlike the string times in other entities, so it can be compared numerically;
     * it reads 0 when absent.
     */
    private long couponEndTimeMillis;
    private String status;
    private String shopType;
    private String clickUrl;

    public String getId() {
        return id;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public long getCouponEndTimeMillis() {
        return couponEndTimeMillis;
    }

    public String getStatus() {
        return status;
    }

    public String getShopType() {
        return shopType;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
