/*
 * Wraps each content view in a title bar built by TitleBarFactory, padded by the status bar
 * height, and mirrors the activity title into it; when the factory returns null the plain activity
 * content is used. onCreate removes the system title, caches the status bar height and builds the
 * title bar before super.onCreate, so later setContentView calls can use them.
 */
package com.zennotia.common.baseactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zennotia.common.view.titlebar.BaseTitlebar;
import com.zennotia.common.view.toolbar.ToolBar;

import unnamed.StatusBarUtils;
import unnamed.TitleBarFactory;

public class TittleBarActivity extends AppCompatActivity implements ToolBar.OnMenuItemListener {
    private BaseTitlebar titleBar;
    private View contentView;
    // 状态栏高度
    private int statusBarHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉系统标题栏
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

        initTitleBar();
        super.onCreate(savedInstanceState);
        applyTitle();
    }

    public int getStatusBarHeight(){
        return statusBarHeight;
    }

    private void initTitleBar(){
        if (titleBar == null) {
            titleBar = TitleBarFactory.create(this);
            if (titleBar != null) {
                titleBar.setOnMenuItemListener(this);
            }
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Inflated with no parent, then routed through setContentView(View) so the title bar wraps
        // it; the window background is then cleared.
        contentView = LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) null, false);
        setContentView(contentView);
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void setContentView(View view) {
        this.contentView = view;
        if (titleBar != null) {
            titleBar.setPaddingTopWithStateBar(getStatusBarHeight());
            titleBar.setContentView(contentView);
        } else {
            super.setContentView(contentView);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentView = view;
        if (titleBar != null) {
            titleBar.setPaddingTopWithStateBar(getStatusBarHeight());
            titleBar.applyContentView(contentView, params);
        } else {
            super.setContentView(contentView, params);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Returns the item unchanged; subclasses can override this to customise toolbar items.
     */
    @Override
    public View createItem(ToolBar toolBar, View item, int position) {
        return item;
    }

    public BaseTitlebar getTitleBar() {
        return titleBar;
    }

    /**
     * 应用title，可在子类中重写，实现自定义的操作
     */
    protected void applyTitle() {
        // Pushes the title already set on the activity through setTitle so the title bar shows it;
        // an empty title is left alone.
        String t = getTitle().toString();
        if (!TextUtils.isEmpty(t)) {
            setTitle(t);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }
}
