package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu map SDK's place-suggestion result (a native SDK no registry serves):
 * each suggestion's key text.
 */
public class SuggestionResult {

    public static class SuggestionInfo {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
