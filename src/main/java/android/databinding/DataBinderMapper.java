package android.databinding;

import android.view.View;

import com.calratra.hs.R;

/**
 * Hand-written in place of the mapper the data-binding compiler generates per app: DataBindingUtil
 * asks it for the binding of an inflated layout, and it hands on to the app's own mapper,
 * unnamed.ViewBinderFactory. TARGET_MIN_SDK is read by ViewDataBinding.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    private final unnamed.ViewBinderFactory factory = new unnamed.ViewBinderFactory();

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The cast assumes every component passed in also implements unnamed.DataBindingComponent;
        // any other implementation throws ClassCastException here.
        return factory.createView((unnamed.DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Used when a binding spans several root views rather than one.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return factory.createHolder((unnamed.DataBindingComponent) bindingComponent, views, layoutId);
    }

    /** The layout id for a binding root's tag "layout/<name>_0", 0 for any other tag. */
    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // For "layout/activity_main_0" this strips the 7-character "layout/" and the
            // 2-character "_0", then looks up R.layout.activity_main. A name with no such field
            // gives 0 through the catch.
            return R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** The bindings have no variables: only the id 0 (all properties) has a name. */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
