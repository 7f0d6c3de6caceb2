/*
 * Wraps the inflated question-list layout, a LinearLayout root holding one RecyclerView, and gives
 * callers that list as questionList. The static id-to-slot map and the slot count go to
 * mapBindings, and the constructor casts the returned array into fields. bind accepts only a view
 * tagged "layout/activity_command_question_0". invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the instance lock: it is set to 1, reported as pending,
 * then cleared, since there are no expressions to evaluate.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calratra.hs.R;

/**
 * Binding for layout activity_command_question. It binds no expressions and only exposes the views
 * its callers use.
 */
public class CommandQuestionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The value is the array slot: R.id.recycle maps to 1, and the constructor reads
        // bindings[1] as the RecyclerView.
        viewsWithIds.put(R.id.recycle, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView questionList;

    private long dirtyFlags = -1;

    public CommandQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 covers slot 0 for the root plus the one mapped view, so a larger map value
        // would need a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionList = (RecyclerView) bindings[1];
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
    public static CommandQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_command_question_0".equals(view.getTag())) {
            // A view with no tag also lands here, because equals on the literal returns false for
            // null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommandQuestionBinding(bindingComponent, view);
    }
}
