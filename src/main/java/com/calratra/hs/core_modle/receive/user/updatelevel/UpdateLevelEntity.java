/*
 * Holds the member level from a response as a string, exposed read-only.
 */
package com.calratra.hs.core_modle.receive.user.updatelevel;

public class UpdateLevelEntity {

    /**
     * memberLevel : 白银会员
     */

    private String memberLevel;

    public String getMemberLevel() {
        return memberLevel;
    }
}
