/*
 * Wraps an inflated activity_edit_user view tree and exposes the avatar row and image, the
 * nickname field, the gender row and text, and the mobile text. Six ids take slots 1 to 6 in
 * viewsWithIds. The constructor casts the matching entries of the mapBindings array to those
 * fields, with the root LinearLayout in slot 0. A dirty flag is raised on construction and by
 * invalidateAll, and executeBindings clears it without touching the views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout activity_edit_user. It binds no expressions and only exposes the views
 * its callers use.
 */
public class EditUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow insertion order, and each slot number is the index the constructor
        // casts for that view.
        viewsWithIds.put(R.id.avatar_layout, 1);
        viewsWithIds.put(R.id.avatar_image, 2);
        viewsWithIds.put(R.id.nickname_edit, 3);
        viewsWithIds.put(R.id.gender_layout, 4);
        viewsWithIds.put(R.id.gender_text, 5);
        viewsWithIds.put(R.id.mobile_text, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final EditText nicknameEdit;
    @NonNull
    public final LinearLayout genderLayout;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView mobileText;

    /**
     * -1 has every bit set; the constructor's invalidateAll lowers it to 1.
     */
    private long dirtyFlags = -1;

    public EditUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 covers the root plus six ids, so indexes 0 to 6 are read.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarLayout = (LinearLayout) bindings[1];
        this.avatarImage = (ImageView) bindings[2];
        // nickname_edit is in slot 3 and is cast to EditText, so that view must be an EditText or
        // a subclass of it.
        this.nicknameEdit = (EditText) bindings[3];
        this.genderLayout = (LinearLayout) bindings[4];
        this.genderText = (TextView) bindings[5];
        this.mobileText = (TextView) bindings[6];
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests finds the binding fully
        // built.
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
    public static EditUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged or differently tagged root throws before construction.
        if (!"layout/activity_edit_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditUserBinding(bindingComponent, view);
    }
}
