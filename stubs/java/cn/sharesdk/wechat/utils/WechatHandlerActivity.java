package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for ShareSDK's WeChat callback screen (WeChat itself is not here): WeChat opens it with
 * a request, read from the intent as "wx_request" ("get" or "show") and the app data
 * "wx_ext_info"; the matching hook gets the message, then the screen closes.
 */
public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAppExtendObject object = new WXAppExtendObject();
        object.extInfo = getIntent().getStringExtra("wx_ext_info");
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = object;
        String request = getIntent().getStringExtra("wx_request");
        if ("get".equals(request)) {
            onGetMessageFromWXReq(message);
        } else if ("show".equals(request)) {
            onShowMessageFromWXReq(message);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
