/*
 * Adapts a ShareSDK Platform to OtherLoginInfo by reading values from the PlatformDb, which the
 * constructor captures once. Each getter swaps an empty or null value for a default. Name, user
 * name and icon fall back to an empty string, while openid and unionid fall back to "0". Gender
 * codes map to Chinese labels, and any other value gives UNKWON.
 */
package com.calratra.hs.core_modle.receive.login.wechat;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import com.calratra.hs.core_modle.receive.login.OtherLoginInfo;

public class WeChatLoginInfo implements OtherLoginInfo {

    public static final String WX_USERGENDER_MAN = "m";
    public static final String WX_USERGENDER_WOMAN = "f";
    public static final String WX_USERGENDER_UNKWON = "0";

    private Platform platform;

    private PlatformDb db;

    public WeChatLoginInfo(Platform plat) {
        this.platform = plat;
        // plat must not be null, because getDb is called on it at once.
        this.db = plat.getDb();
    }

    public Platform getPlatform() {
        return platform;
    }

    @Override
    public String getPlatName() {
        return TextUtils.isEmpty(this.platform.getName()) ? "" : this.platform.getName();
    }

    @Override
    public String getOpenId() {
        // TextUtils.isEmpty treats null and "" alike, so a missing openid returns "0" and never
        // null.
        return TextUtils.isEmpty(this.db.get("openid")) ? "0" : this.db.get("openid");
    }

    @Override
    public String getUnionid() {
        return TextUtils.isEmpty(this.db.get("unionid")) ? "0" : this.db.get("unionid");
    }

    @Override
    public String getUserName() {
        return TextUtils.isEmpty(this.db.getUserName()) ? "" : this.db.getUserName();
    }

    @Override
    public String getUserIcon() {
        return TextUtils.isEmpty(this.db.getUserIcon()) ? "" : this.db.getUserIcon();
    }

    @Override
    public String getUserGender() {

        String gender = this.db.getUserGender();

        // Calling equalsIgnoreCase on the constant handles a null gender, so "M" gives 男 and null
        // falls through to UNKWON.
        if (WX_USERGENDER_MAN.equalsIgnoreCase(gender)) {
            return "男";
        } else if (WX_USERGENDER_WOMAN.equalsIgnoreCase(gender)) {
            return "女";
        } else {
            return "UNKWON";
        }
    }

    @Override
    public boolean isNormalInfos() {
        // Returns true only when getDb returned a non-null PlatformDb at construction.
        return this.db != null;
    }
}
