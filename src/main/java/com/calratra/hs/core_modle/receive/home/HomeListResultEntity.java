/*
 * Holds one page of home list items together with lastID and total, both kept as strings. Nothing
 * in this class assigns any field.
 */
package com.calratra.hs.core_modle.receive.home;

import java.util.List;

public class HomeListResultEntity {

    private List<HomeListItemEntity> datas;

    private String lastID;
    private String total;

    public List<HomeListItemEntity> getDatas() {
        return datas;
    }

    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }
}
