package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb (a sign-in service, not served by any registry): the data a
 * platform's sign-in stores. Nothing signs in here, so every value is null.
 */
public class PlatformDb {

    public String get(String key) {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
