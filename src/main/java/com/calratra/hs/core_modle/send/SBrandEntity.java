/*
 * Builds a brand-list page request, adding a category code to the pageSize and lastID that
 * PageEntity takes.
 */
package com.calratra.hs.core_modle.send;

import com.calratra.hs.core_modle.PageEntity;

public class SBrandEntity extends PageEntity {


    /**
     * category : String 全部-all 女装-c10 美妆-c16 食品-c20 箱包-c26 男装-c30 内衣-c36  配饰-c40
     */

    private String category;

    public SBrandEntity(String category, String pageSize, String lastID) {
        super(pageSize, lastID);
        this.category = category;
    }

    /**
     * Leaves category null. setCategory can supply it later and is the only way to change it after
     * construction.
     */
    public SBrandEntity(String pageSize, String lastID) {
        super(pageSize, lastID);
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
