/*
 * Carries minMoney, monthCount and monthTotalMoney as ints that start at 0. Each setter assigns
 * its argument unchanged, so negative or zero values are kept as given.
 */
package com.calratra.hs.core_modle.receive.config;

public class Limit5 {
    private int minMoney,monthCount,monthTotalMoney;

    public int getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(int minMoney) {
        this.minMoney = minMoney;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public int getMonthTotalMoney() {
        return monthTotalMoney;
    }

    public void setMonthTotalMoney(int monthTotalMoney) {
        this.monthTotalMoney = monthTotalMoney;
    }
}
