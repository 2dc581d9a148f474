/*
 * Binds the forgot-password layout to typed view fields. Clicks on the send-code text, submit text
 * and back button go to a single listener set through setClickListener or setVariable.
 * Construction maps nine slots, clears lookup tags and calls invalidateAll so the first rebind
 * runs. Setters mark dirtyFlags under the instance lock and schedule a rebind. executeBindings
 * takes and clears the flags, wraps the current listener in one reused ClickHandler, and assigns
 * that same object, or null, to all three views.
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

public class ForgotPasswordBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Slots 4 to 8 hold the title bar, the title text and the three edit fields, all found by id.
     * Slots 1 to 3 are the clickable views and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.username_text, 6);
        sViewsWithIds.put(R.id.password_text, 7);
        sViewsWithIds.put(R.id.code_text, 8);
    }
    public final TextView sendCodeText;
    private ClickHandler clickHandler;
    private View.OnClickListener clickListener;
    public final TextView submitText;
    public final EditText codeEdit;
    private final LinearLayout rootLayout;
    public final EditText passwordEdit;
    public final RelativeLayout titleBar;
    public final ImageButton backButton;
    public final TextView titleText;
    public final EditText usernameEdit;

    /**
     * Starts at -1, which sets every bit; the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    public ForgotPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the highest index read, codeEdit, at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.sendCodeText = (android.widget.TextView) bindings[3];
        this.sendCodeText.setTag(null);
        this.submitText = (android.widget.TextView) bindings[2];
        this.submitText.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEdit = (android.widget.EditText) bindings[7];
        this.titleBar = (android.widget.RelativeLayout) bindings[4];
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.usernameEdit = (android.widget.EditText) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x2 alone already satisfies the
                // 0x3 mask that decides whether executeBindings does any work.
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
            // The bit is set under the lock so a concurrent executeBindings that is clearing the
            // flags cannot drop it.
            dirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id setVariable routes here, so observers and the variable path
        // agree.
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
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        ForgotPasswordBinding.ClickHandler clickHandlervmSubmit = null;



        // Both parts of the test matter. An untouched pass skips the work, and a missing listener
        // keeps the local null so all three views lose their click handling below.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {

                clickHandlervmSubmit = ((clickHandler == null) ? (clickHandler = new ForgotPasswordBinding.ClickHandler()) : clickHandler).setListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same wrapper object goes to every view, so a click on any of them reaches the
            // one listener with the clicked view as argument.
            this.sendCodeText.setOnClickListener(clickHandlervmSubmit);
            this.submitText.setOnClickListener(clickHandlervmSubmit);
            this.backButton.setOnClickListener(clickHandlervmSubmit);
        }
    }
    public static ForgotPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgotPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ForgotPasswordBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
    }
    public static ForgotPasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgotPasswordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent layout parameters are applied; bind then
        // checks the root tag.
        return bind(inflater.inflate(R.layout.activity_forgot_password, null, false), bindingComponent);
    }
    public static ForgotPasswordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgotPasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag is layout/activity_forgot_password_0; anything else, including null,
        // throws RuntimeException.
        if (!"layout/activity_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ClickHandler setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Null in gives null out, so a cleared listener detaches the views rather than
            // installing a handler whose onClick would dereference null.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
