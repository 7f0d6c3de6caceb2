package cn.sharesdk.wechat.utils;

/** Stand-in for WeChat's app-extend media object: the app's own data a message carries. */
public class WXAppExtendObject {
    public String extInfo;
}
