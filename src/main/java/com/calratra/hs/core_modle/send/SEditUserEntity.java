/*
 * Sends one key and value pair, both set only through the constructor.
 */
package com.calratra.hs.core_modle.send;

public class SEditUserEntity {
    private String key;
    private String value;

    public SEditUserEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
