package com.calratra.hs.core_modle.send.getmoney;

public class SGetMoneyEntity {

    /**
     * name : false   姓名
     * account : 支付宝账号
     * money : 5.01   提现金额
     * payWay : false  提现方式 0 -支付宝+微信1-拼多多第三方
     */

    private String name;
    private String account;
    private String money;
    private String payWay;

    /**
     * payWay is the second parameter but the last field. money stays a string such as 5.01, so
     * nothing is rounded here.
     */
    public SGetMoneyEntity(String name, String payWay, String account, String money) {
        this.name = name;
        this.account = account;
        this.money = money;
        this.payWay = payWay;
    }
}
