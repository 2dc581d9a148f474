/*
 * Binds the activity_black_list layout. The constructor maps the inflated tree into a six-slot
 * array and keeps typed references to its views. One click-listener variable is pushed onto the
 * back button and the left text. Setting the listener ORs bit 0x1 into dirtyFlags and schedules a
 * rebind. executeBindings later takes and clears the flags under the lock, wraps the listener in
 * one reused handler and attaches it to both views. The static inflate and bind methods build
 * instances, either through DataBindingUtil or after checking the root view's layout tag.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;

/**
 * Binding for the activity_black_list layout.
 */
public class ActivityBlackListBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array; slots 0 to 2 are filled for the root, back button and left text, as the constructor's
     * casts show.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.list_view, 5);
    }
    
    // views
    public final ListView listView;
    private final LinearLayout container;
    public final RelativeLayout titleBar;
    public final ImageButton backButton;
    public final TextView leftText;
    public final TextView titleText;
    // variables
    private View.OnClickListener clickListener;
    // listeners
    private BlackListClickHandler clickHandler;
    
    // 0x1: clickListener, 0x2: invalidate all
    private long dirtyFlags = -1;
    
    public ActivityBlackListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 2 hold the root and the two views that receive the listener, and 3 to 5
        // hold the id-only views from sViewsWithIds; every cast below depends on this numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[5];
        this.container = (LinearLayout) bindings[0];
        // The tags are cleared once each view is mapped; setRootTag below then attaches this
        // binding to the root view.
        this.container.setTag(null);
        this.titleBar = (RelativeLayout) bindings[3];
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.leftText = (TextView) bindings[2];
        this.leftText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass attaches the listener, or
        // null, even before any variable has been set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough because executeBindings tests
                // the mask 0x3, which covers every binding in this class.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the flags
            // to zero.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _passedType;
        switch(variableId) {
            // Id 3 is the clickListener variable; a value of another type throws
            // ClassCastException here instead of returning false.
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
        // No observable fields are bound, so a field change never marks anything dirty.
        return false;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Marks bit 0x1, then notifies observers of property 3 and schedules a rebind, so the
            // new listener reaches the views on the next pass rather than at once.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another rebind, and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        BlackListClickHandler clickHandlerJavaLangObjectNull = null;
    
        // Example: after setClickListener the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // handler is refreshed; with the flags at zero nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null listener leaves the local handler null, so both views have their click
                // listener cleared.
                if (clickListener != null) {
                    // reuse one handler instance and point it at the current listener
                    clickHandlerJavaLangObjectNull = (clickHandler == null) ? (clickHandler = new BlackListClickHandler()) : clickHandler;
                    clickHandlerJavaLangObjectNull = clickHandlerJavaLangObjectNull.wrap(clickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
    
            // Both views share the same handler instance, so a click on either reaches the one
            // listener stored in it.
            this.backButton.setOnClickListener(((android.view.View.OnClickListener)(clickHandlerJavaLangObjectNull)));
            this.leftText.setOnClickListener(((android.view.View.OnClickListener)(clickHandlerJavaLangObjectNull)));
        }
    }
    public static ActivityBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout resource and may attach the inflated
        // tree to root.
        return (ActivityBlackListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_black_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityBlackListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBlackListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check applies on
        // this path as well.
        return bind(inflater.inflate(R.layout.activity_black_list, null, false), bindingComponent);
    }
    public static ActivityBlackListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBlackListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, fails
        // with a RuntimeException that names the tag it found.
        if (!"layout/activity_black_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBlackListBinding(bindingComponent, view);
    }
    
    /**
     * Forwards clicks to whichever listener it last wrapped; each binding keeps one instance in
     * clickHandler and retargets it instead of replacing it.
     */
    public static class BlackListClickHandler implements View.OnClickListener{
            private View.OnClickListener value;
            public BlackListClickHandler wrap(View.OnClickListener value) {
                this.value = value;
                // Returns null for a null listener, so the result can go straight to
                // setOnClickListener to clear it.
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                this.value.onClick(view);
            }
        }
}
