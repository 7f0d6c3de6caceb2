/*
 * Shows a URL from the extras in an AutoWebView, with a title bar, back and close buttons, and an
 * offline error view. The page loads on the first onResume. PayWebViewClient takes over every
 * navigation: it sends one payment scheme to an external app, loads one payment host with a stored
 * Referer and sets needGoBack, and gives other URLs to the PayTask interceptor. URLs the
 * interceptor declines get a plain load or an external view intent. Back navigation walks the web
 * history before closing. The static instance points at the live activity between onCreate and
 * onDestroy.
 */
package com.calratra.hs.core_base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.calratra.hs.R;
import com.calratra.hs.core_base.view.AutoWebView;
import com.calratra.hs.core_base.view.refresh.NetErrorView;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityRouter;
import android.databinding.DataBindingUtil;
import unnamed.ScreenUtils;
import unnamed.WebViewBinding;

public class WebViewActivity extends BKBaseActivity implements View.OnClickListener {

    private String url;
    private String title;
    private WebViewBinding binding;
    private AutoWebView webView;
    /**
     * Makes the first onResume load the URL; later resumes do not reload.
     */
    private boolean needLoad = true;
    /**
     * Set after the payment page is loaded with a Referer; the next onResume steps back one
     * history entry and clears it.
     */
    private boolean needGoBack = false;
    /**
     * A newer WebViewActivity overwrites this, and destroying either one sets it to null.
     */
    public static WebViewActivity instance = null;

    public static void start(Context context, String url) {
        // An empty title makes onPageFinished show the page's own title instead.
        start(context, url, "");
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClass(context, ActivityRouter.resolveAlias(WebViewActivity.class));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        binding.contentContainer.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.netErrorView.setVisibility(View.GONE);
        instance = this;

        webView = new AutoWebView(this);
        title = this.getStringExtra("title");

        // Pads the title bar by the status bar height so its content sits below the status bar.
        binding.titleBar.setPadding(0,getStatusBarHeight(),0,0);
        if (!TextUtils.isEmpty(title)) binding.titleText.setText(title);

        binding.contentContainer.addView(webView);
        int sdkVersion = Build.VERSION.SDK_INT;
        WebSettings settings = webView.getWebView().getSettings();
        settings.setDomStorageEnabled(true);
        webView.setProgress(binding.progressBar);
        /********** 先加载不显示图片、   交给onPageFinished去加载图片 ********/
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            webView.getWebView().getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getWebView().getSettings().setLoadsImagesAutomatically(false);
        }
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // https pages may still show http images; http scripts and frames are blocked.
            webView.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        /*******************  结束  *****************************************/
        webView.getWebView().setWebViewClient(new PayWebViewClient());
        binding.netErrorView.setReloadListener(new NetErrorView.OnReloadListener() {
            @Override
            public void onReload() {
                // Hides the error view and loads the extra's URL again.
                showErrorView(false);
                loadUrl();
            }

        });

        binding.backButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (needLoad) {
            loadUrl();
            needLoad = false;
        }
        if (needGoBack) {
            webView.getWebView().goBack();
            needGoBack = false;
        }
    }

    private void loadUrl() {
        // Read from the extra each time, so a reload always returns to the start URL rather than
        // the last page visited.
        url = this.getStringExtra("url");
        webView.loadUrl(url);
    }

    /**
     * The progress bar is hidden in both cases; the content and the error view swap visibility.
     */
    private void showErrorView(boolean isShow) {
        binding.contentContainer.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.netErrorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (binding.closeButton == view) {
            finish();
        } else if (binding.backButton == view) {
            // Goes back through web history first and closes only from the first page.
            if (webView.getWebView().canGoBack()) {
                webView.getWebView().goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before removing its views and dropping the references;
        // super.onDestroy runs last.
        if (webView != null) {
            webView.getWebView().destroy();
            webView.removeAllViews();
            webView.setVisibility(View.GONE);
            binding.contentContainer.removeAllViews();
        }
        webView = null;
        instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back button; other keys go to the
        // base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.getWebView().canGoBack()) {
                webView.getWebView().goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    class PayWebViewClient extends WebViewClient {

        /**
         * The last http(s) URL loaded through the plain branch below, sent as the Referer header
         * to the payment host.
         */
        String referer = "";

        private PayWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // This scheme is handed to whichever installed app handles the view intent.
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                WebViewActivity.this.startActivity(intent);
            } else if (url.contains("https://wx.tenpay.com")) {
                // 带上Referer加载微信支付页面
                Map<String, String> extraHeaders = new HashMap<>();
                // referer stays empty if no page has gone through the plain branch yet.
                extraHeaders.put("Referer", referer);
                view.loadUrl(url, extraHeaders);
                // The next resume goes back past this page to the one before it.
                needGoBack = true;
            } else {
                // 支付宝APP支付
                PayTask task = new PayTask(WebViewActivity.this);
                // Loading stays on until the interceptor declines the URL or its callback reports
                // a result.
                setLoading(true);
                // 现实从url中调起支付流程，并获取到支付宝跳转回来的return_url
                boolean isIntercepted = task.payInterceptorWithUrl(url, false, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        // The result is posted to the UI thread before any view or toast is
                        // touched.
                        WebViewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoading(false);

                                final String resultCode = result.getResultCode();
                                int code = -1;
                                // Known result codes map to 0, 1 or 2, and anything else keeps -1
                                // and shows the generic failure toast; for example, "9000" gives
                                // code 0 and the success toast.
                                switch (resultCode) {
                                    case "9000":
                                        code = 0;
                                        break;
                                    case "6001":
                                        code = 1;
                                        break;
                                    case "4000":
                                        code = 2;
                                        break;
                                }
                                switch (code) {
                                    case 0:
                                        showShortToast("支付成功");
                                        break;
                                    case 1:
                                        showShortToast("取消支付");
                                        break;
                                    case 2:
                                        showShortToast("订单支付失败");
                                        break;
                                    default:
                                        showShortToast("支付失败");
                                }

                                final String url = result.getReturnUrl();
                                // If the result carries a return URL, the WebView loads it.
                                if (!TextUtils.isEmpty(url)) {
                                    view.loadUrl(url);
                                }
                            }
                        });
                    }
                });

                // 未被支付宝拦截的链接按普通方式处理
                if (!isIntercepted) {
                    setLoading(false);
                    // startsWith("http") already matches https, so only non-http schemes reach the
                    // external intent.
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        // Any failure to start the external activity is swallowed, and the page
                        // stays as it is.
                        try {
                            // 非http链接交给外部应用打开
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            WebViewActivity.this.startActivity(intent);
                        } catch (Exception e) {
                        }
                    } else {
                        // 记录当前地址作为Referer
                        view.loadUrl(url);
                        referer = url;
                    }
                }
            }
            // Returning true means the WebView never navigates on its own; every load above is
            // made explicitly.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel(); // 证书校验失败时中止加载
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 让网页最后加载图片
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Turns images on once the page finishes if they were off, as on versions below
            // KitKat.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Without a passed title, the bar shows the page's own title.
            if (TextUtils.isEmpty(title)) binding.titleText.setText(webView.getTitle());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only lookup, connect and timeout errors while the device is offline show the error
            // view; any other error leaves the page as it is.
            if ((errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT)
                    && !ScreenUtils.isNetworkConnected(WebViewActivity.this)) {
                binding.netErrorView.setName("当前无法连接网络\n请检查网络设置");
                showErrorView(true);
            }
        }
    }
}
