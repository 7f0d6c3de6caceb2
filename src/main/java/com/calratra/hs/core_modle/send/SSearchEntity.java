/*
 * Builds a paged search request with a prefix plus an optional sort, a price range and three
 * boolean filters. The paging values go to PageEntity.
 */
package com.calratra.hs.core_modle.send;

import com.calratra.hs.core_modle.PageEntity;

public class SSearchEntity extends PageEntity {

    /**
     * prefix : xxxxxxx
     * sort : 0 :综合，1：销量从高到低，2：销量从低到高，3：价格从高到低，4：价格从低到高，5：佣金比从高到底，6：佣金比从低到高
     * endPrice : String 区间最大值，为空表示不限制
     * startPrice : String 区间最小值，为空表示不限制
     * isOverseas : boolean 是否海淘
     * isTmall : boolean 是否天猫
     * hasCoupon : boolean 是否只搜索有优惠券
     */
    private String prefix;
    private String sort;
    private String endPrice;
    private String startPrice;
    private boolean isOverseas;
    private boolean isTmall;
    private boolean hasCoupon;

    /**
     * Prefix-only form: sort and both price bounds stay null, and all three booleans stay false.
     */
    public SSearchEntity(String prefix, String pageSize, String lastID) {
        super(pageSize, lastID);
        this.prefix = prefix;
    }

    /**
     * Takes endPrice before startPrice, and the booleans in the order isOverseas, isTmall,
     * hasCoupon. The compiler cannot check the order of same-typed positional arguments, so a
     * misplaced string or boolean goes unnoticed.
     */
    public SSearchEntity(String prefix, String sort, String endPrice, String startPrice, boolean isOverseas, boolean isTmall, boolean hasCoupon, String pageSize, String lastID) {
        super(pageSize, lastID);
        this.prefix = prefix;
        this.sort = sort;
        this.endPrice = endPrice;
        this.startPrice = startPrice;
        this.isOverseas = isOverseas;
        this.isTmall = isTmall;
        this.hasCoupon = hasCoupon;
    }
}
