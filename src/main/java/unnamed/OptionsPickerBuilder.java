/*
 * Fluent builder for an options picker: the constructor creates a PickerConfig of type 1, which
 * preselects the options layout, each setter writes one field of it, and build hands that same
 * config to a new OptionsPickerView.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.ColorInt;

import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {

    private PickerConfig params;

    public OptionsPickerBuilder(Context context, OptionsSelectListener listener) {
        params = new PickerConfig(1);
        params.context = context;
        params.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        params.cyclic = cyclic;
        return this;
    }

    /**
     * Overrides the layout picked by the config constructor; the listener is stored alongside it.
     */
    public OptionsPickerBuilder setLayoutAndListener(int layoutResID, CustomLayoutListener listener) {
        this.params.layoutRes = layoutResID;
        this.params.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setTextSize(int textSizeSp) {
        params.textSize = textSizeSp;
        return this;
    }

    public OptionsPickerBuilder setCenterLabel(boolean center) {
        params.centerLabel = center;
        return this;
    }

    public OptionsPickerBuilder setLineSpacing(float spacing) {
        params.lineSpacing = spacing;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(@ColorInt int color) {
        params.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType type) {
        params.dividerType = type;
        return this;
    }

    /**
     * The element type T is chosen by the caller; the builder keeps its config, so setters called
     * after build still change the object the view received.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(params);
    }
}
