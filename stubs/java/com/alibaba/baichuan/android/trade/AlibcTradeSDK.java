package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * Stand-in for the Baichuan trade SDK (a trade/purchase service, not served by any registry):
 * the service can't be reached from here, so starting it fails and nothing is bought.
 */
public class AlibcTradeSDK {
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onFailure(-1, "trade service not available");
    }

    /** Frees what the service holds for the screens that opened pages; nothing is held here. */
    public static void destory() {
    }
}
