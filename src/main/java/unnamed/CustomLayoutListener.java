/*
 * Callback given the View of a custom picker layout.
 */
package unnamed;

import android.view.View;

/**
 * 自定义布局回调
 */
public interface CustomLayoutListener {
    void onCustomLayout(View customLayout);
}
