/*
 * Exposes app files through the support library FileProvider, adding no behavior of its own.
 */
package com.calratra.hs.application.bugly;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
