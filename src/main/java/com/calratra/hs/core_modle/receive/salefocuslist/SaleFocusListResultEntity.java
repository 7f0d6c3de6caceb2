/*
 * Holds one page of sale-focus items with lastID and total, both kept as strings. Nothing in this
 * class assigns any of them.
 */
package com.calratra.hs.core_modle.receive.salefocuslist;

import java.util.List;

public class SaleFocusListResultEntity {

    private List<SaleFocusListItemEntity> datas;

    private String lastID;
    private String total;

    public List<SaleFocusListItemEntity> getDatas() {
        return datas;
    }

    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }
}
