package com.calratra.hs.core_modle.eventbus;

//登录
public class LoginEvent {
}
