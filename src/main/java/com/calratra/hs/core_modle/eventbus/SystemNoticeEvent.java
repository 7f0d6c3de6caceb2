/*
 * Carries a single boolean flag fixed at construction and read back through isHongbao, with no
 * other logic.
 */
package com.calratra.hs.core_modle.eventbus;

public class SystemNoticeEvent {
    private boolean isHongbao ;
    //true:显示未读消息 false:小红点
    public SystemNoticeEvent(boolean isHongbao) {
        this.isHongbao = isHongbao;
    }

    public boolean isHongbao() {
        return isHongbao;
    }
}
