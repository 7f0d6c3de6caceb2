/*
 * Keeps the current user's BKLogingInfo in one field and exposes its values through delegating
 * getters and setters. The field is never null. setLoginInfo and setUserInfosUnNotify swap in the
 * payload of a BKUserInfoData, or a fresh empty BKLogingInfo when the wrapper or its data is null.
 * Only setLoginInfo calls notifyChange from CallbackObservable; the per-field setters change the
 * held object in place without notifying anyone. getUserInfoData packs the current state back into
 * a BKUserInfoData with code 0 and message ok and returns it as JSON.
 */
package com.calratra.hs.core_modle.receive.user.userinfo;

import android.text.TextUtils;

import unnamed.CallbackObservable;
import unnamed.JsonUtils;

public class LoginInfoGetter extends CallbackObservable {
    /**
     * Starts as an empty instance, so getters return null or defaults instead of throwing before
     * any data arrives.
     */
    private BKLogingInfo loginInfo = new BKLogingInfo();

    public LoginInfoGetter() {
    }

    /**
     * Replaces the held info and then notifies observers. A null wrapper or null data resets to an
     * empty instance, which isLogined then reports as not logged in.
     */
    public void setLoginInfo(BKUserInfoData info) {
        if (info != null && info.getData() != null) {
            // Keeps the passed object itself, so later field setters here also change the caller's
            // BKLogingInfo.
            this.loginInfo = info.getData();
        } else {
            this.loginInfo = new BKLogingInfo();
        }
        notifyChange();
    }

    //替换用户信息但不通知观察者，无数据时用空值存储
    public void setUserInfosUnNotify(BKUserInfoData info) {
        if (info != null && info.getData() != null) {
            this.loginInfo = info.getData();
        } else {
            this.loginInfo = new BKLogingInfo();
        }
    }

    public String getUserID() {
        return loginInfo.getUserID(); //String
    }

    public void setUserToken(String value) {
        this.loginInfo.setUserToken(value);
    }

    public String getPortraitPath() {
        return loginInfo.getHeadImage();
    }

    public void setPortraitPath(String value) {
        this.loginInfo.setHeadImage(value);
    }

    public void setNickName(String value) {
        this.loginInfo.setNickname(value);
    }

    public void setMoney(String value) {
        loginInfo.setMoney(value);
    }

    public void setTotalMoney(String totalMoney) {
        loginInfo.setTotalMoney(totalMoney);
    }

    public void setIntegral(String integral) {
        loginInfo.setIntegral(integral);
    }

    public void setRemainderMoney(String remainderMoney) {
        loginInfo.setRemainderMoney(remainderMoney);
    }

    public String getRealName() {
        return loginInfo.getRealName();
    }

    public String getAlipay() {
        return loginInfo.getAlipay();
    }

    public String getInviteUrl() {
        return loginInfo.getInviteUrl();
    }

    public void setGrandTotalMoney(String grandTotalMoney) {
        loginInfo.setGrandTotalMoney(grandTotalMoney);
    }

    public void setMobile(String mobile) {
        loginInfo.setMobile(mobile);
    }

    public void setUserHeadImage(String headImage) {
        loginInfo.setHeadImage(headImage);
    }

    /**
     * Maps stored level names onto three display names. 普通会员 and 白银会员 give 普通会员, VIP会员 and 黄金会员
     * give VIP会员, and 钻石VIP会员 and 钻石会员 give 钻石VIP会员. Any other value is returned unchanged, and
     * null gives an empty string.
     */
    public String getMemberLevel() {
        String memberLevel;
        // Needed because a switch on a null String throws NullPointerException.
        if (loginInfo.getMemberLevel() != null) {
            switch (loginInfo.getMemberLevel()) {
                case "普通会员":
                case "白银会员":
                    memberLevel = "普通会员";
                    break;
                case "VIP会员":
                case "黄金会员":
                    memberLevel = "VIP会员";
                    break;
                case "钻石VIP会员":
                case "钻石会员":
                    memberLevel = "钻石VIP会员";
                    break;
                default:
                    memberLevel = loginInfo.getMemberLevel();
                    break;
            }
        } else {
            memberLevel = "";
        }

        return memberLevel;
    }


    /**
     * Compares the raw stored level with "2", not the mapped name from getMemberLevel, so a stored
     * 黄金会员 returns false here.
     */
    public boolean isGoldMember() {
        return "2".equals(loginInfo.getMemberLevel());
    }

    public String getInviteCode() {
        return loginInfo.getInviteCode();
    }

    public String getIntegral() {
        return loginInfo.getIntegral();
    }


    public String getMoney() {
        return loginInfo.getMoney();
    }

    public String getGrandTotalMoney() {
        return loginInfo.getGrandTotalMoney();
    }

    public String getRemainderMoney() {
        return loginInfo.getRemainderMoney();
    }

    public String getFansCount() {
        return loginInfo.getFansCount();
    }

    public String getTotalMoney() {
        return loginInfo.getTotalMoney();
    }

    public String getUserToken() {
        return loginInfo.getUserToken();
    }

    /**
     * 是否已经登录
     *
     * @return false：没有登录 true：已经登录
     */

    public boolean isLogined() {
        // Logged in means the token is not null, not empty and not "-1" in any letter case. For a
        // null token, "-1".equalsIgnoreCase(null) gives false without throwing, then the null
        // check fails, so the result is false.
        return !"-1".equalsIgnoreCase(getUserToken()) && getUserToken() != null && !TextUtils.isEmpty(getUserToken());
    }

    public String getGender() {
        return loginInfo.getGender();
    }

    public String getNickName() {
        return loginInfo.getNickname();
    }

    public String getMobile() {
        return loginInfo.getMobile();
    }

    /**
     * Wraps the held info itself, not a copy, with code 0 and message ok, then returns the string
     * from JsonUtils.toJson.
     */
    public String getUserInfoData() {
        BKUserInfoData userInfoData = new BKUserInfoData();
        userInfoData.setCode(0);
        userInfoData.setMessage("ok");
        userInfoData.setData(loginInfo);
        return JsonUtils.toJson(userInfoData);
    }

    public void setVouchers(int vouchers) {
        loginInfo.setVouchers(vouchers);
    }

    public int getVouchers() {
        return loginInfo.getVouchers();

    }

    public void setGender(String gender) {
        loginInfo.setGender(gender);
    }

    public void setMemberLevel(String memberLevel) {
        loginInfo.setMemberLevel(memberLevel);
    }

    public void setFansCount(String fansCount) {
        loginInfo.setFansCount(fansCount);
    }

    /**
     * Stores into the flag named bingInviteCode; like the other field setters, it does not notify
     * observers.
     */
    public void setBindInviteCode(boolean isBindInviteCode) {
        loginInfo.setBingInviteCode(isBindInviteCode);
    }

    public String getPid() {
        return loginInfo.getPid();
    }

    /**
     * The Boolean is autoboxed from a primitive field, so it is never null.
     */
    public Boolean isBingInviteCode() {
        return loginInfo.isBingInviteCode();
    }

    public void setAlipay(String alipay) {
        loginInfo.setAlipay(alipay);
    }

    public void setRealName(String realName) {
        loginInfo.setRealName(realName);
    }

}
