/*
 * Binds a fragment layout with the same structure as the article one: a pull-to-refresh frame with
 * a load-more list, plus included loading-indicator and empty-view layouts that have their own
 * bindings. Invalidation, pending checks and binding passes are passed down to the two included
 * bindings. The two included bindings are observed fields, and a whole-object change in either one
 * sets a dirty bit here. A listener variable id is accepted, but no value is stored and nothing in
 * the layout reads it.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zenrolia.ui.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentCollectBinding extends ViewDataBinding {

    /**
     * Six slots: the root at slot 0 includes cm_loading_indicator at slot 1 and cm_empty_view at
     * slot 2, and the views found by id fill slots 3 to 5.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"cm_loading_indicator", "cm_empty_view"},
                new int[]{1, 2}, new int[]{R.layout.cm_loading_indicator, R.layout.cm_empty_view});
        sViewsWithIds.put(R.id.ptr_swap, 3);
        sViewsWithIds.put(R.id.load_more_container, 4);
        sViewsWithIds.put(R.id.list_view, 5);
    }

    public final CmEmptyViewBinding emptyView;
    public final ListView listView;
    public final LoadMoreListViewContainer loadMoreContainer;
    public final CmLoadingIndicatorBinding loadingIndicator;
    public final PtrFrameLayout ptrSwap;
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentCollectBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: index 0 is the empty view and index 1 the loading indicator.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (CmEmptyViewBinding) bindings[2];
        this.listView = (ListView) bindings[5];
        this.loadMoreContainer = (LoadMoreListViewContainer) bindings[4];
        this.loadingIndicator = (CmLoadingIndicatorBinding) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ptrSwap = (PtrFrameLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x08 is the full-rebind bit. The included bindings are invalidated first, and then
            // the rebind is requested.
            dirtyFlags = 8L;
        }
        loadingIndicator.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked outside the lock; either one being pending makes the
        // whole layout pending.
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
        // Id 3 returns true without storing the value, so setting the listener variable reports
        // success while the layout stays as it is; every other id returns false.
        boolean variableSet;
        switch (variableId) {
            case 3:
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(View.OnClickListener listener) {
        /*
          Not Used
         */
    }

    /**
     * Always returns null, whatever was passed to setListener.
     */
    public View.OnClickListener getListener() {
        /*
          Not Used
         */
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The casts depend on local field 0 being the empty view and 1 the loading
                // indicator.
                return onChangeEmptyView((CmEmptyViewBinding) object, fieldId);
            case 1:
                return onChangeLoadingIndicator((CmLoadingIndicatorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyView(CmEmptyViewBinding EmptyView, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole included binding, sets a bit and returns true
            // to ask for a rebind.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x01L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLoadingIndicator(CmLoadingIndicatorBinding LoadingIndicator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x02L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The copied flags are not tested. The loading indicator's pending bindings run first,
        // then the empty view's.
        loadingIndicator.executePendingBindings();
        emptyView.executePendingBindings();

        // batch finished
    }

    public static FragmentCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCollectBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_collect, root, attachToRoot, bindingComponent);
    }

    public static FragmentCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCollectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_collect, null, false), bindingComponent);
    }

    public static FragmentCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag is "layout/fragment_collect_0".
        if (!"layout/fragment_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCollectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): loadingIndicator
        flag 2 (0x4L): null
        flag 3 (0x8L): null
    flag mapping end*/
}
