package unnamed;

import android.app.Application;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts at launch what nothing else starts: the process-wide context, the deep-link table of
 * the manifest's activities, the push service and the trade SDK.
 */
public class AppInitializer {

    public static void init(Application app) {
        AppContext.init(app);
        LinkRegistry.initLinks(app);
        JPushInterface.init(app);
        AlibcTradeSDK.asyncInit(app, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.info("AppInitializer", "trade SDK not started: " + code + " " + msg);
            }
        });
    }
}
