/*
 * Connects the my-question layout to one click handler shared by its back and right title-bar
 * buttons, and manages two included child bindings, a loading indicator and an empty view, placed
 * inside a frame container. setClickHandler or setVariable stores the handler and marks a flag.
 * executeBindings then wraps the handler in one reused listener, sets it on both buttons, and
 * finally runs the children's pending bindings. The children are also invalidated and checked for
 * pending work along with this binding. A child's change comes back through onFieldChange as a bit
 * of its own, which causes a pass but does not reassign the listeners.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyQuestionActivityBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// The frame container in slot 3 includes two layouts, bound into slots 4 and 5. The size
		// matches the 11 slots mapped in the constructor.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
		sIncludes.setIncludes(3, new String[] { "cm_loading_indicator", "cm_empty_view" }, new int[] { 4, 5 },
				new int[] { R.layout.cm_loading_indicator, R.layout.cm_empty_view });
		// Slots 6 to 10 are found by resource id; slots 0 to 2 are the root and two buttons, found
		// by binding tags.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.title_bar, 6);
		sViewsWithIds.put(R.id.title_text, 7);
		sViewsWithIds.put(R.id.ptr_swap, 8);
		sViewsWithIds.put(R.id.load_more_container, 9);
		sViewsWithIds.put(R.id.list_view, 10);
	}

	private OnClickListener mClickHandler;
	/**
	 * Bits: 0x1 is an empty-view change, 0x2 a loading-indicator change, 0x4 a click-handler
	 * change, and 0x10 a full rebind.
	 */
	private long mDirtyFlags = -1L;
	public final ImageButton backButton;
	public final CmEmptyViewBinding emptyView;
	private final FrameLayout frameContainer;
	public final ListView listView;
	public final LoadMoreListViewContainer loadMoreContainer;
	public final CmLoadingIndicatorBinding loadingIndicator;
	public final ImageButton rightButton;
	public final PtrFrameLayout ptrFrame;
	public final PercentLinearLayout rootLayout;
	public final RelativeLayout titleBar;
	public final TextView titleText;
	private ClickListenerWrapper mCallback;

	public MyQuestionActivityBinding(DataBindingComponent bindingComponent, View root) {
		// Two observed local fields are reserved; onFieldChange numbers them 0 for the empty view
		// and 1 for the loading indicator.
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		this.backButton = (ImageButton) bindings[1];
		// Tags used to locate views during mapping are cleared afterwards.
		this.backButton.setTag(null);
		this.emptyView = (CmEmptyViewBinding) bindings[5];
		this.frameContainer = (android.widget.FrameLayout) bindings[3];
		this.frameContainer.setTag(null);
		this.listView = (ListView) bindings[10];
		this.loadMoreContainer = (LoadMoreListViewContainer) bindings[9];
		this.loadingIndicator = (CmLoadingIndicatorBinding) bindings[4];
		this.ptrFrame = (PtrFrameLayout) bindings[8];
		this.rootLayout = (PercentLinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.rightButton = (ImageButton) bindings[2];
		this.rightButton.setTag(null);
		this.titleBar = (RelativeLayout) bindings[6];
		this.titleText = (TextView) bindings[7];
		setRootTag(root);
		// A full invalidation here makes the first pass set the button listeners, null when no
		// handler has been given.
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
		// Reports pending work if this binding or either child has any, since one pass here
		// executes all three.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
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
		// Id 3 expects an OnClickListener and throws ClassCastException for anything else. Id 2 is
		// accepted and has no effect.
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
	 * Nothing is stored, so getCategory returns null after any call to this method.
	 */
	public void setCategory(CategoryServiceBean.Category category) {
	}

	public CategoryServiceBean.Category getCategory() {
		return null;
	}

	/**
	 * Sets bit 0x4 after storing the handler. The buttons change only when executeBindings next
	 * runs.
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
	 * Dispatches by local field id; ids other than 0 and 1 return false and cause no rebind.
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
	 * Field id 0 sets bit 0x1 and returns true so the base class schedules a pass; other ids
	 * return false.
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
	 * Field id 0 sets bit 0x2 and returns true; other ids are ignored.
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
		// The flags are taken and cleared atomically, so bits set during this pass stay for the
		// next one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		OnClickListener clickHandler = mClickHandler;

		ClickListenerWrapper androidViewViewOnClickListener = null;

		// Only bits 0x4 and 0x10 matter here. For example, flags 0x1 from the empty view give 0x1
		// & 0x14 = 0, so listeners are not reassigned.
		if (((dirtyFlags & 0x14l) != 0)) {
			if (clickHandler != null) {

				if (mCallback == null) {
					mCallback = new ClickListenerWrapper();
				}
				// One wrapper serves every pass; wrap swaps its delegate and returns the same
				// object.
				androidViewViewOnClickListener = mCallback.wrap(clickHandler);
			}
		}
		if ((dirtyFlags & 0x14l) != 0) {

			// The back and right buttons share one listener, so the handler must tell them apart
			// by the clicked view.
			this.backButton.setOnClickListener(androidViewViewOnClickListener);
			this.rightButton.setOnClickListener(androidViewViewOnClickListener);
		}
		// Children run after this binding's own views, within the same pass.
		loadingIndicator.executePendingBindings();
		emptyView.executePendingBindings();
	}

	public static MyQuestionActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static MyQuestionActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (MyQuestionActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_question, root,
				attachToRoot, bindingComponent);
	}

	public static MyQuestionActivityBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static MyQuestionActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent and goes through bind for the tag check.
		return bind(inflater.inflate(R.layout.activity_my_question, null, false), bindingComponent);
	}

	public static MyQuestionActivityBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static MyQuestionActivityBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root tagged with this layout's binding tag is accepted; any other tag, or none,
		// throws.
		if (!"layout/activity_my_question_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MyQuestionActivityBinding(bindingComponent, view);
	}

	/**
	 * A null value makes wrap return null, so the buttons get no listener. onClick forwards to the
	 * stored delegate.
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
