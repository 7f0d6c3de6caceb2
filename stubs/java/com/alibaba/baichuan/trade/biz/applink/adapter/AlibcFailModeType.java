package com.alibaba.baichuan.trade.biz.applink.adapter;

/**
 * Stand-in for the Baichuan trade SDK's fallback when the native client can't open a page (see
 * com.alibaba.baichuan.android.trade.AlibcTrade).
 */
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
