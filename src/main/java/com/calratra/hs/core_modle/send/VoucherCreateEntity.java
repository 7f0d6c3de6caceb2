/*
 * Sends a platform type and a goods ID, both set only through the constructor.
 */
package com.calratra.hs.core_modle.send;

public class VoucherCreateEntity {

    /**
     * type : String 类型 TB-淘宝，TMALL-天猫，PDD-拼多多
     */

    private String type;
    private String goodsID;

    public VoucherCreateEntity(String type, String goodsID) {
        this.type = type;
        this.goodsID = goodsID;
    }
}
