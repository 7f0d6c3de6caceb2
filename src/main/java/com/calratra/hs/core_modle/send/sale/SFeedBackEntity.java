/*
 * Carries feedback text and the related item ID, both set once in the constructor.
 */
package com.calratra.hs.core_modle.send.sale;

public class SFeedBackEntity {
    private String context;
    private String itemID;

    public SFeedBackEntity(String context, String itemID) {
        this.context = context;
        this.itemID = itemID;
    }
}
