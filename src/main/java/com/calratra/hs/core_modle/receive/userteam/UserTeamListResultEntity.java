/*
 * Holds one page of team members together with lastID and total, both kept as strings. There are
 * no setters, so only field-level access fills these fields, and datas stays null until then.
 */
package com.calratra.hs.core_modle.receive.userteam;

import java.util.List;

/**
 * 获取团队列表
 */
public class UserTeamListResultEntity {
    /**
     * datas : [{"headImage":"test","memberLevel":"test","nickname":"test","userID":"test"}]
     * lastID : xxxxxxx
     * total : 0
     */

    private List<UserTeamListItemEntity> datas;
    private String lastID;
    private String total;

    public List<UserTeamListItemEntity> getDatas() {
        return datas;
    }
    public String getLastID() {
        return lastID;
    }

    public String getTotal() {
        return total;
    }
}
