/*
 * Response wrapper exposing a Shop91ListResultEntity page through getData, which returns null when
 * no data was set.
 */
package com.calratra.hs.core_modle.receive.shop91;

import com.calratra.hs.core_modle.ResultEntity;

public class Shop91ListResult extends ResultEntity {
    private Shop91ListResultEntity data;

    public Shop91ListResultEntity getData() {
        return data;
    }

}
