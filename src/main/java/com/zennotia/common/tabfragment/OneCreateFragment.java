/*
 * Fragment base that runs initData once per instance and uses whatever view was given to
 * bindRootView as its content view. onCreate calls initData only on the first pass, so a subclass
 * is expected to build its view there and hand it to bindRootView. onCreateView then returns that
 * same rootView on every later view creation instead of inflating a new one, and returns null if
 * nothing was bound.
 */
package com.zennotia.common.tabfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

abstract public class OneCreateFragment extends Fragment implements View.OnTouchListener {
    private boolean initialized = false;
    Context hostContext;
    protected View rootView;

    private SparseArray<View> viewCache;


    @Override
    public void onAttach(Context context) {
        // Kept so getContext can still return the attached context after the framework stops
        // supplying one.
        hostContext = context;
        super.onAttach(context);
    }

    @Override
    public Context getContext() {
        Context result = super.getContext();
        if (result == null) result = hostContext;
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!initialized) {
            initData(savedInstanceState);
        }
        initialized = true;
    }


    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * description: 代替setContentView,返回根布局
     */
    public View bindRootView(View view) {
        viewCache = new SparseArray<>();
        rootView = view;
        if (rootView != null)
            rootView.setOnTouchListener(this);
        return rootView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes each touch that reaches the root view, unless the root is a
        // ScrollView, which gets false.
        return !(v instanceof ScrollView);
    }
}
