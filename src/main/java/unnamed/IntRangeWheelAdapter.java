/*
 * Exposes the consecutive integers from start to end inclusive as wheel items.
 */
package unnamed;

public class IntRangeWheelAdapter implements WheelAdapter {

    private int startValue;
    private int endValue;

    public IntRangeWheelAdapter(int start, int end) {
        this.startValue = start;
        this.endValue = end;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemCount()) {
            return startValue + index;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Inclusive count: start 1 and end 12 give 12 items, and index 11 maps to 12.
        return endValue - startValue + 1;
    }
}
