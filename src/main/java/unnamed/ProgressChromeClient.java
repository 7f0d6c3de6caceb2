/*
 * Mirrors WebView page-load progress onto the progress bar of the owning ProgressWebView, hiding
 * the bar at 100 and otherwise showing it and setting its value.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.magicwindow.ProgressWebView;

/**
 * 进度变化
 */
public class ProgressChromeClient extends WebChromeClient {
    final ProgressWebView webView;
    public ProgressChromeClient(ProgressWebView webView){
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
            // 不显示进度条
            ProgressWebView.getProgressBar(webView).setVisibility(View.GONE);
        } else {
            // Any value below 100 shows a bar that an earlier completed load hid, so each new
            // navigation displays progress again.
            if (ProgressWebView.getProgressBar(webView).getVisibility() == View.GONE)
                ProgressWebView.getProgressBar(webView).setVisibility(View.VISIBLE);
            // 更新进度状态
            ProgressWebView.getProgressBar(webView).setProgress(progress);
        }
        // The event is still passed to the base client after the bar is updated.
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
