/*
 * Binds a notice row: a RelativeLayout root plus two ImageViews and two TextViews, each of the
 * four exposed as a public field. A static table gives the four view ids slots 1–4. The
 * constructor sends that table to mapBindings and casts each returned slot. bind() validates the
 * root tag, and executeBindings merely zeroes the dirty flag because nothing is bound by
 * expression.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class HongbaoNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView hongbaoIcon;
    @NonNull
    public final ImageView redPointIcon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView timeText;
    /**
     * Guarded by synchronized(this) in every method that touches it; -1 marks the binding dirty
     * from the start.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    static {
        viewIdIndexes.put(R.id.iv_notice_item_hongbao, 1);
        viewIdIndexes.put(R.id.iv_red_point, 2);
        viewIdIndexes.put(R.id.tv_notice_time, 3);
        viewIdIndexes.put(R.id.tv_notice_content, 4);
    }

    public HongbaoNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // os[0] is the root layout and os[1]..os[4] follow the table, so tv_notice_content at 4
        // becomes contentText.
        Object[] os = mapBindings(bindingComponent, root, 5, includes, viewIdIndexes);
        this.contentText = (TextView) os[4];
        this.hongbaoIcon = (ImageView) os[1];
        this.redPointIcon = (ImageView) os[2];
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) os[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static HongbaoNoticeBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before a binding is built, so a view from the wrong
        // layout is never cast.
        if (!"layout/item_hongbao_notice_view_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new HongbaoNoticeBinding(bindingComponent, root);
    }
}
