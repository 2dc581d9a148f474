/*
 * Gives typed access to the fragment_home_tab layout, whose root is itself a pull-to-refresh frame
 * holding a load-more container and a plain list. Factories inflate the layout or bind an existing
 * root after checking its tag. The constructor then maps the three views by slot. No variables
 * exist, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenrolia.ui.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentHomeTabBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only two ids are mapped, to slots 1 and 2. The root fills slot 0, which gives the 3
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_more_container, 1);
        sViewsWithIds.put(R.id.list_view, 2);
    }

    public final ListView listView;
    public final LoadMoreListViewContainer loadMoreContainer;
    public final PtrFrameLayout rootLayout;
    private long mDirtyFlags = -1;

    public FragmentHomeTabBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root view is itself the PtrFrameLayout, so slot 0 is cast straight to that type, not
        // to a wrapper layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[2];
        this.loadMoreContainer = (LoadMoreListViewContainer) bindings[1];
        this.rootLayout = (PtrFrameLayout) bindings[0];
        // Drops the root's layout tag once it has been checked; a second bind on this view then
        // throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Links this binding to the root view so it can be retrieved from the view later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit this layout uses, replacing the initial -1 and any earlier
            // value, and then asks for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so a concurrent invalidateAll is seen by the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHomeTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, and casts the
        // binding it creates for this layout.
        return (FragmentHomeTabBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zenrolia.ui.R.layout.fragment_home_tab, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeTabBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no container layout params, then checks and
        // wraps it through bind.
        return bind(inflater.inflate(com.zenrolia.ui.R.layout.fragment_home_tab, null, false), bindingComponent);
    }

    public static FragmentHomeTabBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeTabBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still tagged as fragment_home_tab passes. A view from another layout, or one
        // already bound (its tag is now null), throws.
        if (!"layout/fragment_home_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeTabBinding(bindingComponent, view);
    }
}
