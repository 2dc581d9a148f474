/*
 * Connects the post-editing layout to one click handler shared by the back button, the cancel
 * button, the content area and the publish button. setClickHandler or setVariable stores the
 * handler and sets a dirty bit. On the next executeBindings pass the handler is wrapped in one
 * reused listener and set on all four views. The title and content inputs, category label, image
 * list and title bar are exposed as fields with no bound values.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class PostActivityBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slots 5 to 10 are found by resource id. Slots 0 to 4 are the root and the four clickable
		// views, located by binding tags.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.title_bar, 5);
		sViewsWithIds.put(R.id.title_text, 6);
		sViewsWithIds.put(R.id.title, 7);
		sViewsWithIds.put(R.id.content, 8);
		sViewsWithIds.put(R.id.category_name, 9);
		sViewsWithIds.put(R.id.image_layout, 10);
	}

	private OnClickListener mClickHandler;
	/**
	 * Bit 0x1 marks a click-handler change and 0x2 a full rebind; the constructor replaces the
	 * starting -1 with 0x2.
	 */
	private long mDirtyFlags = -1L;
	public final RelativeLayout contentLayout;
	public final TextView categoryName;
	public final EditText contentInput;
	public final ImageButton backButton;
	public final TextView cancelButton;
	public final RecyclerView imageList;
	public final TextView publishButton;
	public final EditText titleInput;
	public final RelativeLayout titleBar;
	public final TextView titleText;
	private final PercentLinearLayout rootLayout;
	private ClickListenerWrapper mCallback;

	public PostActivityBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Eleven slots, matching the highest mapped index, 10.
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		this.contentLayout = (RelativeLayout) bindings[3];
		// Each tag-located view has its binding tag cleared once it is mapped.
		this.contentLayout.setTag(null);
		this.backButton = (ImageButton) bindings[1];
		this.backButton.setTag(null);
		this.cancelButton = (TextView) bindings[2];
		this.cancelButton.setTag(null);
		this.categoryName = (TextView) bindings[9];
		this.contentInput = (EditText) bindings[8];
		this.imageList = (RecyclerView) bindings[10];
		this.publishButton = (TextView) bindings[4];
		this.publishButton.setTag(null);
		this.titleInput = (EditText) bindings[7];
		this.titleBar = (RelativeLayout) bindings[5];
		this.titleText = (TextView) bindings[6];
		this.rootLayout = (PercentLinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Ensures the first pass sets listeners on all four views, null if no handler is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
		// Only id 3 is recognized; its value must be an OnClickListener or the cast throws.
		boolean variableSet = true;
		switch (variableId) {
		case 3:
			setClickHandler((android.view.View.OnClickListener) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the handler and sets bit 0x1; the views get it on the next pass.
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
		// Reading and clearing under the lock lets a change made mid-pass schedule a fresh pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		OnClickListener clickHandler = mClickHandler;

		ClickListenerWrapper androidViewViewOnClickListener = null;

		// The mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2,
		// so the listeners are set.
		if (((dirtyFlags & 0x3l) != 0)) {
			if (clickHandler != null) {

				if (mCallback == null) {
					mCallback = new ClickListenerWrapper();
				}
				// The wrapper is reused, so the four views keep one listener object whose delegate
				// is replaced.
				androidViewViewOnClickListener = mCallback.wrap(clickHandler);
			}
		}
		if ((dirtyFlags & 0x3l) != 0) {

			// All four views share one listener, so the handler must tell them apart by the view
			// passed to onClick.
			this.backButton.setOnClickListener(androidViewViewOnClickListener);
			this.cancelButton.setOnClickListener(androidViewViewOnClickListener);
			this.contentLayout.setOnClickListener(androidViewViewOnClickListener);
			this.publishButton.setOnClickListener(androidViewViewOnClickListener);
		}
	}

	public static PostActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static PostActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (PostActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_post, root, attachToRoot,
				bindingComponent);
	}

	public static PostActivityBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static PostActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates without a parent and validates the root's tag through bind.
		return bind(inflater.inflate(R.layout.activity_post, null, false), bindingComponent);
	}

	public static PostActivityBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static PostActivityBinding bind(View view, DataBindingComponent bindingComponent) {
		// Throws unless the root carries this layout's binding tag.
		if (!"layout/activity_post_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new PostActivityBinding(bindingComponent, view);
	}

	/**
	 * wrap returns null for a null delegate, so the views are left without a listener. onClick
	 * forwards to the latest delegate.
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
