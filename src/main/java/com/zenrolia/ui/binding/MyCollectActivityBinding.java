/*
 * Connects the collect-screen layout to one click handler for its two title-bar buttons. The
 * static inflate and bind methods create an instance, and the constructor maps the layout's views
 * into public fields. A handler passed to setClickHandler, or to setVariable under id 3, is stored
 * and marked in the dirty-flag word. The buttons do not get it at that point: when the base class
 * later calls executeBindings, it reads the flags and installs the handler through one reused
 * wrapper.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MyCollectActivityBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps views found by resource id to their slots in the bindings array. Slots 0 to 2 are taken
	 * by the root and the two buttons, which are found by their binding tags instead.
	 */
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.title_bar, 3);
		sViewsWithIds.put(R.id.title_text, 4);
		sViewsWithIds.put(R.id.tab_layout, 5);
		sViewsWithIds.put(R.id.view_pager, 6);
	}

	private OnClickListener mClickHandler;
	/**
	 * Bit 0x1 means the click handler changed and bit 0x4 asks for a full rebind. The starting
	 * value of -1 is replaced with 0x4 by invalidateAll in the constructor.
	 */
	private long mDirtyFlags = -1L;
	public final ImageButton leftButton;
	public final ImageButton rightButton;
	public final TabLayout tabLayout;
	public final RelativeLayout titleBar;
	public final TextView titleText;
	public final ViewPager viewPager;
	public final PercentLinearLayout rootLayout;
	/**
	 * The wrapper is created lazily on the first pass that has a non-null handler, then kept for
	 * later passes.
	 */
	private ClickListenerWrapper mCallback;

	public MyCollectActivityBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// There are seven slots: indexes 0 to 2 hold the tag-marked views and indexes 3 to 6 hold
		// the id-mapped views listed above.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.leftButton = (ImageButton) bindings[1];
		// Once the view is mapped, its binding tag is no longer needed, so it is cleared.
		this.leftButton.setTag(null);
		this.rightButton = (ImageButton) bindings[2];
		this.rightButton.setTag(null);
		this.tabLayout = (TabLayout) bindings[5];
		this.titleBar = (RelativeLayout) bindings[3];
		this.titleText = (TextView) bindings[4];
		this.viewPager = (ViewPager) bindings[6];
		this.rootLayout = (PercentLinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Marking everything dirty makes the first pass assign the button listeners, null if no
		// handler has been set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4l;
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
		switch (variableId) {
		case 2:
			// the category variable is accepted but ignored
			break;
		case 3:
			setClickHandler((android.view.View.OnClickListener) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Takes a category but does not store it, so getCategory returns null whatever was passed.
	 */
	public void setCategory(CategoryServiceBean.Category category) {
	}

	public CategoryServiceBean.Category getCategory() {
		return null;
	}

	/**
	 * Stores the handler and sets bit 0x1. The listener reaches the buttons only on the next
	 * executeBindings pass.
	 */
	public void setClickHandler(OnClickListener clickHandler) {
		this.mClickHandler = clickHandler;
		synchronized (this) {
			mDirtyFlags |= 0x1l;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	public OnClickListener getClickHandler() {
		return mClickHandler;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing the flags under the lock means a handler set during this pass
		// raises fresh bits and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ClickListenerWrapper androidViewViewOnClickListener = null;

		OnClickListener clickHandlerGetClickHandler = mClickHandler;

		// The mask 0x5 covers the handler bit and the full-rebind bit. For example, after
		// construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the listeners are applied.
		if (((dirtyFlags & 0x5l) != 0)) {
			if (clickHandlerGetClickHandler != null) {
				if (mCallback == null) {
					mCallback = new ClickListenerWrapper();
				}
				// Reusing one wrapper keeps the same listener object on the buttons across
				// rebinds; only its delegate changes.
				androidViewViewOnClickListener = mCallback.wrap(clickHandlerGetClickHandler);
			}
		}
		if ((dirtyFlags & 0x5l) != 0) {

			// Both buttons share one listener, so the handler tells them apart by the view it is
			// given. With a null handler, both buttons are left with no listener.
			this.leftButton.setOnClickListener(androidViewViewOnClickListener);
			this.rightButton.setOnClickListener(androidViewViewOnClickListener);
		}
	}

	public static MyCollectActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * DataBindingUtil inflates into the given parent and returns the binding matching the layout.
	 */
	public static MyCollectActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (MyCollectActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_collect, root,
				attachToRoot, bindingComponent);
	}

	public static MyCollectActivityBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates without a parent and goes through bind, so the same tag check applies.
	 */
	public static MyCollectActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_my_collect, null, false), bindingComponent);
	}

	public static MyCollectActivityBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static MyCollectActivityBinding bind(View view, DataBindingComponent bindingComponent) {
		// Accepts only a root view that carries this layout's binding tag. Any other view,
		// including one with no tag, throws.
		if (!"layout/activity_my_collect_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MyCollectActivityBinding(bindingComponent, view);
	}

	/**
	 * wrap returns null for a null delegate, so callers install no listener at all rather than an
	 * empty wrapper. onClick passes the clicked view to the current delegate.
	 */
	public static class ClickListenerWrapper implements OnClickListener {
		private OnClickListener mDelegate;

		public ClickListenerWrapper wrap(OnClickListener value) {
			mDelegate = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			mDelegate.onClick(arg0);
		}
	}
}
