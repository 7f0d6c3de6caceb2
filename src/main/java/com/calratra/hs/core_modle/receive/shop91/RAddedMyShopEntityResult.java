/*
 * Response wrapper exposing an RAddedMyShopEntity page through getData, which returns null if no
 * data was set.
 */
package com.calratra.hs.core_modle.receive.shop91;

import com.calratra.hs.core_modle.ResultEntity;

public class RAddedMyShopEntityResult extends ResultEntity {
    private RAddedMyShopEntity data;

    public RAddedMyShopEntity getData() {
        return data;
    }

}
