/*
 * Binds the login layout to typed view fields. Clicks on the forgot-password, register and login
 * texts and on the back button go to one listener, set through setClickListener or setVariable.
 * Construction maps nine slots, clears lookup tags on the clickable views and the root, and calls
 * invalidateAll. The setter, invalidateAll and executeBindings share dirtyFlags under the instance
 * lock. Each rebind with a set flag hands one reused ClickHandler, or null, to all four views.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;

public class LoginBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Slots 5 to 8 are the title bar, the title text and the two edit fields, found by id. Slots 1
     * to 4 are the four clickable views, found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.username_text, 7);
        sViewsWithIds.put(R.id.password_text, 8);
    }
    public final TextView forgotPasswordText;
    private ClickHandler clickHandler;
    public final TextView registerText;
    private View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    public final EditText passwordEdit;
    public final TextView loginText;

    /**
     * This field is declared among the view fields but initialised before the constructor body
     * runs, so it is -1 when invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    public final RelativeLayout titleBar;
    public final ImageButton backButton;
    public final TextView titleText;
    public final EditText usernameEdit;
    public LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 through 8; passwordEdit at 8 is the highest one read.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.forgotPasswordText = (android.widget.TextView) bindings[4];
        this.forgotPasswordText.setTag(null);
        this.registerText = (android.widget.TextView) bindings[3];
        this.registerText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Views read by id keep their tags; only views located by tag have theirs cleared.
        this.passwordEdit = (android.widget.EditText) bindings[8];
        this.loginText = (android.widget.TextView) bindings[2];
        this.loginText.setTag(null);
        this.titleBar = (android.widget.RelativeLayout) bindings[5];
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.usernameEdit = (android.widget.EditText) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-rebind bit, and the 0x3 mask in executeBindings accepts it on
                // its own.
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
            case 3 :
                // The cast throws ClassCastException if the value under id 3 is not a
                // View.OnClickListener.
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
        // The bit is set under the lock so a pass clearing the flags at the same moment cannot
        // drop it.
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
            // Snapshot, then clear: any bit set after this point drives a later pass.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        LoginBinding.ClickHandler clickHandlervmSubmit = null;



        // With no listener the handler local stays null, so the four views are reset to no click
        // listener. Example: after invalidateAll with no listener set, the flags are 0x2, the mask
        // passes, and each view gets null.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {

                clickHandlervmSubmit = ((clickHandler == null) ? (clickHandler = new LoginBinding.ClickHandler()) : clickHandler).setListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One handler serves all four views, so the listener tells them apart by the View it
            // receives.
            this.forgotPasswordText.setOnClickListener(clickHandlervmSubmit);
            this.registerText.setOnClickListener(clickHandlervmSubmit);
            this.loginText.setOnClickListener(clickHandlervmSubmit);
            this.backButton.setOnClickListener(clickHandlervmSubmit);
        }
    }
    public static LoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses the data binding inflate path, which can attach the result to the given parent.
        return (LoginBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static LoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static LoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects roots not tagged layout/activity_login_0, including untagged ones.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ClickHandler setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so detaching works through the same
            // setOnClickListener call.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click goes to the stored listener with the clicked view unchanged.
            this.listener.onClick(arg0);
        }
    }
}
