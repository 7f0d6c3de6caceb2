/*
 * Gives typed access to a category picker layout whose root is a GridLayout holding ten
 * FrameLayout cells, one field per category. bind checks the layout tag and then constructs the
 * binding. The constructor casts each cell from the array filled by mapBindings, using the slot
 * numbers in the static table. After that it marks the binding dirty through a flag guarded by the
 * instance lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.calratra.hs.R;

public class SelectLimitCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout selectBaby;
    @NonNull
    public final FrameLayout selectBeauty;
    @NonNull
    public final FrameLayout selectDigital;
    @NonNull
    public final FrameLayout selectFood;
    @NonNull
    public final FrameLayout selectFurniture;
    @NonNull
    public final FrameLayout selectMenWear;
    @NonNull
    public final FrameLayout selectShoesBags;
    @NonNull
    public final FrameLayout selectSport;
    @NonNull
    public final FrameLayout selectUnderwear;
    @NonNull
    public final FrameLayout selectWomenWear;
    @NonNull
    public final GridLayout categoryGrid;
    // runtime
    private long dirtyFlags = -1;

    static {
        // Slots run from 1 to 10 in table order, not in field order. For example,
        // fl_select_women_wear is 1 and fl_select_furniture is 10. Slot 0 is reserved for the grid
        // root.
        viewsWithIds.put(R.id.fl_select_women_wear, 1);
        viewsWithIds.put(R.id.fl_select_men_wear, 2);
        viewsWithIds.put(R.id.fl_select_digital, 3);
        viewsWithIds.put(R.id.fl_select_sport, 4);
        viewsWithIds.put(R.id.fl_select_underwear, 5);
        viewsWithIds.put(R.id.fl_select_food, 6);
        viewsWithIds.put(R.id.fl_select_beauty, 7);
        viewsWithIds.put(R.id.fl_select_baby, 8);
        viewsWithIds.put(R.id.fl_select_shoes_bags, 9);
        viewsWithIds.put(R.id.fl_select_furniture, 10);
    }

    public SelectLimitCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 11 slots: the root plus ten cells. For example, fl_select_baby is stored as 8,
        // so bindings[8] becomes selectBaby.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.selectBaby = (FrameLayout) bindings[8];
        this.selectBeauty = (FrameLayout) bindings[7];
        this.selectDigital = (FrameLayout) bindings[3];
        this.selectFood = (FrameLayout) bindings[6];
        this.selectFurniture = (FrameLayout) bindings[10];
        this.selectMenWear = (FrameLayout) bindings[2];
        this.selectShoesBags = (FrameLayout) bindings[9];
        this.selectSport = (FrameLayout) bindings[4];
        this.selectUnderwear = (FrameLayout) bindings[5];
        this.selectWomenWear = (FrameLayout) bindings[1];
        // Slot 0 is cast to GridLayout, unlike the LinearLayout or FrameLayout roots of the other
        // layouts. It is kept as a public field, categoryGrid.
        this.categoryGrid = (GridLayout) bindings[0];
        this.categoryGrid.setTag(null);
        setRootTag(root);
        // This runs last, once all eleven fields are assigned, so a rebind requested here sees
        // them in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SelectLimitCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // If the tag does not match, it throws before the constructor runs, so none of the eleven
        // casts are tried.
        if (!"layout/view_select_limit_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectLimitCategoryBinding(bindingComponent, view);
    }
}
