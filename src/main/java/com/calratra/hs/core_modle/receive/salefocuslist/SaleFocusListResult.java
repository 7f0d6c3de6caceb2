/*
 * Wraps one sale-focus list page as the data of a ResultEntity response.
 */
package com.calratra.hs.core_modle.receive.salefocuslist;

import com.calratra.hs.core_modle.ResultEntity;

public class SaleFocusListResult extends ResultEntity {

    private SaleFocusListResultEntity data;

    public SaleFocusListResultEntity getData() {
        return data;
    }
}
