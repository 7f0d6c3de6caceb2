/*
 * Backs a list of GPS place results, showing each entry's POI name in one row. Tapping a row hands
 * that entity back as the activity result under the key "mData" with RESULT_OK and closes the
 * activity, so the adapter must be given an Activity as its context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.shop91.Shop91GpsEntity;

import java.util.List;

public class GpsAddressAdapter extends BaseAdapter {
	private List<Shop91GpsEntity> items;
	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;

	public GpsAddressAdapter(final Context context,
			final List<Shop91GpsEntity> items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// items must be non-null; an empty list yields zero rows.
		return (items.size() == 0) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// holder is a field shared by all getView calls, so it is reset and set again for the row
		// being bound.
		holder = null;

		if (convertView == null) {
			// Rows are inflated without a parent; the holder is kept in the view tag so recycled
			// rows skip the findViewById lookups.
			convertView = inflater.inflate(R.layout.item_91_gps_address, null);
			holder = new ViewHolder();
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_shop91_gps_place_item_name);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_item);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Shop91GpsEntity entity = items.get(position);
		final String name = entity.getPoiInfo().getName();

		holder.nameText.setText(name);
		// Tapping an item returns the chosen place to the calling activity
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Activity activity = (Activity) context;
				Intent intent = new Intent();
				Bundle ext = new Bundle();
				ext.putParcelable("mData", entity);

				intent.putExtras(ext);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		});
		return convertView;
	}

	public final class ViewHolder {
		private TextView nameText;
		private LinearLayout itemLayout;

	}
}
