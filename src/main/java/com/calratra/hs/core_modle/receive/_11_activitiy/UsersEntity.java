/*
 * Holds mobile, money and ranking values, all as Strings exposed through getters; the class itself
 * never assigns them.
 */
package com.calratra.hs.core_modle.receive._11_activitiy;

public class UsersEntity {
    private String mobile;
    private String money;
    private String ranking;

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getRanking() {
        return ranking;
    }
}
