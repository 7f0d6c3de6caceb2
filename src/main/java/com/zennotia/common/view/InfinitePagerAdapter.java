/*
 * Presents a finite PagerAdapter as an endless one by reporting Integer.MAX_VALUE pages and
 * folding each position back, modulo the wrapped count, before delegating. The remaining
 * callbacks, including data-set observers, state saving and update brackets, pass straight
 * through. Change notifications and item objects therefore all belong to the wrapped adapter.
 */
package com.zennotia.common.view;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * description: 无限循环适配器封装
 */
public class InfinitePagerAdapter extends PagerAdapter {

    private PagerAdapter wrapped;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        wrapped = adapter;
    }

    @Override
    public int getCount() {
        // With more than one real page the count is Integer.MAX_VALUE; exactly one page stays 1 so
        // a single page does not loop, and zero or a negative count gives 0.
        int realCount = getRealCount();
        if (realCount > 1)
            return Integer.MAX_VALUE;
        else if (realCount <= 0) //当小于0也会设置0长度
            return 0;
        else
            return 1;
    }

    public int getRealCount() {
        return wrapped.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each virtual position maps onto a real page; e.g. with 3 pages, positions 2, 5 and 500
        // all instantiate page 2.
        position = position % getRealCount();
        return wrapped.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        position = position % getRealCount();
        wrapped.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrapped.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return wrapped.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        wrapped.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return wrapped.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        wrapped.startUpdate(container);
    }

    @Override
    public float getPageWidth(int position) {
        position = position % getRealCount();
        return wrapped.getPageWidth(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Unlike item creation, the primary item receives the virtual position unchanged.
        wrapped.setPrimaryItem(container, position, object);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        wrapped.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return wrapped.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same modulo mapping as items.
        position = position % getRealCount();
        return wrapped.getPageTitle(position);
    }
}
