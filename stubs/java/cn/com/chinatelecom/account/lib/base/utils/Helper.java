package cn.com.chinatelecom.account.lib.base.utils;

/**
 * Stand-in for the one-click sign-in SDK's hidden built-in domain list and its key (see CtAuth):
 * neither is here, so DomainCache finds no built-in list and caches none.
 */
public class Helper {

    public static String gtdomContent() {
        return "";
    }

    public static String gtdomKey() {
        return "";
    }
}
