/*
 * Fluent builder for a time picker: the constructor makes a PickerConfig of type 2, which selects
 * the time layout, each setter writes straight into that config, and build passes the same object
 * to a new TimePickerView.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.ColorInt;

import java.util.Calendar;

public class TimePickerBuilder {

    private PickerConfig mPickerOptions;

    public TimePickerBuilder(Context context, TimeSelectListener listener) {
        mPickerOptions = new PickerConfig(2);
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * Stores the caller's array itself, so later edits to it reach the config; PickerConfig's
     * default has six entries.
     */
    public TimePickerBuilder setType(boolean[] type) {
        mPickerOptions.typeFlags = type;
        return this;
    }

    public TimePickerBuilder setTextSize(int textSize) {
        mPickerOptions.textSize = textSize;
        return this;
    }

    /**
     * Stored as given, with no check against the range set by setRangeDate; both range dates are
     * likewise stored without checking their order.
     */
    public TimePickerBuilder setDate(Calendar date) {
        mPickerOptions.selectedDate = date;
        return this;
    }

    public TimePickerBuilder setLayoutAndListener(int layoutRes, CustomLayoutListener customListener) {
        mPickerOptions.layoutRes = layoutRes;
        mPickerOptions.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLineSpacing(float lineSpacing) {
        mPickerOptions.lineSpacing = lineSpacing;
        return this;
    }

    public TimePickerBuilder setDividerColor(@ColorInt int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    /**
     * Arguments are positional: year, month, day, hours, minutes, seconds, each copied to the
     * matching label field.
     */
    public TimePickerBuilder setLabels(String year, String month, String day,
                                 String hours, String minutes, String second) {
        mPickerOptions.labelYear = year;
        mPickerOptions.labelMonth = month;
        mPickerOptions.labelDay = day;
        mPickerOptions.labelHours = hours;
        mPickerOptions.labelMinutes = minutes;
        mPickerOptions.labelSeconds = second;

        return this;
    }

    /**
     * Same order as setLabels; each value lands in the matching xOffset field.
     */
    public TimePickerBuilder setTextXOffsets(int yearOffset, int monthOffset, int dayOffset,
                                          int hoursOffset, int minutesOffset, int secondsOffset) {
        mPickerOptions.xOffsetYear = yearOffset;
        mPickerOptions.xOffsetMonth = monthOffset;
        mPickerOptions.xOffsetDay = dayOffset;
        mPickerOptions.xOffsetHours = hoursOffset;
        mPickerOptions.xOffsetMinutes = minutesOffset;
        mPickerOptions.xOffsetSeconds = secondsOffset;
        return this;
    }

    /**
     * The builder keeps its config after build, so later setter calls change the object the view
     * received.
     */
    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
