/*
 * Holds one member row of a team list and rewrites the stored membership tier into a current label
 * when it is read. Most fields have a getter and a setter, but createTime has only a getter, so
 * only field-level access such as reflection can set it.
 */
package com.calratra.hs.core_modle.receive.userteam;

public class UserTeamListItemEntity {
    private String headImage;
    private String memberLevel;
    private String nickname;
    private String userID;

    private String createTime;
    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * Folds old and new tier names into three labels: a stored 黄金会员, for example, reads back as
     * VIP会员. Unknown values give an empty string, and a null memberLevel makes the string switch
     * throw NullPointerException.
     */
    public String getMemberLevel() {
        String type;
        switch (memberLevel) {
            case "白银会员":
            case "普通会员":
                type = "普通会员";
                break;
            case "黄金会员":
            case "VIP会员":
                type = "VIP会员";
                break;
            case "钻石会员":
            case "钻石VIP会员":
                type = "钻石VIP会员";
                break;
            default:
                type = "";
                break;
        }
        return type;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCreateTime() {
        return createTime;
    }
}
