/*
 * Three distinct string keys, one for each detail entry kind: top, coupon and bottom. Compare them
 * with equals, not ==.
 */
package com.calratra.hs.core_modle.receive.shop91;

/**
 * 91店铺详情adapter条目类型
 */
public class Shop91DetailItemType {
    public static final String DETAIL_TOP_TYPE = "detail_top_type";
    public static final String DETAIL_COUPON_TYPE = "detail_coupon_type";
    public static final String DETAIL_BOTTOM_TYPE = "detail_bottom_type";
}
