/*
 * Holds a shop's detail together with its product list. Only the item ID, the products and the
 * focus flag can be set. The other fields are read through getters alone, and every text value,
 * including totals and the commission rate, is kept as a String.
 */
package com.calratra.hs.core_modle.receive.shopdetail;

import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;

import java.util.List;

public class ShopDetailEntity {
    private String category;
    private String itemID;
    private String lastID;
    private String maxCommissionRate;
    private String pictUrl;
    private String shopTitle;
    private String shopType;
    /**
     * Kept as text, so a caller must parse it before any counting.
     */
    private String total;
    private String totalAction;
    private List<HomeListItemEntity> products;
    private String detailPictUrl;
    private boolean focus;

    public String getCategory() {
        return category;
    }

    /**
     * Alias of getItemId that reads the same itemID field.
     */
    public String getId() {
        return getItemId();
    }

    /**
     * The accessor spells Id while the field is itemID, so bean tools see the property as itemId.
     */
    public String getItemId() {
        return itemID;
    }

    public void setItemId(String itemID) {
        this.itemID = itemID;
    }

    public String getLastID() {
        return lastID;
    }

    public String getMaxCommissionRate() {
        return maxCommissionRate;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getShopType() {
        return shopType;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalAction() {
        return totalAction;
    }

    public List<HomeListItemEntity> getProducts() {
        return products;
    }

    public void setProducts(List<HomeListItemEntity> products) {
        this.products = products;
    }

    public String getDetailPictUrl() {
        return detailPictUrl;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
