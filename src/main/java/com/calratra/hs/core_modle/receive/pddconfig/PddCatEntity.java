/*
 * A top-level category with an id, a title, an icon URL and an optional list of PddChildCatEntity
 * children.
 */
package com.calratra.hs.core_modle.receive.pddconfig;

import java.util.List;

public class PddCatEntity {
    private String catID;
    private List<PddChildCatEntity> childCats;
    private String iconUrl;
    private String title;

    /**
     * Sets only catID and title, so childCats and iconUrl stay null here and getChildCats may
     * return null.
     */
    public PddCatEntity(String catID, String title) {
        this.catID = catID;
        this.title = title;
    }

    public String getCatID() {
        return catID;
    }

    public List<PddChildCatEntity> getChildCats() {
        return childCats;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
