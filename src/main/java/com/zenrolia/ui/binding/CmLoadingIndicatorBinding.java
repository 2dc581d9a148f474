/*
 * Binds the loading-indicator layout, which is a single root frame with no variables. The
 * constructor maps that one view, clears its tag and requests a pass. The pass only resets the
 * dirty flag, so the binding gives a typed handle to the root plus the tag check in bind.
 */
package com.zenrolia.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrolia.ui.R;

public class CmLoadingIndicatorBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the only slot, the root, is mapped without it.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout loadingRoot;
    private long mDirtyFlags = -1L;

    public CmLoadingIndicatorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, holds the root FrameLayout, and the cast fails if the root is any
        // other type.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.loadingRoot = (FrameLayout) bindings[0];
        this.loadingRoot.setTag(null);
        // attach this binding to the root view
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings stays true until the first pass runs.
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables; it only marks the binding
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether any binding is still waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // this layout has no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // With no cases, every id returns false and nothing is stored.
        switch (variableId) {
            default:
                variableSet = false;
        }
            return variableSet;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies the pending bindings; only clears the dirty flags here
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only clears the flag under the lock, which ends the pending state; no view changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CmLoadingIndicatorBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CmLoadingIndicatorBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (CmLoadingIndicatorBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.cm_loading_indicator, root, attachToRoot, bindingComponent);
    }
    public static CmLoadingIndicatorBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CmLoadingIndicatorBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.cm_loading_indicator, null, false), bindingComponent);
    }
    public static CmLoadingIndicatorBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CmLoadingIndicatorBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag, a null tag included, throws RuntimeException instead
        // of being bound.
        if (!"layout/cm_loading_indicator_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CmLoadingIndicatorBinding(bindingComponent, view);
    }}
