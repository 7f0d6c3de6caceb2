/*
 * Binds a two-text item: a LinearLayout root plus a title TextView and a description TextView,
 * both exposed as public fields. The constructor maps tv_title to slot 1 and tv_desc to slot 2
 * through mapBindings, clears the slot-0 tag, sets the root tag and invalidates. bind() rejects a
 * root with the wrong tag. executeBindings only resets the dirty flag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

public class TitleDescBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;
    /**
     * -1 keeps hasPendingBindings true until executeBindings zeroes it.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    static {
        viewIdIndexes.put(R.id.tv_title, 1);
        viewIdIndexes.put(R.id.tv_desc, 2);
    }

    public TitleDescBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root 0, title 1 and description 2, matching the reads below.
        Object[] os = mapBindings(bindingComponent, root, 3, includes, viewIdIndexes);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) os[1];
        this.descText = (TextView) os[2];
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
    public static TitleDescBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails the equals check too, so bind throws rather than build a binding.
        if (!"layout/item_command_question_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TitleDescBinding(bindingComponent, root);
    }
}
