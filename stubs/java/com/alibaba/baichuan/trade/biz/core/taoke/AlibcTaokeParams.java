package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

/**
 * Stand-in for the Baichuan trade SDK's affiliate settings (see
 * com.alibaba.baichuan.android.trade.AlibcTrade).
 */
public class AlibcTaokeParams {
    public Map<String, String> extraParams;
    private String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }
}
