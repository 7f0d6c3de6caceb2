/*
 * Carries a payment amount and a payment-way string, both set once in the constructor.
 */
package com.calratra.hs.core_modle.send.pay;

public class PayEntity {

    /**
     * money : 12
     * payway : alipay 微信支付wechat
     */

    private String money;
    private String payway;

    public PayEntity(String money, String payway) {
        this.money = money;
        this.payway = payway;
    }
}
