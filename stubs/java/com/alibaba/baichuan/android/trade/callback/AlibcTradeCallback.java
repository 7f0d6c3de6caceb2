package com.alibaba.baichuan.android.trade.callback;

/** Stand-in for the Baichuan trade SDK's trade callback (see AlibcTrade). */
public interface AlibcTradeCallback {
    void onFailure(int code, String msg);
}
