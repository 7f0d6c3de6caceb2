package com.alibaba.baichuan.android.trade.model;

/** Stand-in for the Baichuan trade SDK's page open types (see AlibcTrade). */
public enum OpenType {
    Native
}
