/*
 * Binds a row for an invited user: a LinearLayout root plus a CircleImageView head image, two
 * ImageView icons and two TextViews, which are exposed as public fields. The constructor maps the
 * five ids in the static table to slots 1–5 through mapBindings, casts each slot and then
 * invalidates. bind() guards the constructor with a root-tag check. executeBindings does no view
 * work and only clears the dirty flag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennotia.support.view.CircleImageView;
import com.calratra.hs.R;

public class InvitePeopleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    @NonNull
    public final CircleImageView headImage;
    @NonNull
    public final ImageView levelUpIcon;
    @NonNull
    public final ImageView memberLevelIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView registTimeText;
    @NonNull
    public final TextView userNameText;
    /**
     * -1 leaves every bit set, so the binding is dirty until executeBindings runs.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    static {
        viewIdIndexes.put(R.id.iv_user_head, 1);
        viewIdIndexes.put(R.id.iv_memeber_level, 2);
        viewIdIndexes.put(R.id.tv_user_name, 3);
        viewIdIndexes.put(R.id.tv_regist_time, 4);
        // Slots need not follow field order: iv_help_fri_level_up is 5, and os[5] is read into
        // levelUpIcon.
        viewIdIndexes.put(R.id.iv_help_fri_level_up, 5);
    }

    public InvitePeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root's slot 0 plus the five mapped ids; os[1] must be a CircleImageView or the
        // cast fails.
        Object[] os = mapBindings(bindingComponent, root, 6, includes, viewIdIndexes);
        this.headImage = (CircleImageView) os[1];
        this.levelUpIcon = (ImageView) os[5];
        this.memberLevelIcon = (ImageView) os[2];
        this.registTimeText = (TextView) os[4];
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.userNameText = (TextView) os[3];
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
    public static InvitePeopleBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the actual tag, so a wrong or missing tag surfaces here.
        if (!"layout/item_inivite_poeple_view_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new InvitePeopleBinding(bindingComponent, root);
    }
}
