/*
 * Carries the current and the new password strings. Both are fixed at construction and readable
 * through getters, and there are no setters.
 */
package com.calratra.hs.core_modle.send.login;

public class PwdResetEntity {

    private String sourcePw;
    private String newPw;

    public String getSourcePw() {
        return sourcePw;
    }

    public String getNewPw() {
        return newPw;
    }

    public PwdResetEntity(String sourcePw, String newPw) {
        this.sourcePw = sourcePw;
        this.newPw = newPw;
    }
}
