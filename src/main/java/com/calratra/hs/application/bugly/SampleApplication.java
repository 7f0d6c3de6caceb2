/*
 * Serves as the real Application class: a TinkerApplication with all patch types enabled,
 * delegating to MainApplication by class name and loading through TinkerLoader.
 */
package com.calratra.hs.application.bugly;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SampleApplication extends TinkerApplication {

    public SampleApplication() {

        super(ShareConstants.TINKER_ENABLE_ALL, "com.calratra.hs.application.bugly.MainApplication",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
