/*
 * Backs a PagerAdapter with a replaceable list whose size is the page count, and leaves creating
 * and removing page views to subclasses.
 */
package com.zennotia.support.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a list of items, one page each; subclasses build the page views in instantiateItem.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    private List items = new ArrayList();

    public BasePagerAdapter(FragmentManager fm) {
    }

    public void setItems(List items) {
        // A null list becomes an empty one, so getCount never fails, and notifyDataSetChanged
        // makes the pager read the count again.
        this.items = items != null ? items : new ArrayList();
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public Object getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This is an identity test, so a subclass's instantiateItem must return the page view
        // itself as its key object.
        return view == object;
    }
}
