/*
 * Gives ResultEntity a data field carrying a CardRecordListResultEntity, exposed only by getData
 * and never set in this class.
 */
package com.calratra.hs.core_modle.receive.cardrecord;

import com.calratra.hs.core_modle.ResultEntity;

public class CardRecordListResult extends ResultEntity {

    private CardRecordListResultEntity data;

    public CardRecordListResultEntity getData() {
        return data;
    }
}
