package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (the share service's base SDK, not served by any registry): init registers
 * the app with the service; the stand-in share works without it.
 */
public class MobSDK {
    public static void init(Context context) {
    }
}
