/*
 * Wraps one Shop91ListItemEntity, taken from the shop91 package, as the data of a ResultEntity
 * response.
 */
package com.calratra.hs.core_modle.receive.home;

import com.calratra.hs.core_modle.ResultEntity;
import com.calratra.hs.core_modle.receive.shop91.Shop91ListItemEntity;

public class ShopGoodResult extends ResultEntity {

    private Shop91ListItemEntity data;

    public Shop91ListItemEntity getData() {
        return data;
    }
}
