/*
 * Wraps an OrderPayResult, itself a ResultEntity, as data, so the pay string sits one level down
 * at getData().getPayParams().
 */
package com.calratra.hs.core_modle.receive.orderpay;

import com.calratra.hs.core_modle.ResultEntity;

public class WandAPayResult extends ResultEntity {
    private OrderPayResult data;

    public OrderPayResult getData() {
        return data;
    }
}
