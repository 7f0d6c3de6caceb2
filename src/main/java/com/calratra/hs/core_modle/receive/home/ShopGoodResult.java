package com.calratra.hs.core_modle.receive.home;

import com.calratra.hs.core_modle.ResultEntity;

public class ShopGoodResult extends ResultEntity {

    /**
     * Holds a single item, unlike the list results, and stays null if never mapped.
     */
    private ShopGoodListItemEntity data;

    public ShopGoodListItemEntity getData() {
        return data;
    }
}
