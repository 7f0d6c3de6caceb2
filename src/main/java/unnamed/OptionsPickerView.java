package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.calratra.hs.R;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * One-wheel options picker in a dialog: the layout (PickerConfig.layoutRes) holds the wheel
 * options1 and is handed to the custom layout listener; returnData reports the wheel's index.
 */
public class OptionsPickerView<T> {
    private final PickerConfig config;
    private final View layout;
    private final WheelView wheel;
    private final Dialog dialog;

    public OptionsPickerView(PickerConfig config) {
        this.config = config;
        layout = LayoutInflater.from(config.context).inflate(config.layoutRes, null);
        // The layout must hold a WheelView with id options1. Without it, wheel is null and
        // setPicker and returnData throw.
        wheel = (WheelView) layout.findViewById(R.id.options1);
        // The custom listener gets the layout before the dialog takes it, so it can wire up its
        // views before show.
        if (config.customListener != null) {
            config.customListener.onCustomLayout(layout);
        }
        dialog = new Dialog(config.context);
        dialog.setContentView(layout);
    }

    public void setPicker(List<T> items) {
        wheel.setAdapter(new ListWheelAdapter<>(items));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        // Only the first index is real. The other two are always 0 because there is one wheel.
        config.optionsSelectListener.onOptionsSelected(wheel.getCurrentItem(), 0, 0, layout);
    }
}
