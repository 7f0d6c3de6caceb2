/*
 * One shop in a list of added shops: id, name, logo, type, discount text, audit status, a float
 * average score, charge money and distance as ints, and a join flag, all read-only.
 */
package com.calratra.hs.core_modle.receive.shop91;

public class RAddedMyShopEntityItem {
    private String itemID;
    private String name;
    private String logo;
    private String type;
    private String discountDesc;
    private String auditStatus;
    private float avgScore;
    private int chargeMoney;
    /**
     * A whole number with no unit attached in this class; reads 0 when missing.
     */
    private int distance;
    private boolean join;

    public String getItemID() {
        return itemID;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public int getChargeMoney() {
        return chargeMoney;
    }

    public int getDistance() {
        return distance;
    }

    public boolean isJoin() {
        return join;
    }
}
