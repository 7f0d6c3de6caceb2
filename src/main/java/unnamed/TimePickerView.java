/*
 * Builds a year-month-day picker dialog from a PickerConfig. The constructor inflates the layout,
 * points three wheels at number ranges positioned on the selected date, lets customListener adjust
 * the layout, then wraps it in a Dialog. returnData turns the wheel positions back into a date for
 * timeSelectListener and leaves the dialog open.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.calratra.hs.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Date picker in a dialog: wheels year, month and day over PickerConfig's date range, set to
 * its selected date; returnData reports the chosen day (a day past the month's end is its last).
 */
public class TimePickerView {
    private final PickerConfig config;
    private final View layout;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final int startYear;
    private final Dialog dialog;

    public TimePickerView(PickerConfig config) {
        this.config = config;
        layout = LayoutInflater.from(config.context).inflate(config.layoutRes, null);
        Calendar selected = config.selectedDate != null ? config.selectedDate : Calendar.getInstance();
        startYear = config.startDate != null ? config.startDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR);
        // With no endDate, the wheel spans 20 years past startYear; a start year S and a selected
        // year S+3 open it at item 3.
        int endYear = config.endDate != null ? config.endDate.get(Calendar.YEAR) : startYear + 20;
        year = wheel(R.id.year, new IntRangeWheelAdapter(startYear, endYear), selected.get(Calendar.YEAR) - startYear);
        // Calendar.MONTH is 0-based, so item 0 is the first month, and returnData passes the item
        // straight back as the month.
        month = wheel(R.id.month, new IntRangeWheelAdapter(1, 12), selected.get(Calendar.MONTH));
        day = wheel(R.id.day, new IntRangeWheelAdapter(1, 31), selected.get(Calendar.DAY_OF_MONTH) - 1);
        if (config.customListener != null) {
            config.customListener.onCustomLayout(layout);
        }
        dialog = new Dialog(config.context);
        dialog.setContentView(layout);
    }

    private WheelView wheel(int id, WheelAdapter adapter, int current) {
        WheelView wheel = (WheelView) layout.findViewById(id);
        wheel.setAdapter(adapter);
        wheel.setCurrentItem(current);
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        Calendar date = Calendar.getInstance();
        date.clear();
        // Day 1 is set first so that getActualMaximum measures the chosen month; setting day 31 in
        // a 28-day February would roll into March. With that February and day item 30, min picks
        // 28.
        date.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day.getCurrentItem() + 1, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Called without a null check, so the config must supply timeSelectListener.
        config.timeSelectListener.onTimeSelected(date.getTime(), layout);
    }
}
