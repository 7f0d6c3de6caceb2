/*
 * Holds a mobile, a money amount and a creation-time text, all as Strings exposed through getters;
 * nothing in the class assigns them.
 */
package com.calratra.hs.core_modle.receive._11_activitiy;

public class OrdersEntity {
    private String mobile;
    private String money;
    private String createTimeStr;

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
