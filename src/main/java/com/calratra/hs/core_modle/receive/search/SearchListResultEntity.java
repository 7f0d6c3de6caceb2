/*
 * Read-only page of search list items, with lastID and total kept as strings. There are no
 * setters, so the fields are filled only from inside the class or by reflection, and unset fields
 * stay null.
 */
package com.calratra.hs.core_modle.receive.search;

import java.util.List;

public class SearchListResultEntity {
    private List<SearchListItemEntity> datas;
    private String lastID;
    private String total;

    public List<SearchListItemEntity> getDatas() {
        return datas;
    }

    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }

}
