/*
 * Holds one integral value as a read-only string, which is never parsed here.
 */
package com.calratra.hs.core_modle.receive.user.updateintegrate;

public class UpdateIntegrateEntity {
    private String integral;

    public String getIntegral() {
        return integral;
    }
}
