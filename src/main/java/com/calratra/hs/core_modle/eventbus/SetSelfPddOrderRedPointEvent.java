package com.calratra.hs.core_modle.eventbus;

//拼多多自购-我的提示
public class SetSelfPddOrderRedPointEvent {
}
