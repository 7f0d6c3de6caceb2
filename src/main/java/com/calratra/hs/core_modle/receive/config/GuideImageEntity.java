/*
 * Describes one guide or banner image: its format, the link it opens, and either a remote url or a
 * local drawable id.
 */
package com.calratra.hs.core_modle.receive.config;

public class GuideImageEntity {
    private String format;
    private String href;
    private String url;
    /** A drawable shown instead of url, for banners the app builds itself. */
    private int rsId;

    public GuideImageEntity() {
    }

    /**
     * Leaves url null, so for entries built this way only rsId names the picture.
     */
    public GuideImageEntity(String format, String href, int rsId) {
        this.format = format;
        this.href = href;
        this.rsId = rsId;
    }

    public String getFormat() {
        return format;
    }

    public String getHref() {
        return href;
    }

    public String getUrl() {
        return url;
    }

    public int getRsId() {
        return rsId;
    }
}
