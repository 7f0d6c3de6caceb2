package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.base.sendlot.TypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of TypeItem choices. Tapping a row makes it the only selected item, hands the
 * list and the row's position to the listener and closes the popup.
 */
public class TypeSelectPopup extends PopupWindow {
    private final Context context;
    private List<TypeItem> items = new ArrayList<>();
    private OnItemSelectListener onItemSelectListener;
    private final TypeAdapter adapter = new TypeAdapter();

    public TypeSelectPopup(Context context) {
        super(context);
        this.context = context;
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.popup_type_select, null);
        listView.setAdapter(adapter);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setItems(List<TypeItem> items) {
        this.items = items;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(List<TypeItem> items, int position);
    }

    class TypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TextView titleText = convertView != null ? (TextView) convertView : new TextView(context);
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.x24);
            titleText.setPadding(padding, padding, padding, padding);
            titleText.setText(items.get(position).getTitle());
            titleText.setTextColor(context.getResources().getColor(items.get(position).isSelected() ? R.color.yellow_ff30 : R.color.black_23));
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setSelected(i == position);
                    }
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelected(items, position);
                    }
                    dismiss();
                }
            });
            return titleText;
        }
    }
}
