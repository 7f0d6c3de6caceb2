/*
 * Holds a user's profile, balances, authorization flags and token as one mutable bean with getters
 * and setters. It implements Android Parcelable so it can be passed between components.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. Strings go through writeString, the four
 * booleans go as single bytes, and vouchers goes as an int. Adding, removing or reordering a field
 * means changing both methods together, or later reads land in the wrong fields.
 */
package com.calratra.hs.core_modle.receive.user.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

class BKLogingInfo implements Parcelable {

    private String fansCount;
    private String gender;
    private String grandTotalMoney;
    private String headImage;
    private String integral;
    private String inviteCode;
    private String memberLevel;
    private String mobile;
    private String money;
    private String pid;
    private String remainderMoney;
    /**
     * Parceled as one byte, like the other three boolean flags.
     */
    private boolean taobaoAuthStatus;
    private String totalMoney;
    private String userID;
    private String userStatus;
    private String userToken;
    private boolean wechatAuthStatus;
    private boolean zifubaoAuthStatus;
    private String nickname;
    private String inviteUrl;
    private String alipay;

    /**
     * Read and written after realName rather than in declaration order; only the read and write
     * sequences have to match each other.
     */
    private boolean bingInviteCode;
    private String realName;
    /**
     * The only int field and the last value in the parcel; it is 0 until set.
     */
    private int vouchers;

    /**
     * Leaves every String null, every flag false and vouchers 0. LoginInfoGetter uses such an
     * instance as its empty state.
     */
    public BKLogingInfo() {

    }

    /**
     * Rebuilds an instance by reading values in exactly the sequence writeToParcel wrote them. A
     * Parcel stores no field names, so a mismatch puts values into the wrong fields instead of
     * failing.
     */
    protected BKLogingInfo(Parcel in) {
        fansCount = in.readString();
        gender = in.readString();
        grandTotalMoney = in.readString();
        headImage = in.readString();
        integral = in.readString();
        inviteCode = in.readString();
        memberLevel = in.readString();
        mobile = in.readString();
        money = in.readString();
        pid = in.readString();
        remainderMoney = in.readString();
        // Any non-zero byte reads as true; since writeToParcel writes only 1 or 0, a true flag
        // round-trips as 1 and comes back true.
        taobaoAuthStatus = in.readByte() != 0;
        totalMoney = in.readString();
        userID = in.readString();
        userStatus = in.readString();
        userToken = in.readString();
        wechatAuthStatus = in.readByte() != 0;
        zifubaoAuthStatus = in.readByte() != 0;
        nickname = in.readString();
        inviteUrl = in.readString();
        alipay = in.readString();
        realName = in.readString();
        bingInviteCode = in.readByte() != 0;
        vouchers = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of the requested
     * size.
     */
    public static final Creator<BKLogingInfo> CREATOR = new Creator<BKLogingInfo>() {
        @Override
        public BKLogingInfo createFromParcel(Parcel in) {
            return new BKLogingInfo(in);
        }

        @Override
        public BKLogingInfo[] newArray(int size) {
            return new BKLogingInfo[size];
        }
    };

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGrandTotalMoney() {
        return grandTotalMoney;
    }

    public void setGrandTotalMoney(String grandTotalMoney) {
        this.grandTotalMoney = grandTotalMoney;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRemainderMoney() {
        return remainderMoney;
    }

    public void setRemainderMoney(String remainderMoney) {
        this.remainderMoney = remainderMoney;
    }

    public boolean isTaobaoAuthStatus() {
        return taobaoAuthStatus;
    }

    public void setTaobaoAuthStatus(boolean taobaoAuthStatus) {
        this.taobaoAuthStatus = taobaoAuthStatus;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public boolean isWechatAuthStatus() {
        return wechatAuthStatus;
    }

    public void setWechatAuthStatus(boolean wechatAuthStatus) {
        this.wechatAuthStatus = wechatAuthStatus;
    }

    public boolean isZifubaoAuthStatus() {
        return zifubaoAuthStatus;
    }

    public void setZifubaoAuthStatus(boolean zifubaoAuthStatus) {
        this.zifubaoAuthStatus = zifubaoAuthStatus;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean isBingInviteCode() {
        return bingInviteCode;
    }

    public void setBingInviteCode(boolean bingInviteCode) {
        this.bingInviteCode = bingInviteCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }


    public int getVouchers() {
        return vouchers;
    }

    public void setVouchers(int vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * Writes each field in a fixed sequence that the Parcel constructor mirrors; the flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fansCount);
        dest.writeString(gender);
        dest.writeString(grandTotalMoney);
        dest.writeString(headImage);
        dest.writeString(integral);
        dest.writeString(inviteCode);
        dest.writeString(memberLevel);
        dest.writeString(mobile);
        dest.writeString(money);
        dest.writeString(pid);
        dest.writeString(remainderMoney);
        // A boolean is written as byte 1 for true and 0 for false.
        dest.writeByte((byte) (taobaoAuthStatus ? 1 : 0));
        dest.writeString(totalMoney);
        dest.writeString(userID);
        dest.writeString(userStatus);
        dest.writeString(userToken);
        dest.writeByte((byte) (wechatAuthStatus ? 1 : 0));
        dest.writeByte((byte) (zifubaoAuthStatus ? 1 : 0));
        dest.writeString(nickname);
        dest.writeString(inviteUrl);
        dest.writeString(alipay);
        dest.writeString(realName);
        dest.writeByte((byte) (bingInviteCode ? 1 : 0));
        // Written last as an int, matching the final readInt in the constructor.
        dest.writeInt(vouchers);
    }
}
