/*
 * Carries a key string fixed at construction; getKey returns it unchanged.
 */
package com.calratra.hs.core_modle.eventbus;

public class SearchEmptyTxtEvent {
    private String key;
    public String getKey() {
        return key;
    }
    public SearchEmptyTxtEvent(String key) {
        this.key = key;
    }
}
