/*
 * Response wrapper exposing an RShop91AddStoreEntity page through getData, which returns null when
 * no data was set.
 */
package com.calratra.hs.core_modle.receive.shop91;

import com.calratra.hs.core_modle.ResultEntity;

public class RShop91AddStoreEntityResult extends ResultEntity {
    private RShop91AddStoreEntity data;

    public RShop91AddStoreEntity getData() {
        return data;
    }

}
