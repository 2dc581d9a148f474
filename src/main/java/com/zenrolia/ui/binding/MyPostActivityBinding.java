/*
 * Connects the my-post layout, which nests a loading indicator and an empty view as child bindings
 * inside a frame container, to one click handler for the two title-bar buttons. The handler goes
 * from setClickHandler or setVariable into the dirty-flag word. executeBindings then installs it
 * through a reused wrapper and afterwards runs the two child bindings. invalidateAll and
 * hasPendingBindings cover the children too, so one pass here also settles them. A change reported
 * by either child arrives through onFieldChange, which sets this binding's own bit for that child.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyPostActivityBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Slot 3, the frame container, hosts two included layouts whose bindings go into slots 4
		// and 5. The 11 here matches the slot count passed to mapBindings.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
		sIncludes.setIncludes(3, new String[] { "cm_loading_indicator", "cm_empty_view", }, new int[] { 4, 5, },
				new int[] { R.layout.cm_loading_indicator, R.layout.cm_empty_view, });
		// The id-mapped views take slots 6 to 10, after the tagged views and the includes.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.title_bar, 6);
		sViewsWithIds.put(R.id.title_text, 7);
		sViewsWithIds.put(R.id.ptr_swap, 8);
		sViewsWithIds.put(R.id.load_more_container, 9);
		sViewsWithIds.put(R.id.list_view, 10);
	}

	private OnClickListener mClickHandler;
	/**
	 * Bits: 0x1 means the empty view changed, 0x2 the loading indicator changed, 0x4 the click
	 * handler changed, and 0x10 asks for a full rebind.
	 */
	private long mDirtyFlags = -1L;
	public final CmEmptyViewBinding emptyView;
	private final android.widget.FrameLayout frameContainer;
	public final ImageButton leftButton;
	public final ImageButton rightButton;
	public final ListView listView;
	public final LoadMoreListViewContainer loadMoreContainer;
	public final CmLoadingIndicatorBinding loadingIndicator;
	public final PtrFrameLayout ptrFrame;
	public final PercentLinearLayout rootLayout;
	public final RelativeLayout titleBar;
	public final TextView titleText;
	private ClickListenerWrapper mCallback;

	public MyPostActivityBinding(DataBindingComponent bindingComponent, View root) {
		// The 2 reserves two observed local fields, which onFieldChange handles as id 0 (empty
		// view) and id 1 (loading indicator).
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		// Included layouts appear in the array as their binding objects, not as views.
		this.emptyView = (CmEmptyViewBinding) bindings[5];
		this.frameContainer = (android.widget.FrameLayout) bindings[3];
		this.frameContainer.setTag(null);
		this.leftButton = (ImageButton) bindings[1];
		this.leftButton.setTag(null);
		this.rightButton = (ImageButton) bindings[2];
		this.rightButton.setTag(null);
		this.listView = (ListView) bindings[10];
		this.loadMoreContainer = (LoadMoreListViewContainer) bindings[9];
		this.loadingIndicator = (CmLoadingIndicatorBinding) bindings[4];
		this.ptrFrame = (PtrFrameLayout) bindings[8];
		this.rootLayout = (PercentLinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleBar = (RelativeLayout) bindings[6];
		this.titleText = (TextView) bindings[7];
		setRootTag(root);
		// Starts with a full invalidation so the first pass sets the listeners and binds both
		// children.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x10l;
		}
		// Invalidating the children as well makes a full rebind here refresh the included layouts
		// too.
		this.loadingIndicator.invalidateAll();
		this.emptyView.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending change in either child counts as pending here, because executeBindings runs
		// the children's bindings.
		if (loadingIndicator.hasPendingBindings()) {
			return true;
		}
		if (emptyView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Id 2 is accepted with no effect and id 3 sets the handler. Any other id returns false.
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
	 * Takes a category but does not keep it; getCategory returns null regardless.
	 */
	public void setCategory(CategoryServiceBean.Category category) {
	}

	public CategoryServiceBean.Category getCategory() {
		return null;
	}

	/**
	 * Stores the handler and sets bit 0x4, which the listener mask in executeBindings picks up.
	 */
	public void setClickHandler(OnClickListener clickHandler) {
		this.mClickHandler = clickHandler;
		synchronized (this) {
			mDirtyFlags |= 0x4l;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	public OnClickListener getClickHandler() {
		return mClickHandler;
	}

	/**
	 * Sends a change reported for local field 0 or 1 to its handler. Returning true tells the base
	 * class a rebind is needed.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeEmptyView((com.zenrolia.ui.binding.CmEmptyViewBinding) object, fieldId);
		case 1:
			return onChangeLoadingIndicator((com.zenrolia.ui.binding.CmLoadingIndicatorBinding) object, fieldId);
		}
		return false;
	}

	/**
	 * Only field id 0 sets bit 0x1 and returns true; any other id returns false. Bit 0x1 is
	 * outside the listener mask, so it triggers a pass without reassigning the listeners.
	 */
	private boolean onChangeEmptyView(CmEmptyViewBinding EmptyView, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1l;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Same as for the empty view, using bit 0x2 for the loading indicator.
	 */
	private boolean onChangeLoadingIndicator(CmLoadingIndicatorBinding LoadingIndicator, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x2l;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing the flags under the lock keeps a change made during this pass for
		// the next one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		OnClickListener clickHandler = mClickHandler;

		ClickListenerWrapper androidViewViewOnClickListener = null;

		// The mask 0x14 is 0x4 | 0x10, so only a handler change or a full rebind reapplies the
		// listeners. For example, flags 0x2 from the loading indicator give 0x2 & 0x14 = 0 and
		// leave the buttons untouched.
		if (((dirtyFlags & 0x14l) != 0)) {
			if (clickHandler != null) {

				if (mCallback == null) {
					mCallback = new ClickListenerWrapper();
				}
				// The one wrapper is reused, so the buttons keep the same listener object while
				// its delegate is swapped.
				androidViewViewOnClickListener = mCallback.wrap(clickHandler);
			}
		}
		if ((dirtyFlags & 0x14l) != 0) {

			// Both buttons share one listener. With no handler set they receive null.
			this.leftButton.setOnClickListener(androidViewViewOnClickListener);
			this.rightButton.setOnClickListener(androidViewViewOnClickListener);
		}
		// The children are bound after this binding's own views, in the same pass.
		loadingIndicator.executePendingBindings();
		emptyView.executePendingBindings();
	}

	public static MyPostActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static MyPostActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (MyPostActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_post, root,
				attachToRoot, bindingComponent);
	}

	public static MyPostActivityBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static MyPostActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates without a parent, then validates the root's tag through bind.
		return bind(inflater.inflate(R.layout.activity_my_post, null, false), bindingComponent);
	}

	public static MyPostActivityBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static MyPostActivityBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects any root view whose tag is not this layout's binding tag, including an untagged
		// one.
		if (!"layout/activity_my_post_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MyPostActivityBinding(bindingComponent, view);
	}

	/**
	 * wrap stores the delegate and returns null for a null one, so no listener is set. onClick
	 * forwards to whichever delegate was stored last.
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
