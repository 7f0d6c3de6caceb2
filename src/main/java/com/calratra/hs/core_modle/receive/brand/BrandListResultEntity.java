/*
 * Wraps a list of BrandListItemEntity items together with total and lastID, both kept as strings.
 * All three are read-only here and stay null unless assigned.
 */
package com.calratra.hs.core_modle.receive.brand;

import java.util.List;

public class BrandListResultEntity {

    private String total;
    private String lastID;
    private List<BrandListItemEntity> datas;

    public List<BrandListItemEntity> getDatas() {
        return datas;
    }

    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }
}
