/*
 * Carries one index, fixed at construction and read back through getIndex.
 */
package com.calratra.hs.core_modle.eventbus;

public class RedPacketListScrollEvent {
    private int index;

    public int getIndex() {
        return index;
    }

    public RedPacketListScrollEvent(int index) {
        this.index = index;
    }
}
