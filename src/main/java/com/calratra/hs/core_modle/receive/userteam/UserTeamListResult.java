/*
 * Adds the team-list payload, readable only through getData, to the fields inherited from
 * ResultEntity.
 */
package com.calratra.hs.core_modle.receive.userteam;

import com.calratra.hs.core_modle.ResultEntity;

/**
 * 获取团队列表
 */
public class UserTeamListResult extends ResultEntity{
    private UserTeamListResultEntity data;

    public UserTeamListResultEntity getData() {
        return data;
    }

}
