package com.calratra.hs.core_modle.eventbus;

//退出登录
public class LogOutEvent {
}
