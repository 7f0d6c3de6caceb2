package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's Wechat platform: its name (platforms are got through ShareSDK.getPlatform). */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    private Wechat() {
        super(NAME);
    }
}
