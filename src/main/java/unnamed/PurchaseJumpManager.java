/*
 * Runs purchase flows. A PDD promotion link comes from fetchPddPromotion and a voucher link from
 * consumeVoucher; while a waiting dialog is up, the link opens in a hidden WebView or, failing
 * that, in WebViewActivity. As the WebView follows redirects, handleUrl catches non-web URLs and
 * passes them to an installed app, or falls back to the stored clickUrl with a toast. openUrl and
 * buyPdd set clickUrl and handleUrl reads it. Purchases need a login, and checkLogin sends the
 * user to the login screen otherwise.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.WebViewActivity;
import com.calratra.hs.core_base.view.AutoWebView;
import com.calratra.hs.core_modle.receive.pdd.buy.PddBuyDetailResult;
import com.calratra.hs.core_modle.receive.taobaolink.TBLinkResult;

import java.util.List;

/**
 * 淘宝下单
 */
public class PurchaseJumpManager {
    /**
     * Singleton that keeps the first context it is given and moves to any other Activity passed
     * later; the hidden AutoWebView stays on the first. It follows purchase links so that
     * redirects to app schemes reach handleUrl.
     */
    private Context context;
    /**
     * Rebuilt with the new context whenever getInstance switches to a different Activity.
     */
    private PddJumpDialog dialog;
    private static PurchaseJumpManager instance;
    private final AutoWebView webView;
    /**
     * The last link set by openUrl or fetched by buyPdd; handleUrl opens it in WebViewActivity
     * when no app takes a redirect.
     */
    private String clickUrl;
    private String pddPackage = "com.xunmeng.pinduoduo";
    private String wechatPackage = "com.tencent.mm";

    private PurchaseJumpManager(Context context) {
        this.context = context;
        dialog = new PddJumpDialog(context);
        webView = new AutoWebView(context);
        webView.setVisibility(View.GONE);
        // Every navigation goes through handleUrl: a false result lets the WebView load the URL
        // itself, and a true result stops the WebView.
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });
    }

    public static PurchaseJumpManager getInstance(Context context){
        if(instance == null){
            synchronized (PurchaseJumpManager.class){
                if(instance == null){
                    instance = new PurchaseJumpManager(context);
                }
            }
        } else if (context instanceof Activity && instance.context != context) {
            // Only an Activity different from the stored one causes the swap; a non-Activity
            // context after the first call changes nothing. The dialog is rebuilt so it belongs to
            // the new Activity.
            instance.context = context;
            instance.dialog = new PddJumpDialog(context);
        }

        return instance;
    }

    private boolean canHandleIntent(Intent intent) {
        // Uses the application's PackageManager, so the answer does not depend on the current
        // context; no matching activity gives false.
        Application app = MainApplication.getInstance().getApplication();
        PackageManager packageManager = app.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private boolean handleUrl(String url) {
        boolean shouldOverride = false;
        if (!TextUtils.isEmpty(url)) {
            try {
                String scheme = "";
                scheme = url.startsWith("http") ? "http" : scheme;
                scheme = url.startsWith("https") ? "https" : scheme;
                scheme = url.startsWith("ftp") ? "ftp" : scheme;
                if (scheme != "https" && scheme != "http" && scheme != "ftp") {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    //如果手机安装着拼多多应用，则通过拼多多应用打开链接
                    if (isPackageInstalled(context, pddPackage)) {
                        //拼多多链接
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // With the PDD package installed, the intent is started without first
                        // checking that anything resolves it. If startActivity throws, the catch
                        // below swallows the error, shouldOverride stays false and the WebView
                        // loads the URL itself.
                        context.startActivity(intent);
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        shouldOverride = true;
                    }else {
                        if (canHandleIntent(intent)) {
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            context.startActivity(intent);
                            shouldOverride = true;
                        } else {
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            // The toast text depends only on the URL prefix. Every unresolved app
                            // link then opens clickUrl in WebViewActivity and returns true, so the
                            // WebView does not try to load the scheme.
                            if (url.startsWith("weixin")){
                                Messenger.getInstance(context).showToast("未安装微信，或微信版本过低");
                            }else if (url.startsWith("pinduoduo")){
                                Messenger.getInstance(context).showToast("未安装拼多多，或拼多多版本过低");
                            }else {
                                Messenger.getInstance(context).showToast("未安装相关应用，或相关应用版本过低");
                            }
                            WebViewActivity.start(context ,clickUrl);
                            shouldOverride = true;
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        }
        // False for an empty URL, a web URL or any exception, which leaves the loading to the
        // WebView.
        return shouldOverride;
    }

    private boolean checkLogin() {
        // When the user is logged in, a visible dialog is closed before true is returned; buyPdd
        // shows it again straight afterwards.
        if (LoginManager.getInstance(context).isLoggedIn()) {

            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            return true;
        }else{
            Intent intent = new Intent();
            // When the user is not logged in, the login screen opens and false is returned, so no
            // purchase request is sent.
            MainApplication.getActivityJumpManager().jumpToLogin(context, intent);
        }
        return false;
    }

    /**
     * 判断是否安装了指定包名的应用
     */
    public boolean isPackageInstalled(@NonNull Context context, String packageName) {
        // Looking up the package info only tests whether the package exists; a missing package and
        // a runtime failure during the lookup both count as not installed.
        final PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
            installed = true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            installed = false;
        }
        return installed;
    }

    public void buyPdd(String goodsId, String promotionId) {
        if (checkLogin()) {
            // Shown before the request so it covers the wait; a failed result closes it below and
            // shows the server's message.
            dialog.show();
            ApiClient.getInstance(context)
                    .fetchPddPromotion(goodsId, promotionId)
                    .subscribe(new ResultSubscriber<PddBuyDetailResult, Object>() {
                        @Override
                        public Object onSuccess(PddBuyDetailResult result) {
                            if (result.isSucceed()) {
                                // Stored before loading so handleUrl can fall back to it; the
                                // steps match openUrl, except that the dialog is already showing.
                                clickUrl = result.getData().getClickUrl();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                                // For an http link this checks that some app, such as a browser,
                                // resolves it; if one does, the hidden WebView follows the
                                // redirects, otherwise the link opens in WebViewActivity.
                                if (canHandleIntent(intent)) {
                                    loadUrl(clickUrl);
                                } else {
                                    WebViewActivity.start(context ,clickUrl);
                                }
                            } else {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Messenger.getInstance(context).showToast(result.getMessage());
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * 从淘宝优惠券进入淘宝下单
     */
    public void buyTaobao(final String goodsId) {
        // The event is sent before the login check, so it is recorded even when the user is sent
        // to log in.
        AnalyticsTracker.getInstance().onEventFromContext(context, "Buy");

        if (checkLogin()) {
            ApiClient.getInstance(context)
                    .consumeVoucher(goodsId)
                    .subscribe(new ResultSubscriber<TBLinkResult, Object>() {
                        @Override
                        public Object onSuccess(TBLinkResult result) {
                            if (result.isSucceed()) {
                                // Unlike buyPdd, no dialog is shown until openUrl runs after the
                                // link arrives.
                                openUrl(result.getData().getClickUrl());
                            } else {
                                Messenger.getInstance(context).showToast(result.getMessage());
                            }
                            return null;
                        }
                    }, ResponseObservable.UI_THREAD_EXECUTOR);
        }
    }

    public void openUrl(String itemClickUrl) {
        // The isShowing check avoids calling show again when a caller has already opened the
        // dialog.
        if (!dialog.isShowing()){
            dialog.show();
        }
        clickUrl = itemClickUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        if (canHandleIntent(intent)) {
            loadUrl(clickUrl);
        } else {
            WebViewActivity.start(context ,clickUrl);
        }
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Opens the URL straight in WebViewActivity, without the dialog, the hidden WebView or
     * clickUrl.
     */
    public void openWebView(String url){
        WebViewActivity.start(context, url);
    }
}
