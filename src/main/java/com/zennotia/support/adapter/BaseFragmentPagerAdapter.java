/*
 * Keeps a reference to the fragment the pager last made primary, so callers can reach the visible
 * page's fragment; it stays null until the pager first calls setPrimaryItem.
 */
package com.zennotia.support.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * FragmentPagerAdapter that knows the fragment of the page now shown.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private Fragment primaryFragment;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because FragmentPagerAdapter's instantiateItem returns a Fragment as the
        // page object.
        primaryFragment = (Fragment) object;
    }

    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }
}
