package unnamed;

import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;

/**
 * Hears how a Taobao page opened through AlibcTrade ended; a trade that did not go through is
 * logged.
 */
public class TradeCallback implements AlibcTradeCallback {
    @Override
    public void onFailure(int code, String msg) {
        Log.w("TradeCallback", "trade not completed: " + code + " " + msg);
    }
}
