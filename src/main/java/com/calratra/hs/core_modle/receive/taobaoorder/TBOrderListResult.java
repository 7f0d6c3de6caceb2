/*
 * Adds a TBOrderListResultEntity payload to ResultEntity, read through getData. The payload is
 * null while the field is unset.
 */
package com.calratra.hs.core_modle.receive.taobaoorder;

import com.calratra.hs.core_modle.ResultEntity;

public class TBOrderListResult extends ResultEntity {
    private TBOrderListResultEntity data;

    public TBOrderListResultEntity getData() {
        return data;
    }

}
