/*
 * Wraps a single MyCardListItemEntity as the data of a ResultEntity response.
 */
package com.calratra.hs.core_modle.receive.mycard;

import com.calratra.hs.core_modle.ResultEntity;

public class MyCardResult extends ResultEntity {
    private MyCardListItemEntity data;

    public MyCardListItemEntity getData() {
        return data;
    }
}
