/*
 * Binds the report screen's view tree to one click listener, which the submit text and the back
 * button use. The constructor maps six views and schedules a first pass. setClickListener records
 * a dirty bit, and executeBindings reads and clears the bits under a lock, then sets or clears the
 * listener through one reused forwarder. The report input is exposed as a field with no bound
 * value. Instances come from inflate or bind, which rejects a root without this layout's tag.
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

public class ReportBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title bar, title text and report input carry no binding tag and are found by id into
        // slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.report_content, 5);
    }

    public final TextView submitText;
    public final TextView titleText;
    public final EditText reportContent;
    public final RelativeLayout titleBar;
    public final ImageButton backButton;
    private final LinearLayout rootLayout;
    // variables
    private View.OnClickListener clickListener;
    private ReportClickForwarder clickForwarder;
    /**
     * Bits: 0x1 click listener, 0x2 full invalidate. invalidateAll in the constructor replaces the
     * all-ones start value.
     */
    private long mDirtyFlags = -1L;

    public ReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Tagged views fill slots 0 to 2, and views matched by id fill 3 to 5, whose tags are left
        // in place.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText = (TextView) bindings[2];
        this.submitText.setTag(null);
        this.reportContent = (EditText) bindings[5];
        this.titleBar = (RelativeLayout) bindings[3];
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask of executeBindings, so the first pass sets up the click
            // listeners.
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3, the id setClickListener reports, is the only variable accepted; other ids return
        // false.
        switch (variableId) {
            case 3:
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
        // Locked so that executeBindings, which reads and zeroes the flags under the same lock,
        // never drops this bit.
        synchronized (this) {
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
        // No locally observed fields (the constructor passes 0), so nothing matches.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one step, so a setter called during the pass
        // schedules another.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.zenrolia.ui.binding.ReportBinding.ReportClickForwarder clickForwarder = null;

        // 0x3 is the listener bit plus the invalidate bit. For example, flags 0x1 after
        // setClickListener give 0x1 & 0x3 = 0x1, so the shared forwarder takes the new listener.
        if (((dirtyFlags & 0x3l) != 0) && clickListener != null) {
            clickForwarder = ((this.clickForwarder == null) ? (this.clickForwarder = new com.zenrolia.ui.binding.ReportBinding.ReportClickForwarder()) : this.clickForwarder).setListener(clickListener);
        }
        // Only the submit text and the back button get the forwarder. A null listener leaves it
        // null and clears both.
        if ((dirtyFlags & 0x3l) != 0) {
            this.submitText.setOnClickListener(clickForwarder);
            this.backButton.setOnClickListener(clickForwarder);
        }
    }
    // callback impls
    public static class ReportClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        /**
         * Returns null for a null listener, so the views get none rather than a forwarder with
         * nothing to call.
         */
        public ReportClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

    public static ReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, inflation goes through DataBindingUtil; the overloads without one inflate the
     * layout detached and pass it to bind.
     */
    public static ReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ReportBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ReportBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_report, null, false), bindingComponent);
    }

    public static ReportBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ReportBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's tag is rejected before the six-slot mapping is applied.
        if (!"layout/activity_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportBinding(bindingComponent, view);
    }
}
