/*
 * Wraps a TbSaleDetailEntity as the data of a ResultEntity response.
 */
package com.calratra.hs.core_modle.receive.saledetail;

import com.calratra.hs.core_modle.ResultEntity;

public class TbSaleDetailResult extends ResultEntity {

    private TbSaleDetailEntity data;

    public TbSaleDetailEntity getData() {
        return data;
    }
}
