/*
 * A FrameLayout title bar that reads its height, colors and visibility flags from the theme, then
 * lets a subclass inflate and bind its child views: title, back button group, toolbar and divider
 * line. attachTo or attachToContainer places it in a FrameLayout, taking over the listener, top
 * padding and content view of any bar already there. setContentView or applyContentView then puts
 * the content in that container, or in the Activity window when the container is the content_root
 * wrapper. Unless lockDefaultHeight is set, it pushes the content down by the bar's height.
 * Toolbar menu callbacks pass through this class to menuItemListener.
 */
package com.zennotia.common.view.titlebar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennotia.common.R;
import com.zennotia.common.view.toolbar.ToolBar;

import unnamed.TitleBarFactory;

public abstract class BaseTitlebar extends FrameLayout implements
        ToolBar.OnMenuItemListener {
    /**
     * showTitleBar drives both the bar's visibility and whether applyTopMargin adds any offset;
     * showTitle is read only once, when bindViews binds the title.
     */
    protected boolean showTitleBar = true, showTitle = true;
    protected int titleBarHeight = 0;
    /**
     * When true, applyContentView and setVisible leave the content's top margin untouched.
     */
    protected boolean lockDefaultHeight = false;
    /**
     * Both hold resource ids, not color values; they are resolved later through getColor and
     * setBackgroundResource.
     */
    int titleTextColor = 0, titleBackground = 0;
    private boolean showLine = false;
    protected TextView titleText;
    protected TextView comeBackText;
    protected ImageView comeBackImage;
    protected ToolBar toolBar;
    /**
     * Package-private so attachToContainer can copy it from the bar it replaces.
     */
    ToolBar.OnMenuItemListener menuItemListener;
    private ViewGroup comeBackGroup;
    protected View innerView, lineView;

    /**
     * Extra top padding for the status bar; it is added to titleBarHeight in getTheoryHeigth and
     * applyTopMargin.
     */
    private int paddingTopWithStateBar = 0;

    public int getPaddingTopWithStateBar() {
        return paddingTopWithStateBar;
    }

    public void setPaddingTopWithStateBar(int paddingTopWithStateBar) {
        this.paddingTopWithStateBar = paddingTopWithStateBar;
        // Only the top padding changes; the other three sides keep their current values.
        super.setPadding(this.getPaddingLeft(), this.paddingTopWithStateBar,
                this.getPaddingRight(), this.getPaddingBottom());
    }

    public BaseTitlebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitlebar(Context context) {
        this(context, null);
    }

    public BaseTitlebar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This runs before any subclass constructor body, so titleBarHeight and the flags are
        // already set when a subclass calls bindViews.
        readAttributes(context);
    }

    private void readAttributes(Context context) {
        // Only the theme is queried (no AttributeSet is passed), so attributes written on the
        // view's XML tag do not reach these values.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                R.styleable.TitleBar);
        this.showTitleBar = a
                .getBoolean(R.styleable.TitleBar_showTitleBar, true);
        this.lockDefaultHeight = a.getBoolean(
                R.styleable.TitleBar_lockDefHeigth, false);
        this.showTitle = a.getBoolean(R.styleable.TitleBar_showTittle, true);
        this.showLine = a.getBoolean(R.styleable.TitleBar_showLine, true);
        titleBackground = a.getResourceId(
                R.styleable.TitleBar_windowTitleBackground,
                R.color.titlebar_bg);
        titleTextColor = a.getResourceId(
                R.styleable.TitleBar_windowTitleTextColor, R.color.color_title);
        // Falls back to R.dimen.y100, truncated to whole pixels.
        titleBarHeight =  a.getDimensionPixelSize(
                R.styleable.TitleBar_windowTitleHeigth,
                (int) getResources().getDimension(R.dimen.y100));
        a.recycle();
        setBackgroundResource(titleBackground);
    }

    /**
     * Any id of 0 or less skips that view and leaves its field null; setTitle and
     * setBtnComeBackImage check for that, and the other setters differ.
     */
    @SuppressLint("ResourceType")
    protected void bindViews(View rootView, @IdRes int title_id, @IdRes int comebackbtn_gid,
                             @IdRes int comeback_text_id, @IdRes int comeback_image_id, @IdRes int toolbar_id,
                             @IdRes int line) {
        this.innerView = rootView;
        // The inner view gets a fixed height; the bar itself wraps its content, so its total
        // height is titleBarHeight plus the top padding.
        rootView.setLayoutParams(new MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight));
        addView(rootView);
        if (title_id > 0) {
            // findViewById searches this bar's children, so rootView has to be added first, as on
            // the line above.
            titleText = (TextView) findViewById(title_id);
            titleText.setTextColor(getContext().getResources().getColor(
                    titleTextColor));
            titleText.setVisibility(this.showTitle ? View.VISIBLE : View.GONE);
        }
        if (comebackbtn_gid > 0) {
            comeBackGroup = (ViewGroup) findViewById(comebackbtn_gid);
            // Clicking the back group sends KEYCODE_BACK to the host Activity.
            comeBackGroup.setOnClickListener(new BackKeyClickListener());
        }
        if (comeback_image_id > 0) {
            comeBackImage = (ImageView) findViewById(comeback_image_id);
        }
        if (comeback_text_id > 0) {
            comeBackText = (TextView) findViewById(comeback_text_id);
        }
        if (toolbar_id > 0) {
            toolBar = (ToolBar) findViewById(toolbar_id);
            // The toolbar reports to this bar, which forwards to menuItemListener.
            toolBar.setOnMenuItemListener(this);
        }
        if (line > 0) {
            lineView = (View) findViewById(line);
            lineView.setVisibility(showLine ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Set by attachToContainer; applyContentView does nothing while it is still null.
     */
    FrameLayout container;

    public FrameLayout getContainer() {
        return container;
    }

    public void attachTo(Activity activity) {
        FrameLayout frameLayout = ensureContentRoot(activity);
        attachToContainer(frameLayout);
    }

    public void attachToContainer(FrameLayout container) {
        this.container = container;
        // A bar already in the container is found by its shared id and replaced; its listener,
        // padding and content view carry over to this one.
        View oldTitlebar = container.findViewById(R.id.mytitlebar);
        if (oldTitlebar != null) {
            BaseTitlebar old = (BaseTitlebar) oldTitlebar;
            this.setOnMenuItemListener(old.menuItemListener);
            this.setPaddingTopWithStateBar(old.getPaddingTopWithStateBar());
            // The old content view already has a parent, so applyContentView does not add it
            // again; it only records it and recomputes visibility and margin.
            this.setContentView(old.contentView);
            this.container.removeView(old);
            // Clearing these drops the removed bar's references to the shared content view and
            // listener.
            old.contentView = null;
            old.menuItemListener = null;
        }
        // Gives this bar the id that the next attachToContainer call searches for.
        this.setId(R.id.mytitlebar);
        container.addView(this, new android.view.ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    View contentView;

    public void setContentView(View frameLayout) {
        this.applyContentView(frameLayout, null);
    }

    /**
     * 确保存在一个Content容器，用于存放导航和原View容器
     *
     * @return 容器
     */
    private static FrameLayout ensureContentRoot(Activity activity) {
        // Inserts a content_root FrameLayout once, between android.R.id.content and its parent;
        // later calls find it by id and return it unchanged.
        View rootView = activity.getWindow().getDecorView();
        FrameLayout contentRoot = (FrameLayout) rootView
                .findViewById(R.id.content_root);
        if (contentRoot == null) {
            contentRoot = new FrameLayout(activity);
            contentRoot.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            contentRoot.setId(R.id.content_root);
            // 通常获取id为android.R.id.content的容器
            ViewGroup contentArea = (ViewGroup) rootView
                    .findViewById(android.R.id.content);
            ViewGroup parent = (ViewGroup) contentArea.getParent();
            // A view can have only one parent, so the content area must be removed before it is
            // added to content_root.
            parent.removeView(contentArea);

            contentRoot.addView(contentArea);
            parent.addView(contentRoot);
        }
        return contentRoot;
    }

    public void applyContentView(View frameLayout, ViewGroup.LayoutParams params) {
        if (container != null && frameLayout != null) {
            // 通过activity的方式添加时，contentRoot是Activity中的全屏View，通过Window设置内容
            if (container.getId() == R.id.content_root) {
                // A view that already has a parent is not added again, but it still becomes
                // contentView below.
                if (frameLayout.getParent() == null) {
                    if (params == null) {
                        ((Activity) container.getContext()).getWindow()
                                .setContentView(frameLayout);
                    } else {
                        ((Activity) container.getContext()).getWindow()
                                .setContentView(frameLayout, params);
                    }
                }
            } else {
                if (frameLayout.getParent() == null) {
                    // The previous content view is taken out so that the container holds one
                    // content view at a time.
                    container.removeView(contentView);
                    if (params == null) {
                        container.addView(frameLayout);
                    } else {
                        container.addView(frameLayout, params);
                    }
                }
            }

            this.contentView = frameLayout;
            this.setVisibility(showTitleBar ? VISIBLE : GONE);
            if (!lockDefaultHeight) {
                applyTopMargin();
            }
            // Raises the bar above content added later to the same FrameLayout, so it stays on
            // top.
            bringToFront();
        }

    }

    /**
     * content的marginTop，用于执行工具条高度
     */
    private void applyTopMargin() {

        if (contentView != null) {
            // With titleBarHeight 100 and padding 50: hidden gives 0; fitsSystemWindows on API 16
            // or higher gives 100; otherwise 150.
            int topMargin = !showTitleBar ? 0
                    : (Build.VERSION.SDK_INT >= 16 && contentView
                    .getFitsSystemWindows()) ? titleBarHeight
                    : (titleBarHeight + getPaddingTopWithStateBar());
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            // Only content whose layout params already support margins is shifted; any other kind
            // is left as is.
            if (lp != null && lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (MarginLayoutParams) contentView
                        .getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                params.topMargin = topMargin;
                contentView.setLayoutParams(params);
            }

        }
    }

    /**
     * 获取理论上高度
     */
    public int getTheoryHeigth() {
        // Height the bar should take: bar height plus status bar padding, e.g. 100 + 50 = 150.
        return titleBarHeight + getPaddingTopWithStateBar();
    }

    public void setBtnComeBackImage(int resId) {
        if (comeBackImage != null) {
            comeBackImage.setImageResource(resId);
        }
    }

    public void setTitle(CharSequence title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public TextView getTvTitle() {
        return titleText;
    }

    /**
     * Sets the listener on the image and text views only; the back listener on the surrounding
     * group stays in place.
     */
    public void resetComeBackClick(OnClickListener lis) {
        if (comeBackImage != null) {
            comeBackImage.setOnClickListener(lis);
        }
        if (comeBackText != null) {
            comeBackText.setOnClickListener(lis);
        }

    }

    @Override
    public View createItem(ToolBar toolBar, View view, int tag) {
        // With no listener this returns null, so ToolBar.addItem keeps the view it was given.
        return menuItemListener != null ? menuItemListener.createItem(toolBar,
                view, tag) : null;
    }

    @Override
    public void onItemClick(View view, int tag) {
        if (menuItemListener != null) {
            menuItemListener.onItemClick(view, tag);
        }
    }

    public void setHideComeBackBt(boolean hide) {
        // Both back views must have been bound; unlike setShowComeBackBtn, there is no null check
        // here.
        comeBackImage.setVisibility(hide ? View.GONE : View.VISIBLE);
        comeBackText.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setOnMenuItemListener(ToolBar.OnMenuItemListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    /**
     * 给navbar增加一个按钮
     *
     * @param minW    最小宽度
     */
    public View addMenuItemById(int ImgId, int TextId, int minW,
                                int viewTag) {
        // Returns null when bindViews bound no toolbar.
        if (toolBar == null)
            return null;
        // ToolBar.addItem may add a listener-built view in place of this one; the view built here
        // is still the one returned.
        View view = TitleBarFactory.createMenuItem(Menu.NONE, ImgId, this,
                TextId, minW, viewTag);
        toolBar.addItem(view, viewTag);
        return view;
    }

    /**
     * 给navbar增加一个按钮
     */
    public View addMenuItem(String ImgUrl, int viewTag) {
        if (toolBar == null)
            return null;
        View view = TitleBarFactory.createMenuItem(Menu.NONE, ImgUrl, this,
                viewTag);
        toolBar.addItem(view, viewTag);
        return view;
    }

    /**
     * 给navbar增加一个按钮
     */
    public View addMenuItem(String ImgUrl, int viewTag, int minW) {
        if (toolBar == null)
            return null;
        View view = TitleBarFactory.createMenuItem(Menu.NONE, ImgUrl, this,
                viewTag, minW);
        toolBar.addItem(view, viewTag);
        return view;
    }


    private TextView rightText;

    /**
     * Puts a text item at the right end of the bar; its clicks report viewTag.
     */
    public TextView setRightText(String text, int viewTag) {
        if (toolBar == null)
            return null;
        // The TextView is created only once; later calls change its text, and the viewTag from the
        // first call stays in use.
        if (rightText == null) {
            rightText = new TextView(getContext());
            rightText.setGravity(android.view.Gravity.CENTER);
            // Horizontal padding is a quarter of the bar height, e.g. 100 gives 25 px on each
            // side.
            rightText.setPadding(titleBarHeight / 4, 0, titleBarHeight / 4, 0);
            rightText.setTextColor(getResources().getColor(titleTextColor));
            rightText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Even if the listener swaps in another view, rightText keeps pointing at this
            // TextView.
            toolBar.addItem(rightText, viewTag);
        }
        rightText.setText(text);
        return rightText;
    }

    public void setRightButton(String text, int viewTag, int textColor) {
        TextView view = setRightText(text, viewTag);
        if (view != null) {
            // textColor is a color value here, not a resource id as titleTextColor is.
            view.setTextColor(textColor);
        }
    }

    public void setRightEnabled(boolean enabled) {
        if (rightText != null) {
            rightText.setEnabled(enabled);
            // A disabled item is shown at 40% opacity.
            rightText.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    /**
     * Shows or hides the whole bar; the content's top margin follows.
     */
    public void setVisible(boolean visible) {
        // Storing the flag first makes applyTopMargin use the new visibility: a hidden bar gives a
        // margin of 0.
        showTitleBar = visible;
        setVisibility(visible ? VISIBLE : GONE);
        if (!lockDefaultHeight) {
            applyTopMargin();
        }
    }

    public void setLineVisible(boolean condit) {
        // Requires that a line view was bound.
        lineView.setVisibility(condit ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示或隐藏返回按钮（图片和文字都需存在）
     */
    public void setShowComeBackBtn(boolean show) {
        if (comeBackImage != null && comeBackText != null) {
            comeBackImage.setVisibility(show ? View.VISIBLE : View.GONE);
            comeBackText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 自定义使用某种返回按钮
     *
     * @param type 2 使用文字返回按钮，其他使用图片返回按钮
     */
    public void setComeBackType(int type) {
        // Both back views must have been bound; type 2 shows the text, any other value shows the
        // image.
        if (type == 2) {
            comeBackImage.setVisibility(View.GONE);
            comeBackText.setVisibility(View.VISIBLE);
        } else {
            comeBackImage.setVisibility(View.VISIBLE);
            comeBackText.setVisibility(View.GONE);
        }
    }

    public ImageView getBtnComeBack() {
        return comeBackImage;
    }

    /**
     * Casts the context to Activity, so the bar must be created with an Activity context; the
     * KeyEvent passed is null.
     */
    class BackKeyClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            ((Activity)getContext()).onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }

    }

}
