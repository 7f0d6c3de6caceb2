package com.calratra.hs.core_modle.eventbus;

//超级购 我的
public class SuperBuyTipEvent {
}
