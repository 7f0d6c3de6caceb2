/*
 * Wraps a WebView in a FrameLayout and sets it up with JavaScript on and zoom off. It keeps a weak
 * registry of its instances, so static helpers can stop loading in all of them. Other static
 * helpers delete the WebView cache databases and a cache directory, and clear cookies. Touch
 * dispatch follows vertical drags and asks the parent not to intercept while the page can still
 * scroll in the drag direction, which lets it sit inside a scrolling parent.
 */
package com.zennotia.support.view;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ErrorLogger;
import unnamed.ScreenUtils;

public class CacheWebView extends FrameLayout {

    public CacheWebView(Context context) {
        this(context, null);
    }

    public CacheWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CacheWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    private WebView webView;
    /** The web views built and not yet collected, for releaseAll. */
    private static final Set<CacheWebView> liveViews =
            Collections.newSetFromMap(new WeakHashMap<CacheWebView, Boolean>());
    /**
     * Shared by all instances and overwritten by each initWebView; clearCache does nothing until
     * at least one view has been built.
     */
    private static String cacheDir = null;

    public void initWebView(){
        try {
            // Falls back to the app-private web_cache directory only if reading the data directory
            // throws.
            cacheDir = Environment.getDataDirectory().getAbsolutePath();
        } catch (Exception e) {
            cacheDir = getContext().getApplicationContext().getDir("web_cache", Context.MODE_PRIVATE).getPath();
        }
        // The 10dp slack used by isAtBottom, converted to pixels for this display.
        bottomThreshold = ScreenUtils.dpToPx(getContext(), 10.0F);
        webView = new WebView(getContext());
        liveViews.add(this);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        webView.setClipToPadding(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url){
                // Returning true tells the WebView the URL was handled, so tapped links are not
                // loaded in this view.
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url){
                super.onPageFinished(view,url);
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setNeedInitialFocus(false);
        settings.setLightTouchEnabled(false);
    }

    public static void clearCache(Context context) {
        if(cacheDir != null){
            try {
                context.deleteDatabase("webview.db");
                context.deleteDatabase("webviewCache.db");
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            try {
                // Always targets the app-private web_cache directory, whatever path initWebView
                // stored, and stores that path back in cacheDir.
                cacheDir = context.getApplicationContext().getDir("web_cache", Context.MODE_PRIVATE).getPath();
                deleteContents(new File(cacheDir));
                new File(cacheDir).delete();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Goes depth-first, because File.delete fails on a non-empty directory. listFiles returns null
     * for a plain file or an unreadable directory, which ends the recursion there.
     */
    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
    /**
     * Stops what every web view still alive is loading, when no screen is left to show it.
     */
    public static void releaseAll(Context context) {
        // Each view is added only after its WebView is created, so getWebView is set for every
        // entry.
        for (CacheWebView view : liveViews) {
            view.getWebView().stopLoading();
        }
    }

    /**
     * Clears what the web views keep: the cache files and the cookies.
     */
    public static void clearAll(Context context) {
        clearCache(context);
        clearCookies(context);
    }

    public static void clearCookies(Context context) {
        // createInstance must run before getInstance below. sync then writes the emptied cookie
        // store out.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    private int bottomThreshold = 0;
    float downX,downY,lastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // Only mostly vertical moves count. With the finger down at (100,100) and now at
                // (110,160), the horizontal distance 10 is less than the vertical 60, so the drag
                // counts as vertical.
                if (Math.abs(currentX - downX) < Math.abs(currentY - downY)) {
                    // The step since the last MOVE; it is positive when the finger moves down,
                    // which scrolls the page toward its top.
                    float moveY = currentY - lastY;
                    lastY = currentY;
                    if (moveY > 0 && !isAtTop()) {
                        // The parent is blocked only while the page can still scroll that way. At
                        // the edge no request is made, so the parent may take over the drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (moveY < 0 && !isAtBottom()) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isAtTop() {
        return webView.getScrollY() == 0;
    }

    public boolean isAtBottom() {
        // Content height is in CSS pixels, so it is scaled to view pixels. With content 1000,
        // scale 2.0, view height 800 and threshold 30, the limit is 2000 - 800 - 30 = 1170, so a
        // scrollY of 1170 or more counts as the bottom.
        return webView.getScrollY() >= webView.getContentHeight() * webView.getScale() - webView.getMeasuredHeight() - bottomThreshold;
    }

    public WebView getWebView() {
        return webView;
    }
}
