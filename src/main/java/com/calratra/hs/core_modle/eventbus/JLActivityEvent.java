package com.calratra.hs.core_modle.eventbus;

//精灵活动完成
public class JLActivityEvent {
}
