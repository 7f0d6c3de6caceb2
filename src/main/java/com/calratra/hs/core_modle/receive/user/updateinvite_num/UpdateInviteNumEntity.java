/*
 * Holds the fans count from a response as a string, exposed read-only.
 */
package com.calratra.hs.core_modle.receive.user.updateinvite_num;

public class UpdateInviteNumEntity {

    /**
     * fansCount : 粉丝数
     */

    private String fansCount;

    public String getFansCount() {
        return fansCount;
    }
}
