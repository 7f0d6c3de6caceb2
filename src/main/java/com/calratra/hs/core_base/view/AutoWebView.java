package com.calratra.hs.core_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zennotia.support.view.CacheWebView;

/**
 * A CacheWebView that loads pages by URL and can show the load progress on a bar.
 */
public class AutoWebView extends CacheWebView {

    public AutoWebView(Context context) {
        super(context);
    }

    public AutoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bar follows the progress of each load and hides when the page is complete.
     */
    public void setProgress(final ProgressBar progressBar) {
        // This replaces any WebChromeClient set before on the inner WebView, so only one bar
        // follows at a time.
        getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // Progress runs 0..100. At 100 the bar hides, and any later lower value, as on a
                // new load, shows it again.
                progressBar.setVisibility(progress == 100 ? GONE : VISIBLE);
            }
        });
    }

    public void loadUrl(String url) {
        getWebView().loadUrl(url);
    }
}
