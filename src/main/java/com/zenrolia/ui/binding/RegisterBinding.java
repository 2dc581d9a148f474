/*
 * Binds the registration screen's view tree to one click listener, which the send-code text, the
 * register text and the back button share. The constructor maps nine views and schedules a first
 * pass. setClickListener marks a dirty bit and requests a rebind, and executeBindings installs or
 * clears the listener through a reused forwarder. The three input fields are exposed as fields
 * only, with no values bound. Instances come from inflate or bind, which checks the root's layout
 * tag.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;

public class RegisterBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views without binding tags, among them the three inputs, are found by id into slots
        // 4 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.username_text, 6);
        sViewsWithIds.put(R.id.password_text, 7);
        sViewsWithIds.put(R.id.code_text, 8);
    }

    public final TextView sendCodeText;
    public final TextView registerText;
    public final TextView titleText;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final EditText codeInput;
    public final RelativeLayout titleBar;
    public final ImageButton backButton;
    private final LinearLayout rootLayout;
    // variables
    private RegisterClickForwarder clickForwarder;
    private View.OnClickListener clickListener;
    /**
     * Bits: 0x1 click listener, 0x2 full invalidate. The constructor's invalidateAll replaces the
     * all-ones start value.
     */
    private long mDirtyFlags = -1L;

    public RegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Tagged views fill slots 0 to 3, and views matched by id fill 4 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.sendCodeText = (TextView) bindings[2];
        this.sendCodeText.setTag(null);
        // Views found by id, such as this input, have no binding tag to clear.
        this.codeInput = (EditText) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput = (EditText) bindings[7];
        this.registerText = (TextView) bindings[3];
        this.registerText.setTag(null);
        this.titleBar = (RelativeLayout) bindings[4];
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.usernameInput = (EditText) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies in the 0x3 mask, so the first pass installs the listeners.
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3, the id setClickListener reports, is the only variable this layout takes; other ids
        // return false.
        switch(variableId) {
            case 3 :
                setClickListener((android.view.View.OnClickListener) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Locked because executeBindings reads and zeroes the flags under the same lock, so a bit
        // set mid-pass survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No locally observed fields (the constructor passes 0), so nothing matches here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together, so changes during the pass are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.zenrolia.ui.binding.RegisterBinding.RegisterClickForwarder clickForwarder = null;

        // 0x3 covers both the listener bit and the invalidate bit. For example, after
        // setClickListener the flags are 0x1, and 0x1 & 0x3 = 0x1, so the forwarder is reused and
        // pointed at the new listener.
        if (((dirtyFlags & 0x3l) != 0) && clickListener != null) {
            clickForwarder = ((this.clickForwarder == null) ? (this.clickForwarder = new com.zenrolia.ui.binding.RegisterBinding.RegisterClickForwarder()) : this.clickForwarder).setListener(clickListener);
        }
        // If the listener is null, clickForwarder is still null here, and all three views lose
        // their click listener.
        if ((dirtyFlags & 0x3l) != 0) {
            this.sendCodeText.setOnClickListener(clickForwarder);
            this.registerText.setOnClickListener(clickForwarder);
            this.backButton.setOnClickListener(clickForwarder);
        }
    }
    // callback impls
    public static class RegisterClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener, so no forwarder with nothing to call is installed.
         */
        public RegisterClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RegisterBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static RegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegisterBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static RegisterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any view without this layout's tag is rejected before the nine-slot mapping is applied.
     */
    public static RegisterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterBinding(bindingComponent, view);
    }
}
