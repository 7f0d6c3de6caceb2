package com.alibaba.baichuan.android.trade.callback;

/** Stand-in for the Baichuan trade SDK's start callback (see AlibcTradeSDK). */
public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
