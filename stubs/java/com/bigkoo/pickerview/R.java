package com.bigkoo.pickerview;

/** Stand-in for the pickerview library's resources (not served): its two default picker layouts, shipped in the app's res, and its slide animations, the app's own slides from the bottom. */
public final class R {
    public static final class layout {
        public static final int pickerview_options = com.calratra.hs.R.layout.pickerview_options;
        public static final int pickerview_time = com.calratra.hs.R.layout.pickerview_time;
    }

    public static final class anim {
        public static final int pickerview_slide_in_bottom = com.calratra.hs.R.anim.slide_in_bottom;
        public static final int pickerview_slide_out_bottom = com.calratra.hs.R.anim.slide_out_bottom;
    }
}
