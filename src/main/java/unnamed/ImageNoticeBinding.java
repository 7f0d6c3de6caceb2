/*
 * Binds a notice layout made of a LinearLayout root, title, time and description TextViews, and an
 * ImageView, with every view but the root exposed as a field. The static table assigns slots 1–4,
 * and the constructor casts the mapBindings result by those slots. bind() only accepts a root
 * tagged with the expected layout name. With no bound variables, executeBindings just marks the
 * binding clean.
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

public class ImageNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView noticeImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    /**
     * Read under the lock by hasPendingBindings, where anything but 0 counts as pending.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    static {
        viewIdIndexes.put(R.id.tv_notice_title, 1);
        viewIdIndexes.put(R.id.tv_notice_time, 2);
        viewIdIndexes.put(R.id.iv_notice, 3);
        viewIdIndexes.put(R.id.tv_desc, 4);
    }

    public ImageNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0, then title 1, time 2, image 3 and description 4, matching the
        // casts below.
        Object[] os = mapBindings(bindingComponent, root, 5, includes, viewIdIndexes);
        this.descText = (TextView) os[4];
        this.noticeImage = (ImageView) os[3];
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) os[2];
        this.titleText = (TextView) os[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Re-marks the binding dirty; requestRebind follows outside the lock, so the lock
                // is not held during that call.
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
    public static ImageNoticeBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_image_notice_view_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ImageNoticeBinding(bindingComponent, root);
    }
}
