/*
 * A child category with an id, icon URL and title. It has no child list, so these types stop at
 * two levels.
 */
package com.calratra.hs.core_modle.receive.pddconfig;

public class PddChildCatEntity {
    private String catID;
    private String iconUrl;
    private String title;

    public String getCatID() {
        return catID;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
