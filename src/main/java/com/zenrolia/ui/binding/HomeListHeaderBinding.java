/*
 * Provides typed access to the home_list_header layout: a banner above a tab strip inside a linear
 * root. The static factories inflate the layout or validate an existing root's tag, then the
 * constructor captures the three views by slot. With no variables to bind, invalidateAll and
 * executeBindings only set and clear a single dirty bit, which hasPendingBindings reports.
 */
package com.zenrolia.ui.binding;

import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenrolia.ui.R;
import com.zenrolia.view.convenientbanner.ConvenientBanner;

public class HomeListHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Banner and tab layout take slots 1 and 2 after the root at slot 0, so 3 slots are
        // requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }

    public final ConvenientBanner banner;
    public final TabLayout tabLayout;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public HomeListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills the slot array in one tree walk; the casts below depend on this slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.banner = (ConvenientBanner) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after the check, so binding the same header view twice
        // throws in bind.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        // Stores this binding on the header root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with the only bit used here, then schedules a rebind.
            mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags in one locked step, so a rebind requested meanwhile isn't
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HomeListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil under the given parent and returns the binding it
        // creates, cast to this type.
        return (HomeListHeaderBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zenrolia.ui.R.layout.home_list_header, root, attachToRoot, bindingComponent);
    }

    public static HomeListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeListHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then validates
        // through bind.
        return bind(inflater.inflate(com.zenrolia.ui.R.layout.home_list_header, null, false), bindingComponent);
    }

    public static HomeListHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomeListHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only an unbound home_list_header root carries this tag; any other view makes the factory
        // throw.
        if (!"layout/home_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeListHeaderBinding(bindingComponent, view);
    }

}
