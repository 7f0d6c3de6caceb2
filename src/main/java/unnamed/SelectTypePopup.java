/*
 * Shows a popup list of selectable types and highlights the selected entry. It closes when an
 * entry is chosen or the bottom area is tapped. The popup and its adapter share one item list, so
 * setItems() appends to that list and refreshes the adapter. Tapping an entry marks only that
 * entry selected, stores it for getSelectedItem(), and closes the popup through hide(). dismiss()
 * is overridden to do nothing, so hide() is the way to close it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.home.SelectTypeItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectTypePopup extends PopupWindow implements View.OnClickListener {
  private List<SelectTypeItemEntity> items = new ArrayList<SelectTypeItemEntity>();
  private Context context;
  private ListView listView;
  private SelectTypeAdapter adapter;
  private SelectTypeItemEntity selectedItem;
  View contentView;

  public SelectTypePopup(@NonNull Context context) {
    super(context);
    this.context = context;
    initViews();
  }

  /**
   * Appends rather than replaces, so two calls keep both lists' entries. An empty list leaves the
   * items and the adapter untouched, and a null list throws at size().
   */
  public void setItems(List<SelectTypeItemEntity> items) {
    if (items.size() == 0)
      return;
    this.items.addAll(items);
    adapter.notifyDataSetChanged();
  }

  private void initViews() {
    // This list replaces the one from the field initializer and is the same instance handed to the
    // adapter below; setItems() depends on that sharing.
    items = new ArrayList<SelectTypeItemEntity>();
    contentView = LayoutInflater.from(context).inflate(R.layout.view_select_pop, null);
    this.listView = (ListView) contentView.findViewById(R.id.list_select_pop);
    View bottomView = contentView.findViewById(R.id.view_bottom);
    bottomView.setOnClickListener(this);
    adapter = new SelectTypeAdapter(context, items);
    listView.setAdapter(adapter);

    this.setContentView(contentView);
    // The list is still empty at this point, so this call returns at its size check.
    setItems(items);

    // A ColorDrawable created without a color is transparent, so only the layout's own views show.
    this.setBackgroundDrawable(new ColorDrawable());

    // Outside touches are accepted, but a close they trigger goes through dismiss(), which does
    // nothing here, so the popup stays open.
    this.setOutsideTouchable(true);
    this.setTouchable(true);
  }


  public SelectTypeItemEntity getSelectedItem() {
    return selectedItem;
  }

  public void setSelectedItem(SelectTypeItemEntity selectedItem) {
    this.selectedItem = selectedItem;
    // Stores the choice and closes the popup in one step. getSelectedItem() returns null until the
    // first selection.
    hide();
  }

  @Override
  public void dismiss() {
    //忽略默认的关闭，弹窗只通过 hide() 关闭
  }

  /**
   * 隐藏
   */
  public void hide() {
    // Calls PopupWindow's own dismiss(), bypassing this class's empty override.
    super.dismiss();
  }

  @Override
  public void onClick(View v) {
    // Only the bottom view is registered with this listener.
    switch (v.getId()) {
      case R.id.view_bottom:
        hide();
        break;
    }
  }


  class SelectTypeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * One holder field is reassigned on every getView() call, so it is valid only for the row
     * currently being bound.
     */
    private ViewHolder holder;
    private List<SelectTypeItemEntity> items;

    public SelectTypeAdapter(Context context, List<SelectTypeItemEntity> items) {
      this.context = context;
      this.items = items;
      this.inflater = LayoutInflater.from(context);
    }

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
      // A new row is inflated and its views are looked up once. A recycled row takes the holder
      // stored in its tag instead.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.view_select_pop_item, null);
        holder = new ViewHolder();
        holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_title);
        holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      // The colour follows each item's own select flag, so a recycled row is repainted for the
      // item it now shows.
      if (items.get(position).isSelect()){
        holder.titleText.setTextColor(context.getResources().getColor(R.color.yellow_ff30));
      } else {
        holder.titleText.setTextColor(context.getResources().getColor(R.color.black_23));
      }
      holder.titleText.setText(items.get(position).getTitle());

      // A fresh listener is attached on every bind so that it captures the row's current position.
      holder.titleLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clears every other item's flag so exactly one entry ends up selected. For example,
          // tapping position 2 of 4 leaves only item 2 true.
          for (int i = 0; i < items.size(); i++) {
            if (i == position) {
              items.get(i).setSelect(true);
            } else {
              items.get(i).setSelect(false);
            }
          }
          SelectTypeItemEntity itemEntity = items.get(position);
          // setSelectedItem() also closes the popup. The adapter is refreshed afterwards so the
          // new colours apply when the popup is shown again.
          setSelectedItem(itemEntity);
          SelectTypeAdapter.this.notifyDataSetChanged();
        }
      });
      return convertView;
    }

    public class ViewHolder {
      private LinearLayout titleLayout;
      private TextView titleText;
    }
  }
}
