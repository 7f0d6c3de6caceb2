package com.calratra.hs.core_modle.eventbus;

/**
 * Carries the search key typed on the search screen.
 */
public class SearchEvent {
    private String key;

    /**
     * The key is stored as given, null or empty included.
     */
    public SearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
