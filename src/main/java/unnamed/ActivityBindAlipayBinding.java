/*
 * Holds direct references to the nine views of one inflated form layout: three text inputs, two
 * clear icons, a phone text, a code button and a submit button, with a linear layout in slot 0.
 * bind accepts only a view whose tag is the expected layout string, then constructs. The
 * constructor fills every field from one 9-slot array returned by mapBindings, so each cast must
 * match the view type at that slot. It then sets the root tag and marks the binding dirty. No data
 * is bound, so executeBindings only clears the flags.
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

public class ActivityBindAlipayBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each value is the slot in the bindings array, for example btn_submit at 8 becomes
        // submitButton. Slot 0 is the linear layout, so slots run 1 to 8 and the size passed to
        // mapBindings is 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.calratra.hs.R.id.et_input_name, 1);
        viewsWithIds.put(com.calratra.hs.R.id.iv_delete_input_name, 2);
        viewsWithIds.put(com.calratra.hs.R.id.et_input_alipay_acount, 3);
        viewsWithIds.put(com.calratra.hs.R.id.iv_delete_input_acount, 4);
        viewsWithIds.put(com.calratra.hs.R.id.tv_mobile_phone, 5);
        viewsWithIds.put(com.calratra.hs.R.id.et_input_check_code, 6);
        viewsWithIds.put(com.calratra.hs.R.id.tv_get_check_code, 7);
        viewsWithIds.put(com.calratra.hs.R.id.btn_submit, 8);
    }
    // views
    @NonNull
    public final EditText alipayAccountInput;
    @NonNull
    public final EditText checkCodeInput;
    @NonNull
    public final ImageView clearAccountButton;
    @NonNull
    public final ImageView clearNameButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView submitButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView checkCodeButton;
    @NonNull
    public final TextView mobilePhoneText;

    private long dirtyFlags = -1;

    public ActivityBindAlipayBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The field assignments below are not in slot order; what matters is that each index
        // matches its entry in viewsWithIds and its cast type.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.submitButton = (TextView) bindings[8];
        this.alipayAccountInput = (EditText) bindings[3];
        this.checkCodeInput = (EditText) bindings[6];
        this.nameInput = (EditText) bindings[1];
        this.clearAccountButton = (ImageView) bindings[4];
        this.clearNameButton = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing this view's tag happens after bind has already read and checked the layout tag,
        // so that check has to run before construction.
        this.rootLayout.setTag(null);
        this.checkCodeButton = (TextView) bindings[7];
        this.mobilePhoneText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Narrows the all-ones initial value to a single bit; any non-zero value keeps
            // hasPendingBindings true until executeBindings resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBindAlipayBinding bind(@NonNull View view, @Nullable final DataBindingComponent bindingComponent) {
        // the root view must carry the layout tag
        Object tag = view.getTag();
        // Any other tag, including null, throws a RuntimeException naming the tag.
        if (!"layout/activity_bind_or_change_alipay_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityBindAlipayBinding(bindingComponent, view);
    }

}
