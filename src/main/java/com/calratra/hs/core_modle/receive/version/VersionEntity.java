/*
 * Carries the Android version string and the download address as plain strings, with no parsing or
 * comparison here. Both stay null until their setters run.
 */
package com.calratra.hs.core_modle.receive.version;

public class VersionEntity {

    private String androidDownloadUrl;
    private String androidVerson;

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }

    public String getAndroidVerson() {
        return androidVerson;
    }

    public void setAndroidVerson(String androidVerson) {
        this.androidVerson = androidVerson;
    }
}
