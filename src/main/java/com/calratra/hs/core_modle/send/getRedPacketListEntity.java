/*
 * Builds a paged request carrying a money string. Its lastId parameter is passed to PageEntity as
 * the lastID value, and setMoney can replace money later.
 */
package com.calratra.hs.core_modle.send;

import com.calratra.hs.core_modle.PageEntity;

public class getRedPacketListEntity extends PageEntity {
    private String money;

    public getRedPacketListEntity(String money, String pageSize, String lastId) {
        super(pageSize, lastId);
        this.money = money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
