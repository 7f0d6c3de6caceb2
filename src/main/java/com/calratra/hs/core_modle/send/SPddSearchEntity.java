/*
 * Builds a paged search request with a query string and an optional sort, price range and coupon
 * filter. The paging values go to PageEntity.
 */
package com.calratra.hs.core_modle.send;

import com.calratra.hs.core_modle.PageEntity;

public class SPddSearchEntity extends PageEntity {

    /**
     * q : xxxxxxx
     * sort : 0 :综合，1：销量从高到低，2：销量从低到高，3：价格从高到低，4：价格从低到高，5：佣金比从高到底，6：佣金比从低到高
     * endPrice : String 区间最大值，为空表示不限制
     * startPrice : String 区间最小值，为空表示不限制
     * hasCoupon : boolean 是否只搜索有优惠券
     */
    private String q;
    private String sort;
    private String endPrice;
    private String startPrice;
    private boolean hasCoupon;

    /**
     * Query-only form: sort and both price bounds stay null, and hasCoupon stays false.
     */
    public SPddSearchEntity(String q, String pageSize, String lastID) {
        super(pageSize, lastID);
        this.q = q;
    }
    /**
     * Takes endPrice before startPrice, the reverse of the field order. Both are strings, so a
     * swap is not caught at compile time.
     */
    public SPddSearchEntity(String q, String sort, String endPrice, String startPrice, boolean hasCoupon, String pageSize, String lastID) {
        super(pageSize, lastID);
        this.q = q;
        this.sort = sort;
        this.endPrice = endPrice;
        this.startPrice = startPrice;
        this.hasCoupon = hasCoupon;
    }
}
