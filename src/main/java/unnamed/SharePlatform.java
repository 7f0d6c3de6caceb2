package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The platforms PlatformChooserDialog offers, each with the label its grid cell shows. A cell
 * stores the platform's name (nameOf) and maps a tap back through fromName.
 */
public enum SharePlatform {
    PLATFORM_WXSESSION("微信"),
    PLATFORM_WXTIMELINE("朋友圈"),
    PLATFORM_TENCENTWEIBO("腾讯微博"),
    PLATFORM_EMAIL("邮件"),
    PLATFORM_MESSAGE("短信"),
    PLATFORM_COPYLINK("复制链接"),
    PLATFORM_SINAWEIBO("新浪微博"),
    PLATFORM_RENN("人人网"),
    PLATFORM_QQ("QQ"),
    PLATFORM_QZONE("QQ空间"),
    PLATFORM_MORE_SHARE("更多");

    final String label;

    SharePlatform(String label) {
        this.label = label;
    }

    public static List<SharePlatform> getAvailablePlatforms() {
        // The list keeps declaration order and has a fixed size.
        return Arrays.asList(values());
    }

    public static String nameOf(SharePlatform platform) {
        return platform.name();
    }

    public static SharePlatform fromName(String name) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        return valueOf(name);
    }
}
