/*
 * Binds the post_image_item layout, a frame layout whose image button receives a click-listener
 * variable. setClickListener stores the listener, marks bit 0x1, notifies property 3 and schedules
 * a rebind. executeBindings copies and clears dirtyFlags under the lock. It then points one reused
 * PostImageClickHandler at the listener and sets it on the button, or sets null when no listener
 * is present. The static inflate and bind methods create instances, either through DataBindingUtil
 * or after checking the root's layout tag.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.ui.R;

/**
 * Binding for the post_image_item layout.
 */
public class PostImageItemBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final android.widget.ImageButton button;
    private final android.widget.FrameLayout frameLayout;
    // variables
    private View.OnClickListener clickListener;
    // listeners
    private PostImageClickHandler clickHandler;
    
    // 0x1: clickListener, 0x2: invalidate all
    private long dirtyFlags = -1;
    
    public PostImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root frame layout and 1 is the image button; no view is bound by id
        // only.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.button = (android.widget.ImageButton) bindings[1];
        this.button.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.setRootTag(root);
        // Schedules a full pass so the button's click state is set even if no listener is ever
        // given.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so it forces the
                // button update.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _passedType;
        switch(variableId) {
            // Id 3 is clickListener; a value of the wrong type throws ClassCastException, and
            // other ids return false.
            case 3 /* clickListener */ : 
                
                this.setClickListener((android.view.View.OnClickListener) variable); 
            _passedType = true;
            break;
            default: 
             _passedType = false;
            break;
        }
        return _passedType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // The bit is ORed so that it joins any invalidate-all bit already pending instead of
            // replacing it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under one lock keeps bits set during the pass for the next
            // rebind.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        PostImageClickHandler clickHandlerJavaLangObjectNull = null;
    
        // Example: flags of 0x1 or 0x2 both give a non-zero result with 0x3, so the handler is
        // refreshed; flags of 0 skip the button entirely.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null listener leaves the handler null, so the button's click listener is
                // cleared.
                if (clickListener != null) {
                    // reuse one handler instance and point it at the current listener
                    clickHandlerJavaLangObjectNull = (clickHandler == null) ? (clickHandler = new PostImageClickHandler()) : clickHandler;
                    clickHandlerJavaLangObjectNull = clickHandlerJavaLangObjectNull.wrap(clickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
    
            // The wrapper, not the raw listener, is set on the button, so later passes only
            // retarget the same handler.
            this.button.setOnClickListener(((android.view.View.OnClickListener)(clickHandlerJavaLangObjectNull)));
        }
    }
    public static PostImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PostImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PostImageItemBinding)DataBindingUtil.inflate(inflater, R.layout.post_image_item, root, attachToRoot, bindingComponent);
    }
    public static PostImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PostImageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then uses bind, so the layout tag check runs here too.
        return bind(inflater.inflate(R.layout.post_image_item, null, false), bindingComponent);
    }
    public static PostImageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PostImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the post_image_item tag throws a RuntimeException that names the tag it
        // found.
        if (!"layout/post_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostImageItemBinding(bindingComponent, view);
    }
    
    /**
     * Passes each click to the listener last set through wrap; one instance per binding is reused
     * across passes.
     */
    public static class PostImageClickHandler implements View.OnClickListener{
            private View.OnClickListener value;
            public PostImageClickHandler wrap(View.OnClickListener value) {
                this.value = value;
                // Returns null when given null, so the result can be handed straight to
                // setOnClickListener.
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                this.value.onClick(view);
            }
        }
}
