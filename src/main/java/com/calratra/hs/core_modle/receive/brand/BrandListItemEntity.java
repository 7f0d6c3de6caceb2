/*
 * Holds one brand entry as received: shop name, two picture links, the top commission rate as
 * text, a sales volume and a list of product entries. No constructor or setter writes the fields,
 * so each stays null or 0 unless the object is filled by reflection, as a JSON mapper does.
 */
package com.calratra.hs.core_modle.receive.brand;

import com.calratra.hs.core_modle.receive.config.ProductsEntity;
import java.util.List;

/**
 * A brand shop with a few of its products. getId reads itemID, the shop id.
 */
public class BrandListItemEntity {
    private String itemID;
    private String shopTitle;
    private String pictUrl;
    private String detailPictUrl;
    private String maxCommissionRate;
    private int volume;
    private List<ProductsEntity> products;

    public String getId() {
        return itemID;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public String getDetailPictUrl() {
        return detailPictUrl;
    }

    public String getMaxCommissionRate() {
        return maxCommissionRate;
    }

    public int getVolume() {
        return volume;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this entity.
     */
    public List<ProductsEntity> getProducts() {
        return products;
    }
}
