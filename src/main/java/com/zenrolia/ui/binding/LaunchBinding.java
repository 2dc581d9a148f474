/*
 * Binds the launch layout, whose only kept view is the root RelativeLayout, and has no variables
 * or click wiring. The dirty-flag bookkeeping still runs. The constructor calls invalidateAll,
 * which sets the single bit 0x1, and executeBindings only clears it, so hasPendingBindings turns
 * false after the first pass.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrolia.ui.R;

public class LaunchBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * This is null because no view is reached by id; the root is the only slot.
     */
    private static final SparseIntArray sViewsWithIds =
        null;
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;
    public LaunchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot, index 0, which holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x1, because there is no variable bit below it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings pass clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Every variable id is rejected, so any setVariable call on this layout returns false.
            return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the whole pass, since no view depends on a variable.
            this.dirtyFlags = 0;
        }
    }
    public static LaunchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LaunchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LaunchBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_launch, root, attachToRoot, bindingComponent);
    }
    public static LaunchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LaunchBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_launch, null, false), bindingComponent);
    }
    public static LaunchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LaunchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the layout/activity_launch_0 tag, including an untagged root, throws
        // instead of binding.
        if (!"layout/activity_launch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LaunchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
