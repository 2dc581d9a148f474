/*
 * Exposes the views of the fragment_home_title layout: a title bar with text and a right button, a
 * percent-sized frame around a banner, and a tab strip, all under a percent-based linear root. The
 * static factories either inflate the layout or validate an existing root's tag before the
 * constructor maps the seven slots. No variables are bound. The dirty flag set by invalidateAll
 * and cleared by executeBindings only records whether a rebind is pending, and no view is updated
 * by the binding itself.
 */
package com.zenrolia.ui.binding;

import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;
import com.zenrolia.view.convenientbanner.ConvenientBanner;
import com.zhy.android.percent.support.PercentFrameLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class FragmentHomeTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 6 by view id, with slot 0 reserved for the root. That is why
        // mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.title_right_btn, 3);
        sViewsWithIds.put(R.id.banner_layout, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
    }

    /**
     * Casts below assume the banner sits in slot 5 and its enclosing frame in slot 4. The slots
     * must match both this map and the view types in the layout.
     */
    public final ConvenientBanner banner;
    public final PercentFrameLayout bannerLayout;
    public final TabLayout tabLayout;
    public final RelativeLayout titleBar;
    public final ImageButton titleRightButton;
    public final TextView titleText;
    private long mDirtyFlags = -1;
    private final PercentLinearLayout rootLayout;

    public FragmentHomeTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the root and the six id'd views into one array in a single pass over the tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.banner = (ConvenientBanner) bindings[5];
        this.bannerLayout = (PercentFrameLayout) bindings[4];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        // Removes the layout tag from the root, so bind cannot be called a second time on the same
        // view.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[6];
        this.titleBar = (RelativeLayout) bindings[1];
        this.titleRightButton = (ImageButton) bindings[3];
        this.titleText = (TextView) bindings[2];
        // Records this binding on the root so the binding can be retrieved from the view.
        setRootTag(root);
        // Puts the flag in its dirty state and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit here, and assignment discards the initial -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so any id is reported as not set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a request made while the pass runs is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHomeTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate under the given parent, which supplies layout params, and
        // return this layout's binding.
        return (FragmentHomeTitleBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zenrolia.ui.R.layout.fragment_home_title, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeTitleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(com.zenrolia.ui.R.layout.fragment_home_title, null, false), bindingComponent);
    }

    public static FragmentHomeTitleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag marks an unbound root of fragment_home_title. Anything else, including
        // a root already bound once, raises a RuntimeException.
        if (!"layout/fragment_home_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeTitleBinding(bindingComponent, view);
    }
}
