/*
 * greenDAO entity made of plain fields with getters and setters. The ten-argument constructor sets
 * every field at once. The no-argument one leaves defaults for code that fills fields one by one:
 * null strings, 0 for id and arriveTime, false for isRead. money is kept as a string, exactly as
 * received.
 */
package com.calratra.hs.core_modle.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A push message as the push extras carry it (Gson fills it) and as JPushDataDao stores it.
 */
@Entity
public class JPushData {

    /**
     * A primitive long, so the id is never null; it is 0 until something sets it.
     */
    @Id
    private long id;
    private String content;
    private String image;
    private String pushType;
    private String uri;
    private String cmdType;
    private long arriveTime;
    /**
     * false until set, so a message built with the no-argument constructor starts as unread.
     */
    private boolean isRead;
    private String title;
    private String money;

    /**
     * Takes all ten fields in declaration order.
     */
    public JPushData(long id, String content, String image, String pushType, String uri,
            String cmdType, long arriveTime, boolean isRead, String title, String money) {
        this.id = id;
        this.content = content;
        this.image = image;
        this.pushType = pushType;
        this.uri = uri;
        this.cmdType = cmdType;
        this.arriveTime = arriveTime;
        this.isRead = isRead;
        this.title = title;
        this.money = money;
    }

    /**
     * Leaves every field at its default, for Gson or setters to fill.
     */
    public JPushData() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPushType() {
        return this.pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCmdType() {
        return this.cmdType;
    }

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public long getArriveTime() {
        return this.arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    /**
     * Named after the field as it stands, so it is getIsRead rather than isRead.
     */
    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
