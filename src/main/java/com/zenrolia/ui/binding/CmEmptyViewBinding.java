/*
 * Binds the empty-state layout and exposes its root frame and text view as fields; the layout has
 * no variables. The constructor maps both views, clears the root's tag and requests one pass.
 * executeBindings only clears the dirty flag, because nothing is bound to data.
 */
package com.zenrolia.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;

public class CmEmptyViewBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the empty_text id to slot 1; the root in slot 0 is the only view whose tag is cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_text, 1);
    }
    // views
    public final TextView emptyText;
    public final FrameLayout emptyRoot;
    private long mDirtyFlags = -1L;

    public CmEmptyViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is the slot count: slot 0 holds the root frame and slot 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[1];
        this.emptyRoot = (FrameLayout) bindings[0];
        this.emptyRoot.setTag(null);
        // attach this binding to the root view
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; it only marks the binding as pending.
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
        // With no cases, every id returns false and no state changes.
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
        // Setting the flag to 0 under the lock makes hasPendingBindings false; no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CmEmptyViewBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CmEmptyViewBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (CmEmptyViewBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.cm_empty_view, root, attachToRoot, bindingComponent);
    }
    public static CmEmptyViewBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CmEmptyViewBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cm_empty_view, null, false), bindingComponent);
    }
    public static CmEmptyViewBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CmEmptyViewBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, a null tag included, is rejected with
        // RuntimeException.
        if (!"layout/cm_empty_view_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CmEmptyViewBinding(bindingComponent, view);
    }}
