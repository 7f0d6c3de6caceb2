/*
 * Wraps an inflated activity_get_money view tree and exposes eleven child views: the scroll view,
 * balance and remainder texts, an image button, name, account and amount fields, a hint, and two
 * button texts. viewsWithIds assigns those ids to slots 1 to 11. The constructor casts each
 * matching entry of the mapBindings array to its field, with the root LinearLayout in slot 0. A
 * dirty flag set by invalidateAll and cleared by executeBindings is the only mutable state.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calratra.hs.R;

/**
 * Binding for layout activity_get_money. It binds no expressions and only exposes the views
 * its callers use.
 */
public class GetMoneyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow insertion order; changing an id's slot means changing the matching
        // cast and, past 11, the count.
        viewsWithIds.put(R.id.scroll_view, 1);
        viewsWithIds.put(R.id.balance_text, 2);
        viewsWithIds.put(R.id.remainder_money_text, 3);
        viewsWithIds.put(R.id.dialog_button, 4);
        viewsWithIds.put(R.id.real_name_text, 5);
        viewsWithIds.put(R.id.alipay_text, 6);
        viewsWithIds.put(R.id.account_text, 7);
        viewsWithIds.put(R.id.change_alipay_button, 8);
        viewsWithIds.put(R.id.money_input, 9);
        viewsWithIds.put(R.id.min_money_hint, 10);
        viewsWithIds.put(R.id.submit_button, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView remainderMoneyText;
    @NonNull
    public final ImageView dialogButton;
    @NonNull
    public final TextView realNameText;
    @NonNull
    public final EditText alipayText;
    @NonNull
    public final EditText accountText;
    @NonNull
    public final TextView changeAlipayButton;
    @NonNull
    public final EditText moneyInput;
    @NonNull
    public final TextView minMoneyHint;
    @NonNull
    public final TextView submitButton;

    /**
     * Every bit is set until the constructor's invalidateAll lowers it to 1.
     */
    private long dirtyFlags = -1;

    public GetMoneyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 covers the root plus eleven ids, matching indexes 0 to 11.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.balanceText = (TextView) bindings[2];
        this.remainderMoneyText = (TextView) bindings[3];
        this.dialogButton = (ImageView) bindings[4];
        this.realNameText = (TextView) bindings[5];
        // alipay_text and account_text are cast to EditText, although real_name_text in slot 5 is
        // only a TextView.
        this.alipayText = (EditText) bindings[6];
        this.accountText = (EditText) bindings[7];
        this.changeAlipayButton = (TextView) bindings[8];
        // money_input sits in slot 9 and must be an EditText for this cast.
        this.moneyInput = (EditText) bindings[9];
        this.minMoneyHint = (TextView) bindings[10];
        this.submitButton = (TextView) bindings[11];
        setRootTag(root);
        // Comes after all eleven fields are set, so the rebind it asks for sees a complete
        // binding.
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
            // Any nonzero flag, including the starting -1, means a binding pass is still due.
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
    public static GetMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null or mismatched tag before any field is looked up.
        if (!"layout/activity_get_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GetMoneyBinding(bindingComponent, view);
    }
}
