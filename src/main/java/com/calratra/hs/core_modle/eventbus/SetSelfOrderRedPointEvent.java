package com.calratra.hs.core_modle.eventbus;

//自购-我的提示
public class SetSelfOrderRedPointEvent {
}
