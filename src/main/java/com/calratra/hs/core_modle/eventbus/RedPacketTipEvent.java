package com.calratra.hs.core_modle.eventbus;

//圣淘跳详情页显示更多界面的红包提示事件
public class RedPacketTipEvent {
}
