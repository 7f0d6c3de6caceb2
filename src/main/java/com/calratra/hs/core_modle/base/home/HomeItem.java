/*
 * Home-page entry with a title, a description, a link, a resource id and an item id, plus a type
 * telling whether the entry is URL-based or resource-based. The type defaults to URL. Among the
 * constructors, only those that take a resource id without a URL, or an explicit type, change it.
 */
package com.calratra.hs.core_modle.base.home;

/**
 *
 *  首页bean 功能bean
 */

public class HomeItem {

    /**
     * These are the two type values; setType and the type-taking constructors store whatever int
     * they are given.
     */
    public static final int RESOURCE_ID = 1;

    public static final int URL = 2;

    private String title;

    private String desc;

    private String url;

    private int resource_ids;

    /**
     * Stays 0 in the constructors that do not take it.
     */
    private int itemID;

    /**
     * Items made with the no-argument or title-only constructor keep this default while url is
     * still null.
     */
    private int type = URL;

    public HomeItem() {
    }

    public HomeItem(String title) {
        this.title = title;
    }

    public HomeItem(String title, int resource_ids) {
        this.title = title;
        this.resource_ids = resource_ids;
        this.type = RESOURCE_ID;
    }

    public HomeItem(String title, int resource_ids, int itemID) {
        this.title = title;
        this.resource_ids = resource_ids;
        this.itemID = itemID;
        this.type = RESOURCE_ID;
    }

    /**
     * Keeps type at URL even though it also stores a resource id.
     */
    public HomeItem(String title, String desc, String url, int resource_ids) {
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.resource_ids = resource_ids;
    }

    public HomeItem(String title, String desc, String url, int resource_ids, int type) {
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.resource_ids = resource_ids;
        this.type = type;
    }

    public HomeItem(String title, String desc, String url, int resource_ids, int type, int itemID) {
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.resource_ids = resource_ids;
        this.type = type;
        this.itemID = itemID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public int getItemID() {
        return itemID;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResource_ids() {
        return resource_ids;
    }

    public void setResource_ids(int resource_ids) {
        this.resource_ids = resource_ids;
    }
}
