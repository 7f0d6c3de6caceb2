package com.bigkoo.pickerview;

/** Stand-in for the pickerview library's resources (not served): its two default picker layouts, shipped in the app's res. */
public final class R {
    public static final class layout {
        public static final int pickerview_options = com.calratra.hs.R.layout.pickerview_options;
        public static final int pickerview_time = com.calratra.hs.R.layout.pickerview_time;
    }
}
