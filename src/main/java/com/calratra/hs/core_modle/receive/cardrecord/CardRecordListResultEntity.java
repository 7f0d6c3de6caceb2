/*
 * Keeps a CardRecordListItemEntity list with total and lastID strings beside it. Each field has
 * only a getter, so this class never changes them after they are filled.
 */
package com.calratra.hs.core_modle.receive.cardrecord;

import java.util.List;

public class CardRecordListResultEntity {

    private String total;
    private String lastID;
    private List<CardRecordListItemEntity> datas;

    public List<CardRecordListItemEntity> getDatas() {
        return datas;
    }

    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }
}
