/*
 * Pairs the ResultEntity base fields with an UpdateMoneyEntity payload, which getData returns.
 */
package com.calratra.hs.core_modle.receive.user.updatemoney;

import com.calratra.hs.core_modle.ResultEntity;

public class UpdateMoneyResult extends ResultEntity {
    private UpdateMoneyEntity data;

    public UpdateMoneyEntity getData() {
        return data;
    }
}
