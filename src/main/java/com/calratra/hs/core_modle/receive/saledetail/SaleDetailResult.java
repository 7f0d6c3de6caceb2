/*
 * Wraps a SaleDetailEntity as the data of a ResultEntity response.
 */
package com.calratra.hs.core_modle.receive.saledetail;

import com.calratra.hs.core_modle.ResultEntity;

public class SaleDetailResult extends ResultEntity {

    private SaleDetailEntity data;

    public SaleDetailEntity getData() {
        return data;
    }
}
