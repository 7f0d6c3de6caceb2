/*
 * Describes a third-party login: the platform name, its ids, profile fields and a validity check.
 */
package com.calratra.hs.core_modle.receive.login;

public interface OtherLoginInfo {

    String getPlatName();

    String getOpenId();

    String getUnionid();

    String getUserName();

    String getUserIcon();

    String getUserGender();

    boolean isNormalInfos();
}
