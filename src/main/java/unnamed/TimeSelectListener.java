/*
 * Callback reporting a selected Date together with a View.
 */
package unnamed;

import android.view.View;

import java.util.Date;

/**
 * 时间选择回调
 */

public interface TimeSelectListener {
    void onTimeSelected(Date date, View v);
}
