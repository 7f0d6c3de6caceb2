/*
 * Holds two strings, masonry and vip, that have getters only and no way in this class to assign
 * them.
 */
package com.calratra.hs.core_modle.receive.config;

public class IntegralUpgradeEntity {

    private String masonry;
    private String vip;

    public String getMasonry() {
        return masonry;
    }

    public String getVip() {
        return vip;
    }
}
