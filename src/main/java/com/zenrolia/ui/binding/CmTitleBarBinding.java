/*
 * Binds the title bar layout and gives typed access to its root, left image button, title text and
 * register text view; the layout has no variables. The constructor maps the four views, clears
 * only the root's tag and requests one pass. executeBindings just resets the dirty flag, so
 * callers set text and listeners on the exposed fields themselves.
 */
package com.zenrolia.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;

public class CmTitleBarBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by id, in the order left button, title text, register text; slot 0 is
     * the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_left_btn, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.register_btn, 3);
    }
    // views
    public final TextView registerBtn;
    public final RelativeLayout titleBarRoot;
    public final ImageButton titleLeftBtn;
    public final TextView titleText;
    private long mDirtyFlags = -1L;

    public CmTitleBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count, and each cast follows the slot order set in sViewsWithIds; a type
        // mismatch fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.registerBtn = (TextView) bindings[3];
        this.titleBarRoot = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other three views are located by id.
        this.titleBarRoot.setTag(null);
        this.titleLeftBtn = (ImageButton) bindings[1];
        this.titleText = (TextView) bindings[2];
        // attach this binding to the root view
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices with no variables; it only marks the binding as pending.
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
        // With no cases, every id returns false and the binding is unchanged.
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
            // Clears the flag under the lock so hasPendingBindings turns false; no view is updated
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CmTitleBarBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CmTitleBarBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (CmTitleBarBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.cm_title_bar, root, attachToRoot, bindingComponent);
    }
    public static CmTitleBarBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CmTitleBarBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then routes through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.cm_title_bar, null, false), bindingComponent);
    }
    public static CmTitleBarBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CmTitleBarBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, a null tag included, throws RuntimeException.
        if (!"layout/cm_title_bar_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CmTitleBarBinding(bindingComponent, view);
    }}
