/*
 * One choosable type tab: a title, the key sent with the request and a select flag that callers
 * toggle.
 */
package com.calratra.hs.core_modle.receive.home;

public class SelectTypeItemEntity {
    private String title;
    /** The type key sent with the shop list request. */
    private String uploadParams;
    private boolean select;

    public SelectTypeItemEntity() {
    }

    /**
     * select starts false; the no-argument constructor also leaves title and key null.
     */
    public SelectTypeItemEntity(String title, String uploadParams) {
        this.title = title;
        this.uploadParams = uploadParams;
    }

    public String getTitle() {
        return title;
    }

    public String getUploadParams() {
        return uploadParams;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
