package com.calratra.hs.core_modle.eventbus;

//红包主页--我的提示
public class SetRedPointEvent {
}
