/*
 * Holds a single invitor code string. It is read-only and null until the field is filled.
 */
package com.calratra.hs.core_modle.receive.user.invitecode;

public class InviteCodeEntity {
    private String invitorCode;

    public String getInvitorCode() {
        return invitorCode;
    }
}
