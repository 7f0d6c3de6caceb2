/*
 * One card record entry with a creation time, a text description and an amount of money kept as
 * text, read only through getters.
 */
package com.calratra.hs.core_modle.receive.cardrecord;

public class CardRecordListItemEntity {
    /** Milliseconds since the epoch. */
    private long createTime;
    private String desc;
    private String money;

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }
}
