/*
 * Concrete title bar that inflates view_page_titlebar and binds its title, back button, toolbar
 * and line views through BaseTitlebar.bindViews, once the base constructor has read the theme
 * attributes.
 */
package com.zennotia.common.view.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zennotia.common.R;

public class Titlebar extends BaseTitlebar {

	public Titlebar(Context context) {
		this(context, null);
	}

	public Titlebar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public Titlebar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context);
	}

	private void readAttributes(Context context) {

		// Inflated with attachToRoot false, so bindViews can set the fixed height and add the view
		// itself.
		View rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.view_page_titlebar, this,false);
		bindViews(rootView, R.id.tv_title_titlebar, R.id.fl_comeback_btn,
				R.id.tv_title_comeback_btn, R.id.iv_title_comeback_btn,
				R.id.title_btbar,R.id.line);
	}

}
