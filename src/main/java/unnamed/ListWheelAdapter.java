/*
 * Serves a caller-supplied List as wheel items, holding the list itself rather than a copy.
 */
package unnamed;

import java.util.List;

public class ListWheelAdapter<T> implements WheelAdapter {

    private List<T> items;

    public ListWheelAdapter(List<T> list) {
        this.items = list;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        // Out-of-range indexes yield an empty string instead of throwing.
        return "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
