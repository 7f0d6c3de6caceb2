/*
 * Holds a new and an old integral value as read-only strings, with no arithmetic done here.
 */
package com.calratra.hs.core_modle.receive.user.signup;

public class SignUpEntity {
    private String newIntegral;
    private String oldIntegral;

    public String getNewIntegral() {
        return newIntegral;
    }

    public String getOldIntegral() {
        return oldIntegral;
    }
}
