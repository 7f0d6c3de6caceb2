/*
 * Adapts a list to BaseAdapter and leaves view creation to a pluggable ViewCreator, which gets the
 * whole list with each position. A null list behaves as empty, and setItems notifies observers so
 * attached views refresh.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ViewCreatorAdapter extends BaseAdapter {

    public interface ViewCreator {
        View createView(int position, View convertView, ViewGroup parent, List<?> items);
    }

    private List<?> items;

    private ViewCreator viewCreator;

    public void setItems(List<?> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Example: with 3 items, positions 0 to 2 return items, while 3 or -1 return null instead
        // of throwing.
        return items != null && items.size() > position && position >= 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnCreateViewListener(ViewCreator viewCreator) {
        this.viewCreator = viewCreator;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return viewCreator != null ?
                viewCreator.createView(position, convertView, parent, items) : new View(parent.getContext());
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // The base observable rejects null with an exception, so a null observer is ignored here.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
