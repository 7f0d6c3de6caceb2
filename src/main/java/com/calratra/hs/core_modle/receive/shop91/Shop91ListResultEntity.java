/*
 * Read-only page of Shop91ListItemEntity rows, with lastID and total kept as strings. There are no
 * setters, so the fields are filled only from inside the class or by reflection, and unset fields
 * stay null.
 */
package com.calratra.hs.core_modle.receive.shop91;

import java.util.List;

public class Shop91ListResultEntity {
    private List<Shop91ListItemEntity> datas;
    private String lastID;
    private String total;

    public List<Shop91ListItemEntity> getDatas() {
        return datas;
    }

    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }
}
