/*
 * Holds payment request parameters such as charset, biz_content, method, format, sign, notify_url,
 * app_id, sign_type, version and timestamp. Every field is a String with a getter only. This class
 * never assigns them, so each stays null until filled from outside.
 */
package com.calratra.hs.core_modle.receive.orderpay;

public class PayParamsResuit {

    private String charset;
    private String biz_content;
    private String method;
    private String format;
    private String sign;
    private String notify_url;
    private String app_id;
    private String sign_type;
    private String version;
    /**
     * timestamp is kept as text, and nothing here parses it or checks its format.
     */
    private String timestamp;

    public String getCharset() {
        return charset;
    }

    public String getBiz_content() {
        return biz_content;
    }

    public String getMethod() {
        return method;
    }

    public String getFormat() {
        return format;
    }

    public String getSign() {
        return sign;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getVersion() {
        return version;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
