package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's QQ platform: its name (platforms are got through ShareSDK.getPlatform). */
public class QQ extends Platform {
    public static final String NAME = "QQ";

    private QQ() {
        super(NAME);
    }
}
