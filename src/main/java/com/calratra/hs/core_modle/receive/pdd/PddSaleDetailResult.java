/*
 * Wraps a PddSaleDetailEntity as the data of a ResultEntity response.
 */
package com.calratra.hs.core_modle.receive.pdd;

import com.calratra.hs.core_modle.ResultEntity;

public class PddSaleDetailResult extends ResultEntity {
    private PddSaleDetailEntity data;

    public PddSaleDetailEntity getData() {
        return data;
    }
}
