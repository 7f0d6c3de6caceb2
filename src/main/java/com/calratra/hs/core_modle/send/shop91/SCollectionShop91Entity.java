/*
 * Builds a paged request for one focusUserID, which stays mutable through its setter. The
 * constructor takes pageSize and lastID first and focusUserID last, so callers must not follow the
 * extra-field-first order of the other paged requests.
 */
package com.calratra.hs.core_modle.send.shop91;

import com.calratra.hs.core_modle.PageEntity;

public class SCollectionShop91Entity extends PageEntity {
    private String focusUserID;

    public String getFocusUserID() {
        return focusUserID;
    }

    public void setFocusUserID(String focusUserID) {
        this.focusUserID = focusUserID;
    }

    public SCollectionShop91Entity(String pageSize, String lastID,String focusUserID) {
        super(pageSize, lastID);
        this.focusUserID = focusUserID;
    }
}
