/*
 * Pairs the shared ResultEntity response fields with a Shop91DetailResultEntity payload, read
 * through getData.
 */
package com.calratra.hs.core_modle.receive.shop91Detail;

import com.calratra.hs.core_modle.ResultEntity;

public class Shop91DetailResult extends ResultEntity {
    private Shop91DetailResultEntity data;

    public Shop91DetailResultEntity getData() {
        return data;
    }
}
