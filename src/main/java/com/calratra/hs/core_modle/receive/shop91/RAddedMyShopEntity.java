/*
 * Mutable page of RAddedMyShopEntityItem records with lastID and total stored as strings.
 * RShop91AddStoreEntity carries the same item type but keeps total as an int, so the two cannot be
 * swapped when reading the count.
 */
package com.calratra.hs.core_modle.receive.shop91;

import java.util.List;

public class RAddedMyShopEntity {
    private List<RAddedMyShopEntityItem> datas;
    private String lastID;
    private String total;

    public List<RAddedMyShopEntityItem> getDatas() {
        return datas;
    }

    public void setDatas(List<RAddedMyShopEntityItem> datas) {
        this.datas = datas;
    }

    public String getLastID() {
        return lastID;
    }

    public void setLastID(String lastID) {
        this.lastID = lastID;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
