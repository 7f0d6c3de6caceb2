/*
 * Single callback that reports one chosen date as a java.util.Date.
 */
package unnamed;

import java.util.Date;

/**
 *日期选择回调
 */

public interface DateSelectListener {
    void onDateSelected(Date date);
}
