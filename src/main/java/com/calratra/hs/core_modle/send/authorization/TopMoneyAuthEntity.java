/*
 * Request body carrying a single code, set once in the constructor.
 */
package com.calratra.hs.core_modle.send.authorization;

public class TopMoneyAuthEntity {
    private String code;

    public TopMoneyAuthEntity(String code) {
        this.code = code;
    }
}
