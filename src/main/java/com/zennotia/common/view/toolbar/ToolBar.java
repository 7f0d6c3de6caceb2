/*
 * A LinearLayout of menu items, each mapped to an integer tag. A single listener can supply a
 * replacement view when an item is added, and it receives the item's tag on each click.
 */
package com.zennotia.common.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import unnamed.LogUtil;

public class ToolBar extends LinearLayout implements View.OnClickListener {
	/**
	 * Maps each view actually added to its tag, for lookup in onClick.
	 */
	HashMap<View,Integer> itemTags = new HashMap<View, Integer>();
	// 分割线
	private boolean hasLine = false;
	private OnMenuItemListener menuListener;

	/**
	 * The listener's createItem is called with null as oldView; a non-null result replaces item. A
	 * null item adds nothing and returns null.
	 */
	public View addItem(View item,int itemTag){
		if(menuListener!=null){
			View view = menuListener.createItem(this,null, itemTag);
			if(view!=null){
				item = view;
			}
		}
		if(item!=null){
			itemTags.put(item, itemTag);
			item.setOnClickListener(this);
			this.addView(item);
		}
		return item;
	}

	public ToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ToolBar(Context context) {
		this(context, null);
	}

	@Override
	public void onClick(View v) {
		if(menuListener!=null){
			int tag = 0;
			try {
				// For a view not in the map, get returns null, unboxing throws, the catch swallows
				// it, and tag stays 0.
				tag = itemTags.get(v);
			} catch (Exception e) {
			}
			try {
				// Exceptions from the listener are caught, and only their message is logged.
				menuListener.onItemClick(v, tag);
			} catch (Exception e) {
				LogUtil.info("err", e.getMessage());
			}
		}
	}

	public void setHasLine(boolean hasLine) {
		this.hasLine = hasLine;
	}

	public void setOnMenuItemListener(ToolBar.OnMenuItemListener menuListener) {
		this.menuListener = menuListener;
	}

	public static interface OnMenuItemListener {
		/**
		 * 用tag来制作view
		 */
		public View createItem(ToolBar toolBarLayout,View oldView, int tag);

		public void onItemClick(View view, int tag);
	}
}
