package com.calratra.hs.core_modle.send.getmoney;

public class SBindAlipayEntity {

    /**
     * realName : false  姓名
     * alipay : false   支付宝账号
     * code : false   验证码
     */

    private String realName;
    private String alipay;
    private String code;

    /**
     * The order is realName, alipay, code. All three are stored without checks.
     */
    public SBindAlipayEntity(String realName, String alipay, String code) {
        this.realName = realName;
        this.alipay = alipay;
        this.code = code;
    }
}
