/*
 * Mutable page of RAddedMyShopEntityItem records whose total is an int defaulting to 0, unlike the
 * string total in RAddedMyShopEntity. lastID and datas stay null until set.
 */
package com.calratra.hs.core_modle.receive.shop91;

import java.util.List;

public class RShop91AddStoreEntity {
    private String lastID;
    private int total;

    private List<RAddedMyShopEntityItem> datas;

    public String getLastID() {
        return lastID;
    }

    public void setLastID(String lastID) {
        this.lastID = lastID;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RAddedMyShopEntityItem> getDatas() {
        return datas;
    }

    public void setDatas(List<RAddedMyShopEntityItem> datas) {
        this.datas = datas;
    }


}
