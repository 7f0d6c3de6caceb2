package com.alibaba.baichuan.android.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Stand-in for the Baichuan trade SDK's page opener (a trade/purchase service, not served by any
 * registry; see AlibcTradeSDK): the service can't be reached, so nothing is bought and the
 * callback hears so.
 */
public class AlibcTrade {
    /**
     * Ignores all but the page, unlike the Baichuan SDK, which opens it with these settings.
     */
    public static void show(Activity activity, AlibcPage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                            AlibcTradeCallback callback) {
        callback.onFailure(-1, "not bought: trade service not available for " + page);
    }
}
