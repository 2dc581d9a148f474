/*
 * Wraps the fragment_photo_view layout, whose only view is its root, a zoomable PhotoView, in a
 * typed binding. The factories inflate the layout or check an existing view's tag before the
 * constructor captures that single view. No variables are bound, so the dirty flag only tracks
 * whether a rebind was requested, and executeBindings clears it.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.ui.R;

import uk.co.senab.photoview.PhotoView;

public class FragmentPhotoViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view needs a slot; the root alone fills the array.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final PhotoView photoView;
    private long mDirtyFlags = -1;

    public FragmentPhotoViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for a single slot, which holds the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.photoView = (PhotoView) bindings[0];
        // The PhotoView is the root, so this clears the layout tag that bind checked, and
        // rebinding the same view then fails.
        this.photoView.setTag(null);
        // Ties this binding to the view so it can be looked up from the PhotoView later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the one bit this layout uses and requests a rebind.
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
        // No variables exist for this layout, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock, so hasPendingBindings turns false once a pass has run.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentPhotoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPhotoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil and casts the binding it creates
        // for this layout.
        return (FragmentPhotoViewBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zenrolia.ui.R.layout.fragment_photo_view, root, attachToRoot, bindingComponent);
    }

    public static FragmentPhotoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPhotoViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and then validates and wraps the root through bind.
        return bind(inflater.inflate(com.zenrolia.ui.R.layout.fragment_photo_view, null, false), bindingComponent);
    }

    public static FragmentPhotoViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPhotoViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that is not an unbound fragment_photo_view root, including a PhotoView already
        // bound once, throws a RuntimeException.
        if (!"layout/fragment_photo_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPhotoViewBinding(bindingComponent, view);
    }

}
