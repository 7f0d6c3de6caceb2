/*
 * Login request body holding a token and num, both fixed at construction.
 */
package com.calratra.hs.core_modle.send.login;

public class TYLoginEntity {
    private String token;
    private String num;

    public TYLoginEntity(String token, String num) {
        this.token = token;
        this.num = num;
    }
}
