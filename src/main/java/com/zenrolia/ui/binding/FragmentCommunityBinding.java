/*
 * Binds the community fragment layout: a banner inside a percent frame layout and a list view, all
 * found by id under a percent linear layout root. It declares no variables and observes nothing,
 * so a binding pass only clears the dirty flag. The public fields let other code drive the banner
 * and the list, and the static factories inflate the layout or check an existing view's tag.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenrolia.ui.R;
import com.zenrolia.view.convenientbanner.ConvenientBanner;
import com.zhy.android.percent.support.PercentFrameLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class FragmentCommunityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are filled by id lookup; only the root at slot 0 is found by tag, and that
        // tag is cleared after lookup.
        sViewsWithIds.put(R.id.banner_layout, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.list_view, 3);
    }

    public final ConvenientBanner banner;
    public final PercentFrameLayout bannerLayout;
    public final ListView listView;
    /**
     * Kept private; callers reach the root through the binding's root view instead.
     */
    private final PercentLinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentCommunityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots; each cast below depends on the index given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.banner = (ConvenientBanner) bindings[2];
        this.bannerLayout = (PercentFrameLayout) bindings[1];
        this.listView = (ListView) bindings[3];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x01 marks a full rebind; since no views are bound, it only keeps hasPendingBindings
            // true until the first pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable belongs to this layout, so every id is reported as unknown.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under lock is all a pass does here.
            this.dirtyFlags = 0L;
        }

        // batch finished
    }

    public static FragmentCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCommunityBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_community, root, attachToRoot, bindingComponent);
    }

    public static FragmentCommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommunityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_community, null, false), bindingComponent);
    }

    public static FragmentCommunityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommunityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag is "layout/fragment_community_0", the root
        // tag of this layout.
        if (!"layout/fragment_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommunityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
