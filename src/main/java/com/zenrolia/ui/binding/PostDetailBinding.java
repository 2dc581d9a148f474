/*
 * Binds the post detail screen's view tree to a click listener and to two included layouts, a
 * loading indicator and an empty view. The constructor pulls every view out of the inflated tree
 * once through mapBindings, then calls invalidateAll, which schedules the first executeBindings.
 * Setters and child-change callbacks record bits in mDirtyFlags under a lock. executeBindings
 * takes and clears those bits, routes clicks on the send text, back button and more button through
 * one shared forwarder, and flushes both child bindings. Instances come from inflate or bind, and
 * bind accepts only a root tagged for this layout.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class PostDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 3 (contentContainer) hosts the cm_loading_indicator and cm_empty_view layouts, and
     * their bindings land in slots 5 and 6 of the 13-slot array that mapBindings builds.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(3, new String[] { "cm_loading_indicator", "cm_empty_view" },
                new int[] { 5, 6 },
                new int[] { R.layout.cm_loading_indicator, R.layout.cm_empty_view });
        // Views without a binding tag are found by resource id instead, and each id here maps to
        // one of the slots 7 to 12 that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.ptr_swap, 9);
        sViewsWithIds.put(R.id.load_more_container, 10);
        sViewsWithIds.put(R.id.list_view, 11);
        sViewsWithIds.put(R.id.comment, 12);
    }

    public final EditText commentInput;
    public final CmEmptyViewBinding emptyViewBinding;
    public final FrameLayout contentContainer;
    public final ListView listView;
    public final LoadMoreListViewContainer loadMoreContainer;
    public final CmLoadingIndicatorBinding loadingIndicatorBinding;
    /**
     * Root LinearLayout in slot 0, held only so its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    public final PtrFrameLayout refreshLayout;
    public final TextView sendText;
    public final RelativeLayout titleBar;
    public final ImageButton backButton;
    public final ImageButton moreButton;
    public final TextView titleText;
    // variables
    private PostDetailClickForwarder clickForwarder;
    private View.OnClickListener clickListener;
    /**
     * Pending-change bits: 0x1 empty view, 0x2 loading indicator, 0x4 click listener, 0x10 full
     * invalidate. The all-ones start value is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PostDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of locally observed fields, matching the ids 0 and 1 that onFieldChange
        // handles.
        super(bindingComponent, root, 2);
        // One walk of the tree fills all 13 slots: tagged views by tag index, included layouts per
        // sIncludes, and the rest by id per sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.commentInput = (EditText) bindings[12];
        this.emptyViewBinding = (CmEmptyViewBinding) bindings[6];
        this.contentContainer = (FrameLayout) bindings[3];
        // Views found through their binding tag have it cleared; the views found by id (slots 7 to
        // 12) keep theirs.
        this.contentContainer.setTag(null);
        this.listView = (ListView) bindings[11];
        this.loadMoreContainer = (LoadMoreListViewContainer) bindings[10];
        this.loadingIndicatorBinding = (CmLoadingIndicatorBinding) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (PtrFrameLayout) bindings[9];
        this.sendText = (TextView) bindings[4];
        this.sendText.setTag(null);
        this.titleBar = (RelativeLayout) bindings[7];
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.moreButton = (ImageButton) bindings[2];
        this.moreButton.setTag(null);
        this.titleText = (TextView) bindings[8];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, so the click views get their listener state even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. 0x10 lies in the 0x14 mask of executeBindings, so a full
            // invalidate rebinds the click listeners.
            mDirtyFlags = 0x10l;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        loadingIndicatorBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, because executeBindings flushes
        // both.
        if (loadingIndicatorBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3, the id setClickListener reports through notifyPropertyChanged, goes to that
        // setter. The default branch returns false for ids this layout does not use.
        switch(variableId) {
            case 2 :
                break;
            case 3 :
                setClickListener((android.view.View.OnClickListener) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setPost(com.zenrolia.net.bean.ArticleServiceBean.PostBean post) {
    }
    public com.zenrolia.net.bean.ArticleServiceBean.PostBean getPost() {
        return null;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Locked because executeBindings reads and clears the flags under the same lock. A bit set
        // during a pass is therefore kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Local id 0 is the empty view and 1 the loading indicator. Any other id returns false, which
     * asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyViewBinding((CmEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeLoadingIndicatorBinding((CmLoadingIndicatorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 of the child counts. It sets bit 0x1 and returns true so a rebind
     * follows.
     */
    private boolean onChangeEmptyViewBinding(CmEmptyViewBinding EmptyViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as onChangeEmptyViewBinding, but records bit 0x2.
     */
    private boolean onChangeLoadingIndicatorBinding(CmLoadingIndicatorBinding LoadingIndicatorBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so changes that arrive while views
        // update set fresh bits instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        PostDetailClickForwarder clickForwarder = null;

        // 0x14 is the listener bit 0x4 plus the invalidate bit 0x10. For example, after
        // setClickListener the flags are 0x4, and 0x4 & 0x14 = 0x4, so the listeners are rebound.
        // A change carrying only 0x1 gives 0 and leaves them alone.
        if (((dirtyFlags & 0x14l) != 0) && clickListener != null) {
            // The forwarder is created on first use and reused afterwards; only its listener is
            // swapped on each pass.
            clickForwarder = ((this.clickForwarder == null) ? (this.clickForwarder = new PostDetailClickForwarder()) : this.clickForwarder).setListener(clickListener);
        }
        // With a null listener, clickForwarder stays null and the three views lose their click
        // listener.
        if ((dirtyFlags & 0x14l) != 0) {
            this.sendText.setOnClickListener(clickForwarder);
            this.backButton.setOnClickListener(clickForwarder);
            this.moreButton.setOnClickListener(clickForwarder);
        }
        // The children are flushed on every pass, whatever the parent's flags.
        loadingIndicatorBinding.executePendingBindings();
        emptyViewBinding.executePendingBindings();
    }
    // callback impls
    public static class PostDetailClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener, so callers install no listener rather than a forwarder
         * with nothing to call.
         */
        public PostDetailClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    /**
     * With a parent, inflation goes through DataBindingUtil, which builds the binding. The
     * overloads without a parent inflate the layout detached and pass it to bind.
     */
    public static PostDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PostDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PostDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_post_detail, root, attachToRoot, bindingComponent);
    }
    public static PostDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PostDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_post_detail, null, false), bindingComponent);
    }
    public static PostDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PostDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The slot mapping only fits this layout, so any root without its tag is rejected before
        // construction.
        if (!"layout/activity_post_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostDetailBinding(bindingComponent, view);
    }
}
