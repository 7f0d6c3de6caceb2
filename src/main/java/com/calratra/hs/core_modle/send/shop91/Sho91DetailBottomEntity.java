/*
 * Holds a rules string, a read count and a focus flag, all set in the constructor and each
 * replaceable through its setter. readCount is a plain int, and no lower bound is checked.
 */
package com.calratra.hs.core_modle.send.shop91;

public class Sho91DetailBottomEntity {
    private String rules;
    private int readCount;
    private boolean focus;

    public Sho91DetailBottomEntity(String rules, int readCount, boolean focus) {
        this.rules = rules;
        this.readCount = readCount;
        this.focus = focus;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
