/*
 * Settings are stored but never read, unlike the Baidu-free Baichuan SDK, which applies them.
 */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

/** Stand-in for the Baichuan trade SDK's page show settings (see AlibcTrade). */
public class AlibcShowParams {
    private final OpenType openType;
    private final boolean proxyWebview;
    private String clientType;
    private AlibcFailModeType nativeOpenFailedMode;

    public AlibcShowParams(OpenType openType, boolean proxyWebview) {
        this.openType = openType;
        this.proxyWebview = proxyWebview;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setNativeOpenFailedMode(AlibcFailModeType nativeOpenFailedMode) {
        this.nativeOpenFailedMode = nativeOpenFailedMode;
    }
}
