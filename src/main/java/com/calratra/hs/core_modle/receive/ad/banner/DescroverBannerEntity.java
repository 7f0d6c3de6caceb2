/*
 * Holds a banner's url, href and format as Strings with getters only; nothing in the class assigns
 * them.
 */
package com.calratra.hs.core_modle.receive.ad.banner;

public class DescroverBannerEntity {

    private String url;
    private String href;
    private String format;

    public String getUrl() {
        return url;
    }

    public String getHref() {
        return href;
    }

    public String getFormat() {
        return format;
    }
}
