package com.alibaba.baichuan.android.trade.page;

/** Stand-in for the Baichuan trade SDK's page to open, by URL (see AlibcTrade). */
public class AlibcPage {
    private final String url;

    public AlibcPage(String url) {
        this.url = url;
    }

    /** The page's address, as the trade service names it in its answers. */
    @Override
    public String toString() {
        return url;
    }
}
