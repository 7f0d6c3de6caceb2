/*
 * Carries a paging request's last item ID and page size, both kept as strings, set at construction
 * or through the setters.
 */
package com.calratra.hs.core_modle;

/**
 * 分页加载
 */

public class PageEntity {

    private String lastID;

    private String pageSize;

    public void setLastID(String lastID) {
        this.lastID = lastID;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public PageEntity (String lastID,String pageSize){
        this.lastID = lastID;
        this.pageSize = pageSize;
    }
}
