/*
 * Holds a BillListItemEntity list plus total and lastID strings. There are no setters, so callers
 * can only read these values.
 */
package com.calratra.hs.core_modle.receive.bill;

import java.util.List;

public class BillListResultEntity {

    private String total;
    private String lastID;
    private List<BillListItemEntity> datas;

    public List<BillListItemEntity> getDatas() {
        return datas;
    }

    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }
}
