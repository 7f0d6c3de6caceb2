/*
 * One subject entry with a numeric id, a title, small and large icon links and a list of category
 * strings. getCats returns the stored list itself, so a caller's changes to it show up here.
 */
package com.calratra.hs.core_modle.receive.config;

import java.util.ArrayList;

public class SubjectsEntity {
    private int itemID;
    private String title;
    private String iconUrl;
    private String bigIconUrl;
    private ArrayList<String> cats;

    public int getItemID() {
        return itemID;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBigIconUrl() {
        return bigIconUrl;
    }

    public ArrayList<String> getCats() {
        return cats;
    }
}
