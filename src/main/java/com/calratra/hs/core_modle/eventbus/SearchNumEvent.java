/*
 * Wraps a number held as a String, fixed at construction.
 */
package com.calratra.hs.core_modle.eventbus;

public class SearchNumEvent {

    String num;

    public String getNum() {
        return num;
    }

    public SearchNumEvent(String num) {
        this.num = num;
    }
}
