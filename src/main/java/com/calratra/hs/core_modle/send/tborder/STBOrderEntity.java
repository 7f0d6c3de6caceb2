package com.calratra.hs.core_modle.send.tborder;

import com.calratra.hs.core_modle.PageEntity;

/**
 * An order-list page request: the status filter, then the paging values in the order every
 * caller passes them.
 */
public class STBOrderEntity extends PageEntity {
    private String status;

    public STBOrderEntity(String status, String lastID, String pageSize) {
        super(lastID, pageSize);
        this.status = status;
    }
}
