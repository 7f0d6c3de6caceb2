/*
 * Holds one page of limit-buy items with lastID and total strings, a begin flag and a countdown in
 * seconds. It has getters only.
 */
package com.calratra.hs.core_modle.receive.limitbuy.list;

import java.util.List;

public class LimitBuyListResultEntity {

    private List<LimitBuyListItemEntity> datas;

    private String lastID;
    private String total;

    /**
     * begin stays false and countdownSeconds stays 0 when never assigned, as Java field defaults
     * give.
     */
    private boolean begin;

    private long countdownSeconds;

    public List<LimitBuyListItemEntity> getDatas() {
        return datas;
    }

    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }

    public boolean isBegin() {
        return begin;
    }

    public long getCountdownSeconds() {
        return countdownSeconds;
    }
}
