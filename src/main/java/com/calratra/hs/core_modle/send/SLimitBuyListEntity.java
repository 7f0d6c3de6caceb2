/*
 * Builds a paged list request filtered by a time slot and a category, on top of PageEntity's
 * paging values.
 */
package com.calratra.hs.core_modle.send;

import com.calratra.hs.core_modle.PageEntity;

public class SLimitBuyListEntity extends PageEntity {

    /**
     * time : 0-8 8-10 10-12 18-20 20-22 22-24
     * category : String 全部-all 女装-c10 美妆-c16 食品-c20 箱包-c26 男装-c30 内衣-c36  配饰-c40
     */

    private String time;
    private String category;

    public SLimitBuyListEntity(String pageSize, String lastID) {
        super(pageSize, lastID);
    }

    /**
     * Takes category before time. Both are strings, so swapped arguments compile without error.
     * The two-argument form leaves both null.
     */
    public SLimitBuyListEntity(String category, String time, String pageSize, String lastID) {
        super(pageSize, lastID);
        this.time = time;
        this.category = category;
    }
}
