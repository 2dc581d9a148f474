/*
 * Holds typed references to the views of the fragment_home layout: a pull-to-refresh frame
 * wrapping a load-more container and list, plus a sticky frame. Callers use these fields instead
 * of looking views up by id. The static inflate and bind factories either inflate the layout or
 * wrap an already inflated root, and they check the root's tag before the constructor maps views
 * by slot index. No variables are bound, so the dirty-flag methods only record whether a rebind
 * was requested, and executeBindings clears that record without touching any view.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrolia.ui.R;
import com.zenrolia.view.MyListView;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    /**
     * Null means mapBindings has no included layouts to give their own bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, and the highest slot, 4, is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_swap, 1);
        sViewsWithIds.put(R.id.load_more_container, 2);
        sViewsWithIds.put(R.id.list_view, 3);
        sViewsWithIds.put(R.id.sticky_layout, 4);
    }

    public final MyListView listView;
    public final LoadMoreListViewContainer loadMoreContainer;
    public final PtrFrameLayout ptrFrame;
    public final FrameLayout stickyLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x1 straight
     * away.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and places each view in the slot sVewsWithIds gives it. The
        // casts below depend on each slot holding the matching view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.listView = (MyListView) bindings[3];
        this.loadMoreContainer = (LoadMoreListViewContainer) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag the root carried, after bind has checked it. Calling bind again on
        // the same view therefore fails the tag check.
        this.rootLayout.setTag(null);
        this.ptrFrame = (PtrFrameLayout) bindings[1];
        this.stickyLayout = (FrameLayout) bindings[4];
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, so any earlier bits are dropped; 0x1 is the only bit
            // this layout uses.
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
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under one lock means a rebind requested after this point
        // sets them again and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, so the root can take layout params from
        // it, and returns the layout's binding, cast to this type.
        return (FragmentHomeBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zenrolia.ui.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root gets no container layout params, then
        // wraps the root through bind.
        return bind(inflater.inflate(com.zenrolia.ui.R.layout.fragment_home, null, false), bindingComponent);
    }

    public static FragmentHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that isn't an unbound fragment_home root, such as a view from another
        // layout. Without this check the constructor's slot casts would fail with less clear
        // errors.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
