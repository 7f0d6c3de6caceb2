/*
 * Wraps one limit-buy list page as the data of a ResultEntity response, read through getData.
 */
package com.calratra.hs.core_modle.receive.limitbuy.list;

import com.calratra.hs.core_modle.ResultEntity;

public class LimitBuyListResult extends ResultEntity {

    private LimitBuyListResultEntity data;

    public LimitBuyListResultEntity getData() {
        return data;
    }
}
