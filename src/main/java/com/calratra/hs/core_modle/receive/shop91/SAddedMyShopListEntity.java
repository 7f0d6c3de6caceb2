/*
 * Adds an ownerUserID to PageEntity paging data. The constructor takes the owner id first, then
 * passes lastID and pageSize on to PageEntity.
 */
package com.calratra.hs.core_modle.receive.shop91;

import com.calratra.hs.core_modle.PageEntity;

public class SAddedMyShopListEntity extends PageEntity {
    private String ownerUserID;

    public SAddedMyShopListEntity(String ownerUserID,String lastID, String pageSize) {
        super(lastID, pageSize);
        this.ownerUserID = ownerUserID;
    }

    public void setOwnerUserID(String ownerUserID) {
        this.ownerUserID = ownerUserID;
    }
}
