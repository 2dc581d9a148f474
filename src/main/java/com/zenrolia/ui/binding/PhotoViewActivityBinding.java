/*
 * Gives typed access to the photo layout's single view, a HackyViewPager that is also the layout's
 * root. There are no variables and no observed fields, so a binding pass only clears the dirty
 * flag. The static inflate and bind methods create an instance after the root's binding tag is
 * checked.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.ui.R;
import com.zenrolia.view.photoview.HackyViewPager;

public class PhotoViewActivityBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * There are no id-mapped views: the pager is found through its binding tag in slot 0.
	 */
	private static final android.util.SparseIntArray sViewsWithIds = null;
	/**
	 * Only bit 0x1 is used. invalidateAll sets it and each pass clears it.
	 */
	private long mDirtyFlags = -1L;
	public final HackyViewPager viewPager;

	public PhotoViewActivityBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		this.viewPager = (HackyViewPager) bindings[0];
		this.viewPager.setTag(null);
		setRootTag(root);
		// Sets the flag so a first pass is scheduled even though there is nothing to bind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1l;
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

	/**
	 * No variable id is recognized, so every call returns false and stores nothing.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		default:
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * There are no observed fields, so a change never causes a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * With nothing to bind, the pass only resets the flags so that hasPendingBindings turns false.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	public static PhotoViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * DataBindingUtil inflates into the parent and picks this binding for the layout.
	 */
	public static PhotoViewActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (PhotoViewActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_photo_view, root,
				attachToRoot, bindingComponent);
	}

	public static PhotoViewActivityBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates without a parent, then validates the root through bind.
	 */
	public static PhotoViewActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_photo_view, null, false), bindingComponent);
	}

	public static PhotoViewActivityBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static PhotoViewActivityBinding bind(View view, DataBindingComponent bindingComponent) {
		// A root without this layout's binding tag, or with no tag at all, throws.
		if (!"layout/activity_photo_view_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new PhotoViewActivityBinding(bindingComponent, view);
	}
}
