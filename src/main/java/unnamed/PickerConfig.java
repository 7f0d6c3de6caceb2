/*
 * Plain holder of picker settings shared by the options and time builders: every field is public
 * and mutable, defaults are set inline, and the constructor only picks the default layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerConfig {

    public Context context;
    public TimeSelectListener timeSelectListener;
    public OptionsSelectListener optionsSelectListener;
    public DateSelectListener dateSelectListener;
    public boolean isDialog = false;
    public boolean isAnimated = false;
    public boolean isRtl = false;
    public boolean isWeekendHighlight = false;

    /**
     * Six flags with the first three on by default; the time builder's setType replaces the whole
     * array with the caller's own.
     */
    public boolean[] typeFlags = new boolean[]{true, true, true, false, false, false};
    public String labelYear, labelMonth, labelDay, labelHours,

            labelMinutes, labelSeconds;
    public int xOffsetYear, xOffsetMonth, xOffsetDay, xOffsetHours,
            xOffsetMinutes, xOffsetSeconds;
    public Calendar selectedDate;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear, endYear;
    public int startMonth, endMonth;
    public int startDay, endDay;
    public int startHour, endHour;

    public boolean isDateTime = false;

    public String pickerTitle;
    public String pickerSubtitle;
    public String pickerFooter;

    public boolean isLinkage = false;

    public ViewGroup decorView;

    public View.OnClickListener clickListener;
    public OptionsChangeListener optionsChangeListener;
    public int layoutRes, textGravity = Gravity.CENTER;
    public int itemTextGravity = Gravity.CENTER;
    public CustomLayoutListener customListener;
    public String titleText;
    /**
     * Colors are 32-bit ARGB ints; the leading FF is full opacity.
     */
    public int titleColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF000000;
    public int bgColor = 0xFFFFFFFF;
    public int wheelBgColor = 0xFFF5F5F5;

    /**
     * Both builders' setTextSize write textSize; neither of them sets itemSize.
     */
    public int itemSize = 18, textSize = 18;

    public int outTextColor = 0xFFA8A8A8, centerTextColor = 0xFF2A2A2A,
            dividerColor = 0xFFD5D5D5, centerBgColor = 0xffffffff;

    public float lineSpacing = 1.6f;
    public String cancelText, submitText;
    public boolean cyclic;
    public boolean centerLabel = true;
    public boolean isLinkageEnabled = false;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    /**
     * Type 1 picks the options layout; any other value, such as the 2 used by the time builder,
     * picks the time layout, and setLayoutAndListener can replace it later.
     */
    public PickerConfig(int type) {
        if (type == 1) {
            this.layoutRes = R.layout.pickerview_options;
        } else {
            this.layoutRes = R.layout.pickerview_time;
        }
    }

}
