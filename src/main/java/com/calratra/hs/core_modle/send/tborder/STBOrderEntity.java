/*
 * Request body for an order list page: page, state and type, all strings fixed at construction.
 */
package com.calratra.hs.core_modle.send.tborder;

public class STBOrderEntity {
    private String page;
    private String state;
    private String type;

    public STBOrderEntity(String page, String state, String type) {
        this.page = page;
        this.state = state;
        this.type = type;
    }
}
