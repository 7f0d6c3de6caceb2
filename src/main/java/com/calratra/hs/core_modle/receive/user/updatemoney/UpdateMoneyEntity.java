/*
 * Holds four money amounts from a response, kept as strings with read-only getters. Nothing here
 * parses or checks their format.
 */
package com.calratra.hs.core_modle.receive.user.updatemoney;

public class UpdateMoneyEntity {

    /**
     * money : 当前余额（返佣金额）
     * remainderMoney : 累计付款
     * totalMoney : 总计收益
     */

    private String money;
    private String remainderMoney;
    private String totalMoney;
    /**
     * The note above does not cover this field; it is read through getGrandTotalMoney like the
     * other three.
     */
    private String grandTotalMoney;

    public String getMoney() {
        return money;
    }

    public String getRemainderMoney() {
        return remainderMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getGrandTotalMoney() {
        return grandTotalMoney;
    }
}
