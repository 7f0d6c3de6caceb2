/*
 * Holds a name and a type position given at construction; both are private with getters only, so
 * they stay fixed afterwards.
 */
package com.calratra.hs.core_modle.eventbus;

public class RedPacketDetailTypeEvent {
    private String name;
    private int typePos;

    public String getName() {
        return name;
    }

    public int getTypePos() {
        return typePos;
    }

    public RedPacketDetailTypeEvent(String name,int typePos) {
        this.name = name;
        this.typePos = typePos;
    }
}
