/*
 * A read-only bill row of five strings, money included as text. With no setters or constructor
 * taking values, its fields can only be filled by reflection, such as a JSON parser.
 */
package com.calratra.hs.core_modle.receive.bill;

public class BillListItemEntity {
    private String month;
    private String createTime;
    private String type;
    private String desc;
    private String money;

    public String getMonth() {
        return month;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }
}
