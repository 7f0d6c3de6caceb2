/*
 * Details of one product: title, shop, prices and coupon data as strings, sales volume,
 * description, two image lists, related products and a focus flag. It differs from
 * PddSaleDetailEntity by having no shop scores and by setDetailImages, the one setter, which lets
 * a caller replace the detail image list after the object is loaded.
 */
package com.calratra.hs.core_modle.receive.saledetail;

import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import java.util.List;

/**
 * getId reads itemID, the key the server gives every product id.
 */
public class SaleDetailEntity {
    private String itemID;
    private String title;
    private String shopTitle;
    private String userType;
    private int volume;
    private String zkFinalPrice;
    private String youhuiPrice;
    private String couponAmount;
    private String couponInfo;
    private String couponEndTime;
    private String couponRemainQuantity;
    private String couponTotalQuantity;
    private String goodsDesc;
    /**
     * The two image lists are separate; only detailImages can be replaced after loading.
     */
    private List<String> smallImages;
    private List<String> detailImages;
    private List<HomeListItemEntity> products;
    private boolean focus;

    public String getId() {
        return itemID;
    }

    public String getTitle() {
        return title;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getUserType() {
        return userType;
    }

    public int getVolume() {
        return volume;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public String getYouhuiPrice() {
        return youhuiPrice;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getCouponRemainQuantity() {
        return couponRemainQuantity;
    }

    public String getCouponTotalQuantity() {
        return couponTotalQuantity;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show up
     * here; passing null clears it.
     */
    public void setDetailImages(List<String> detailImages) {
        this.detailImages = detailImages;
    }

    public List<HomeListItemEntity> getProducts() {
        return products;
    }

    public boolean isFocus() {
        return focus;
    }
}
