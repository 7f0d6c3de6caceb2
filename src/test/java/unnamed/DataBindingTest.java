/*
 * Checks that DataBindingUtil, used on a plain Activity under a plain Application, returns
 * generated bindings whose fields are the very view instances of the inflated tree, for an
 * activity's content view and for a layout that includes another.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.calratra.hs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * DataBindingUtil hands an app layout to the app's own mapper (ViewBinderFactory) and gets the
 * layout's binding back, its fields holding the views of the inflated tree.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingTest {

    @Test
    public void setContentViewGivesTheLayoutsBindingOverTheActivityViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserFeedBackBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_user_feed_back);
        // assertSame, not equals: the binding's fields must be the inflated views themselves, and
        // getBinding on the root must return this binding object.
        assertSame(activity.findViewById(R.id.et_feed_back), binding.etFeedBack);
        assertSame(activity.findViewById(R.id.tv_commit), binding.tvCommit);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void inflateBindsAnIncludedLayoutWithItsOwnBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_main, null, false);
        // The included layout gets its own binding, reachable both as mainBottom and through
        // getBinding on its root, whose root sits two levels below the outer root.
        assertSame(binding.getRoot().findViewById(R.id.root_content), binding.contentLayout);
        assertSame(binding.mainBottom, DataBindingUtil.getBinding(binding.mainBottom.getRoot()));
        assertSame(binding.getRoot(), binding.mainBottom.getRoot().getParent().getParent());
    }
}
