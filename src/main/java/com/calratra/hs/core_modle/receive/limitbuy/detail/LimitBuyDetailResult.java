/*
 * Wraps a LimitBuyDetailEntity as the data of a ResultEntity response, and nothing here assigns
 * it.
 */
package com.calratra.hs.core_modle.receive.limitbuy.detail;

import com.calratra.hs.core_modle.ResultEntity;

public class LimitBuyDetailResult extends ResultEntity {

    private LimitBuyDetailEntity data;

    public LimitBuyDetailEntity getData() {
        return data;
    }
}
