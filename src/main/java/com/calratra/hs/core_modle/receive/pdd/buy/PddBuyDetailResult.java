/*
 * Wraps a PddBuyDetailEntity as the data of a ResultEntity response.
 */
package com.calratra.hs.core_modle.receive.pdd.buy;

import com.calratra.hs.core_modle.ResultEntity;

public class PddBuyDetailResult extends ResultEntity {

    private PddBuyDetailEntity data;

    public PddBuyDetailEntity getData() {
        return data;
    }
}
