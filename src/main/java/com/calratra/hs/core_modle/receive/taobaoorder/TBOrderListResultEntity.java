/*
 * Holds a list of TBOrderListItemEntity records with a lastID and a total. All three fields are
 * read-only, and total is kept as text.
 */
package com.calratra.hs.core_modle.receive.taobaoorder;

import java.util.List;

public class TBOrderListResultEntity {
    private List<TBOrderListItemEntity> datas;
    private String lastID;
    private String total;

    public List<TBOrderListItemEntity> getDatas() {
        return datas;
    }

    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }
}
