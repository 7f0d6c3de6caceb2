package com.calratra.hs.core_modle.eventbus;

//新手特权
public class NewCardEvent {
}
