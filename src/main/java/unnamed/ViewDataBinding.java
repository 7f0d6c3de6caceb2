package unnamed;

import android.view.View;

/**
 * The base of the app's bindings, over the data-binding library's ViewDataBinding. The bindings
 * only hold views: they have no variables and observe no fields.
 */
public abstract class ViewDataBinding extends android.databinding.ViewDataBinding {

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * There are no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No fields are observed, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
