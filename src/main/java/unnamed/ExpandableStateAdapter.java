/*
 * Wraps another ExpandableListAdapter and forwards data, ids, views and observers to it, while
 * recording whether each group position is expanded. The record is updated whenever a group view
 * is drawn and on each expand or collapse callback, so isGroupExpanded can answer without asking
 * the list view. A recycled group view tagged as having its visibility changed is made visible
 * before it is reused.
 */
package unnamed;

import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

import com.com.baokai.support.R;

/**
 * 状态保持的Adapter
 *
 * 作为expand 数据的状态
 */
public class ExpandableStateAdapter extends BaseExpandableListAdapter {

    /**
     * The adapter that every method here delegates to.
     */
    private ExpandableListAdapter adapter;
    /**
     * Expanded flag keyed by group position; SparseBooleanArray returns false for positions never
     * recorded, so those read as collapsed.
     */
    private SparseBooleanArray expandedGroups;

    /**
     * Observers are registered on the wrapped adapter, so its change notifications reach the list
     * view directly.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        return adapter.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return adapter.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return adapter.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return adapter.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return adapter.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return adapter.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }



   /*
    * A recycled view tagged as having its visibility changed is made visible again.
    */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView != null) {
            Object tag = convertView.getTag(R.id.fgelv_tag_changed_visibility);
            if (tag instanceof Boolean) {
                if ((Boolean) tag) {
                    convertView.setVisibility(View.VISIBLE);
                }
            }
            // The tag is cleared whether or not it held true, so the same view is not forced
            // visible again on a later reuse.
            convertView.setTag(R.id.fgelv_tag_changed_visibility, null);
        }
        // Recorded before delegating, so the flag matches the state the list passes in for this
        // draw.
        expandedGroups.put(groupPosition, isExpanded);
        return adapter.getGroupView(groupPosition, isExpanded, convertView, parent);
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return adapter.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return adapter.isChildSelectable(groupPosition, childPosition);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    /**
     * The flag is written before the wrapped adapter hears of the change, as in onGroupCollapsed.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        expandedGroups.put(groupPosition, true);
        adapter.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        expandedGroups.put(groupPosition, false);
        adapter.onGroupCollapsed(groupPosition);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return adapter.getCombinedGroupId(groupId);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return adapter.getCombinedChildId(groupId, childId);
    }

    /** 组视图的展开关系. */
    public boolean isGroupExpanded(int groupPosition) {
        Boolean b = expandedGroups.get(groupPosition);
        return b != null ? b: false;
    }


}
