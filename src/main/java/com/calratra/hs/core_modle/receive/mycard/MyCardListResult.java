/*
 * Wraps one page of my-card items as the data of a ResultEntity response.
 */
package com.calratra.hs.core_modle.receive.mycard;

import com.calratra.hs.core_modle.ResultEntity;

public class MyCardListResult extends ResultEntity {
    private MyCardListResultEntity data;
    public MyCardListResultEntity getData() {
        return data;
    }
}
