/*
 * Carries a page index, readable through the public field or its getter.
 */
package com.calratra.hs.core_modle.eventbus;

public class ChangePageEvent {
    public int pageIndex ;

    public ChangePageEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
