/*
 * Binds the intro layout's three text views and sends clicks on all of them to one listener,
 * supplied through setClickListener or setVariable. No views are looked up by id, so every view
 * comes from the tagged slots of a four-slot mapping. invalidateAll and the setter mark dirtyFlags
 * under the instance lock and request a rebind. executeBindings clears the flags and installs one
 * reused ClickHandler, or null, on the skip, next and start texts.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;

public class IntroBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * This is null because every kept view is found by tag; no view in this layout is reached by
     * id alone.
     */
    private static final SparseIntArray sViewsWithIds =
        null;
    public final TextView skipText;
    private ClickHandler clickHandler;
    private View.OnClickListener clickListener;
    public final TextView nextText;
    private final LinearLayout rootLayout;
    public final TextView startText;

    private long dirtyFlags = -1;
    public IntroBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, nextText at 1, startText at 2 and skipText at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.skipText = (android.widget.TextView) bindings[3];
        // Each kept view was found by tag, so each has its lookup tag cleared here.
        this.skipText.setTag(null);
        this.nextText = (android.widget.TextView) bindings[1];
        this.nextText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startText = (android.widget.TextView) bindings[2];
        this.startText.setTag(null);
        // Links this binding to the root view once all views are mapped.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, so the next pass sets the listeners even if none was
                // ever supplied, leaving them null.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 3 is the only one this layout takes; other ids return false and the
            // value is ignored.
            case 3 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing here, before any view is touched, lets a setter called during the pass
            // schedule a fresh one.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        IntroBinding.ClickHandler clickHandlervmClick = null;



        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {

                // The ClickHandler is created on the first pass that has a listener and reused
                // afterwards. It holds the listener from the latest pass that had one.
                clickHandlervmClick = ((clickHandler == null) ? (clickHandler = new IntroBinding.ClickHandler()) : clickHandler).setListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One object serves three views, so the listener receives the clicked view to tell
            // skip, next and start apart.
            this.skipText.setOnClickListener(clickHandlervmClick);
            this.nextText.setOnClickListener(clickHandlervmClick);
            this.startText.setOnClickListener(clickHandlervmClick);
        }
    }
    public static IntroBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IntroBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IntroBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_intro, root, attachToRoot, bindingComponent);
    }
    public static IntroBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IntroBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_intro, null, false), bindingComponent);
    }
    public static IntroBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IntroBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_intro_0 is accepted; otherwise the RuntimeException
        // names the tag found.
        if (!"layout/activity_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements View.OnClickListener {
        private View.OnClickListener listener;
        public ClickHandler setListener(View.OnClickListener listener) {
            this.listener = listener;
            // A null result from here reaches setOnClickListener and removes the views' click
            // handling.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
