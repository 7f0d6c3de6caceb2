package com.calratra.hs.core_modle.eventbus;

//圣淘跳详情页主页提示事件
public class HomeTipEvent {
}
