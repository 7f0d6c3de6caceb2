/*
 * Holds typed references to the root and nine child views of the share-image screen: a close
 * button, a square image container with its image, and a row of share, save and done buttons. The
 * constructor pulls them out of the root view by id, and bind checks the layout tag first. No
 * expressions are bound, so the dirty flag only records whether a first binding pass is pending.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.zennotia.support.view.SquareLayout;

/**
 * Binding for layout activity_share_img. It binds no expressions and only exposes the views
 * its callers use.
 */
public class ShareImgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each id's number is its slot in the array mapBindings returns; the constructor reads the
        // root from slot 0, so the ids run from 1 to 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close_button, 1);
        viewsWithIds.put(R.id.image_container, 2);
        viewsWithIds.put(R.id.image_view, 3);
        viewsWithIds.put(R.id.wechat_button, 4);
        viewsWithIds.put(R.id.wechat_moments_button, 5);
        viewsWithIds.put(R.id.weibo_button, 6);
        viewsWithIds.put(R.id.qq_button, 7);
        viewsWithIds.put(R.id.save_button, 8);
        viewsWithIds.put(R.id.done_button, 9);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final SquareLayout imageContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView wechatButton;
    @NonNull
    public final TextView wechatMomentsButton;
    @NonNull
    public final TextView weiboButton;
    @NonNull
    public final TextView qqButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView doneButton;

    /**
     * Starts nonzero; invalidateAll sets it to 1 and executeBindings clears it to 0, so
     * hasPendingBindings reads true until one binding pass has run.
     */
    private long dirtyFlags = -1;

    public ShareImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root plus the nine ids above; adding a view means raising this count and
        // adding its id and cast.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Unlike the children, the root here is public, so callers can reach it directly.
        this.rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.imageContainer = (SquareLayout) bindings[2];
        this.imageView = (ImageView) bindings[3];
        this.wechatButton = (TextView) bindings[4];
        this.wechatMomentsButton = (TextView) bindings[5];
        this.weiboButton = (TextView) bindings[6];
        this.qqButton = (TextView) bindings[7];
        this.saveButton = (TextView) bindings[8];
        this.doneButton = (TextView) bindings[9];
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
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ShareImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's name is rejected before any cast, so a wrong
        // layout fails with this message and not with a ClassCastException.
        if (!"layout/activity_share_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareImgBinding(bindingComponent, view);
    }
}
