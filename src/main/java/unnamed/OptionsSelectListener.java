/*
 * Reports three selected option ints and a View; OptionsPickerBuilder requires one.
 */
package unnamed;

import android.view.View;

/**
 * 选项选择回调
 */

public interface OptionsSelectListener {
    void onOptionsSelected(int options1, int options2, int options3, View v);
}
