/*
 * One order line: item id, title, image and count, shop, order type and status, paid price, fee,
 * red-packet amount and creation time. Every value, counts and times included, is a string, so
 * sorting by time or summing prices needs parsing first; the class only exposes getters.
 */
package com.calratra.hs.core_modle.receive.taobaoorder;

public class TBOrderListItemEntity {
    private String auctionID;
    private String auctionTitle;
    private String auctionImage;
    /**
     * The item count is text as well, so "2" has to be parsed before use.
     */
    private String auctionNum;
    private String shopTitle;
    private String orderType;
    private String orderStatus;
    private String payPrice;
    private String feePrice;
    private String hongbaoAmount;
    private String createTime;

    public String getAuctionID() {
        return auctionID;
    }

    public String getAuctionTitle() {
        return auctionTitle;
    }

    public String getAuctionImage() {
        return auctionImage;
    }

    public String getAuctionNum() {
        return auctionNum;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getFeePrice() {
        return feePrice;
    }

    public String getHongbaoAmount() {
        return hongbaoAmount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
