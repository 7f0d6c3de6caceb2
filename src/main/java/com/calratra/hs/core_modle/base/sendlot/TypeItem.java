package com.calratra.hs.core_modle.base.sendlot;

import java.util.List;

/**
 * One choice of a type-select popup: its title, whether it is the selected one, and for a top
 * level choice the titles of its sub-choices and its id (-1 for "all").
 */
public class TypeItem {
    private String title;
    private boolean selected;
    private List<String> subTitles;
    /**
     * Left 0 by the first two constructors, so a choice made without an id reports 0.
     */
    private int itemId;

    /**
     * Without subTitles or itemId, subTitles stays null and the id stays 0.
     */
    public TypeItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public TypeItem(String title, boolean selected, List<String> subTitles) {
        this(title, selected);
        this.subTitles = subTitles;
    }

    public TypeItem(String title, boolean selected, List<String> subTitles, int itemId) {
        this(title, selected, subTitles);
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getItemId() {
        return itemId;
    }
}
