/*
 * Binds the complete-profile layout to typed view fields and sends clicks on the back button and
 * confirm text to one listener, set through setClickListener or setVariable. The constructor maps
 * the view tree and calls invalidateAll, so the first executeBindings pass updates the views.
 * dirtyFlags is guarded by synchronized(this). The setter and invalidateAll set bits in it, and
 * executeBindings reads and clears it. That pass wraps the current listener in a reused
 * ClickHandler and installs it on both views.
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

public class CompleteProfileBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Maps the ids of views with no binding expression to their slots in the mapBindings array.
     * Slots 0 to 2 (root, back button, confirm text) are found without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.nick_text, 5);
        sViewsWithIds.put(R.id.sex_text, 6);
    }
    public final EditText nickText;
    public final TextView confirmText;
    public final TextView sexText;
    private ClickHandler clickHandler;
    public final RelativeLayout titleBar;
    private View.OnClickListener clickListener;
    public final ImageButton backButton;
    public final TextView titleText;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces it. Bit 0x1 marks a new listener and 0x2 a full rebind.
     */
    private long dirtyFlags = -1;
    public CompleteProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is one past the highest slot read below, which is 6 for sexText.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.nickText = (android.widget.EditText) bindings[5];
        this.confirmText = (android.widget.TextView) bindings[2];
        // Clears the lookup tag this view was found by; views fetched by id keep their own tags.
        this.confirmText.setTag(null);
        this.sexText = (android.widget.TextView) bindings[6];
        this.titleBar = (android.widget.RelativeLayout) bindings[3];
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reading and clearing under one lock means a setter racing with this pass sets its
            // bit again afterwards and causes another pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        CompleteProfileBinding.ClickHandler clickHandlervmSexSelect = null;



        // A null listener leaves the handler local null, and the next block then removes click
        // handling. Example: setClickListener(null) leaves the flags at 0x1, 0x1 & 0x3 is nonzero,
        // and both views get null.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {

                clickHandlervmSexSelect = ((clickHandler == null) ? (clickHandler = new CompleteProfileBinding.ClickHandler()) : clickHandler).setListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmText.setOnClickListener(clickHandlervmSexSelect);
            this.backButton.setOnClickListener(clickHandlervmSexSelect);
        }
    }
    public static CompleteProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CompleteProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CompleteProfileBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_complete_profile, root, attachToRoot, bindingComponent);
    }
    public static CompleteProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CompleteProfileBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_complete_profile, null, false), bindingComponent);
    }
    public static CompleteProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CompleteProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails this check and throws, so only an
        // activity_complete_profile root can be bound.
        if (!"layout/activity_complete_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompleteProfileBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ClickHandler setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller pass the result straight to
            // setOnClickListener to detach.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, so the shared listener must inspect it to tell
            // the back button from the confirm text.
            this.listener.onClick(arg0);
        }
    }
}
