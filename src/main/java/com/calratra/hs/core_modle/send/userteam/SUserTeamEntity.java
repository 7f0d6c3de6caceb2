/*
 * Request body for a team list page: page, type and level, all strings fixed at construction.
 */
package com.calratra.hs.core_modle.send.userteam;

public class SUserTeamEntity {
    private String page;
    private String type;
    private String level;

    public SUserTeamEntity(String page, String type, String level) {
        this.page = page;
        this.type = type;
        this.level = level;
    }
}
