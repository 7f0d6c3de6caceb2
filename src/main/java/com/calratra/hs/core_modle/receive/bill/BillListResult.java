/*
 * Adds to ResultEntity a data field holding a BillListResultEntity, readable only through getData.
 */
package com.calratra.hs.core_modle.receive.bill;

import com.calratra.hs.core_modle.ResultEntity;

public class BillListResult extends ResultEntity {

    private BillListResultEntity data;

    public BillListResultEntity getData() {
        return data;
    }
}
