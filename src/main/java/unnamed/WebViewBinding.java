/*
 * Gives the web page screen typed access to its title bar, back and close buttons, title text,
 * progress bar, content container and network-error view. bind verifies the layout tag, and the
 * constructor maps the tree into eight slots and casts them in order. The dirty flag it raises is
 * only ever cleared, since no values are bound.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_base.view.refresh.NetErrorView;

/**
 * Binding for layout activity_webview. It binds no expressions and only exposes the views
 * its callers use.
 */
public class WebViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The title bar and its controls take slots 1 to 4, the progress bar 5, the container 6
        // and the error view 7; the constructor's casts follow these numbers.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.back_button, 2);
        viewsWithIds.put(R.id.close_button, 3);
        viewsWithIds.put(R.id.title_text, 4);
        viewsWithIds.put(R.id.progress_bar, 5);
        viewsWithIds.put(R.id.content_container, 6);
        viewsWithIds.put(R.id.net_err_view, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final NetErrorView netErrorView;

    private long dirtyFlags = -1;

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots cover the root and the seven ids; index 7 is the largest read.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (RelativeLayout) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.closeButton = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        // The container is typed as a plain FrameLayout, so whatever is placed into it at run time
        // is not visible through this binding.
        this.contentContainer = (FrameLayout) bindings[6];
        this.netErrorView = (NetErrorView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is all a rebind does here, so hasPendingBindings turns false right after
            // it.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names the activity_webview layout, which differs from the class name,
        // so a root inflated from another layout is rejected.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebViewBinding(bindingComponent, view);
    }
}
