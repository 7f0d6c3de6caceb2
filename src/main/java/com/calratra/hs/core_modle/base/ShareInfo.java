/*
 * Mutable holder for share content: text, links, an image URL or file path, a location, site
 * details, a comment and an image array. String fields start as empty strings and the coordinates
 * as 0, so an unset field reads back as "" or 0.0 rather than null. Setters store the values as
 * given, including null.
 */
package com.calratra.hs.core_modle.base;

/**
 * 分享utli 内容储存
 */

public class ShareInfo {
    String Title = "";
    String Text = "";
    String TitleUrl = "";
    String ImageUrl = "";
    String Url = "";
    String FilePath = "";
    /**
     * Location is stored as float, so the coordinates keep only float precision.
     */
    float Latitude = 0;
    float Longitude = 0;
    String Site = "";
    String SiteUrl = "";
    String Address = "";
    String Comment = "";
    /**
     * Unlike the string fields, it starts null until setImageArrays is called.
     */
    String[] imageArrays;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getTitleUrl() {
        return TitleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        TitleUrl = titleUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public float getLatitude() {
        return Latitude;
    }

    public void setLatitude(float latitude) {
        Latitude = latitude;
    }

    public float getLongitude() {
        return Longitude;
    }

    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    public String getSite() {
        return Site;
    }

    public void setSite(String site) {
        Site = site;
    }

    public String getSiteUrl() {
        return SiteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        SiteUrl = siteUrl;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String[] getImageArrays() {
        return imageArrays;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through
     * getImageArrays.
     */
    public void setImageArrays(String[] imageArrays) {
        this.imageArrays = imageArrays;
    }
}
