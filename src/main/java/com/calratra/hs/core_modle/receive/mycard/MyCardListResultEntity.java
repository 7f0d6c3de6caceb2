/*
 * Holds one page of my-card items with lastID and total, both kept as strings. All fields are
 * read-only here.
 */
package com.calratra.hs.core_modle.receive.mycard;

import java.util.List;

public class MyCardListResultEntity {

    private List<MyCardListItemEntity> datas;

    private String lastID;
    private String total;

    public List<MyCardListItemEntity> getDatas() {
        return datas;
    }

    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }
}
