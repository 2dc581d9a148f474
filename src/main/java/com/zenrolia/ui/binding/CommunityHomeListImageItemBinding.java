/*
 * Binds a layout whose only view is a RoundImageView at the root. It declares no variables and
 * observes nothing, so a binding pass does no more than clear its pending flag. The static
 * factories inflate the layout or check an existing view's tag, and then build the binding.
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
import com.alromex.widget.roundimageview.RoundImageView;

public class CommunityHomeListImageItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; the single view is found by its tag and goes into slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final RoundImageView image;
    private long dirtyFlags = -1L;

    public CommunityHomeListImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A one-slot array, holding the root image view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.image = (RoundImageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x01 marks a full rebind. Since executeBindings applies nothing, its only effect is
            // to keep hasPendingBindings true until the first pass.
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
        // No variable id belongs to this layout, so every call returns false and the value is
        // dropped.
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
            // Taking and zeroing the flags under the lock is the whole effect of a pass.
            this.dirtyFlags = 0L;
        }

        // batch finished

    }

    public static CommunityHomeListImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityHomeListImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommunityHomeListImageItemBinding) DataBindingUtil.inflate(inflater, R.layout.community_home_list_image_item, root, attachToRoot, bindingComponent);
    }

    public static CommunityHomeListImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityHomeListImageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.community_home_list_image_item, null, false), bindingComponent);
    }

    public static CommunityHomeListImageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityHomeListImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view is the root of community_home_list_image_item,
        // whose tag is "layout/community_home_list_image_item_0".
        if (!"layout/community_home_list_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunityHomeListImageItemBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
