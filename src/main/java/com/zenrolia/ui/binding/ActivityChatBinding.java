/*
 * Binds the activity_chat layout and routes a single click-listener variable to its back button
 * and left text. setClickListener stores the listener, marks bit 0x1 and schedules a rebind.
 * executeBindings then copies and clears dirtyFlags under the lock and points one reused
 * ChatClickHandler at the listener. It applies that handler to both views, or null when no
 * listener is set. The inflate overloads and the tag-checked bind methods are the ways to obtain
 * an instance.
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
 * Binding for the activity_chat layout.
 */
public class ActivityChatBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views and their array slots; the title bar and title text get references but no
     * bindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }
    
    // views
    private final android.widget.LinearLayout container;
    public final android.widget.RelativeLayout titleBar;
    public final android.widget.ImageButton backButton;
    public final android.widget.TextView leftText;
    public final android.widget.TextView titleText;
    // variables
    private View.OnClickListener clickListener;
    // listeners
    private ChatClickHandler clickHandler;
    
    // 0x1: clickListener, 0x2: invalidate all
    private long dirtyFlags = -1;
    
    public ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 2 are the root and the two click targets, and 3 and 4 are the views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleBar = (android.widget.RelativeLayout) bindings[3];
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.leftText = (android.widget.TextView) bindings[2];
        this.leftText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.setRootTag(root);
        // Forces a full first pass so the click targets are set even if setClickListener is never
        // called.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all; it falls inside the 0x3 mask that executeBindings
                // tests.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit remains set; only executeBindings clears them.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _passedType;
        switch(variableId) {
            // Variable id 3 is the click listener; unknown ids return false and store nothing.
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
        // This layout observes no fields, so changes are never relevant.
        return false;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // The listener field is written before the bit is set, so the rebind scheduled below
            // reads the new value.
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
            // Taking and zeroing the flags together under the lock means bits set later are kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        ChatClickHandler clickHandlerJavaLangObjectNull = null;
    
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a listener the handler stays null, and both views lose any click listener
            // they had.
            if (clickListener != null) {
                // reuse one handler instance and point it at the current listener
                clickHandlerJavaLangObjectNull = (clickHandler == null) ? (clickHandler = new ChatClickHandler()) : clickHandler;
                clickHandlerJavaLangObjectNull = clickHandlerJavaLangObjectNull.wrap(clickListener);
            }
        }
        // Either bit, the listener bit 0x1 or invalidate-all 0x2, reapplies the handler to both
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
    
            this.backButton.setOnClickListener(((android.view.View.OnClickListener)(clickHandlerJavaLangObjectNull)));
            this.leftText.setOnClickListener(((android.view.View.OnClickListener)(clickHandlerJavaLangObjectNull)));
        }
    }
    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }
    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_chat, null, false), bindingComponent);
    }
    public static ActivityChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the activity_chat tag is rejected with a RuntimeException that shows the
        // tag it found.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }
    
    /**
     * Delegates onClick to the listener last set through wrap, which lets one instance serve every
     * rebind.
     */
    public static class ChatClickHandler implements View.OnClickListener{
            private View.OnClickListener value;
            public ChatClickHandler wrap(View.OnClickListener value) {
                this.value = value;
                // A null listener yields null rather than this handler.
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                this.value.onClick(view);
            }
        }
}
