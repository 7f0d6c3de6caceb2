package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's initializer (native SDK, not served): there is nothing to start. */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
