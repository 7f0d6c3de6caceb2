package com.calratra.hs.core_modle.eventbus;

//我 的提示
public class MineTipEvent {
}
