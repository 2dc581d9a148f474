/*
 * Binds a fragment layout that holds a pull-to-refresh frame with a load-more list, plus two
 * included layouts, a loading indicator and an empty view, each with its own binding. It has no
 * variables of its own. Its work is to pass invalidation, pending checks and binding passes down
 * to the two included bindings. The superclass watches those bindings as observed fields, and
 * onFieldChange turns a whole-object change in either one into a dirty bit here.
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

public class FragmentArticleBinding extends ViewDataBinding {

    /**
     * Six slots. setIncludes records that the root at slot 0 contains cm_loading_indicator and
     * cm_empty_view, whose bindings land in slots 1 and 2.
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

    public FragmentArticleBinding(DataBindingComponent bindingComponent, View root) {
        // Declares 2 observed local fields: index 0 is the empty view and index 1 is the loading
        // indicator, matching the cases in onFieldChange.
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
            // 0x04 is the full-rebind bit. The included bindings are invalidated as well, so all
            // three refresh on the next pass.
            dirtyFlags = 4L;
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
        // Only the own flags are checked inside the lock; if either included binding still has
        // pending work, the whole layout counts as pending.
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
        boolean variableSet = false;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Dispatches on the local field index; each cast depends on index 0 being the
                // empty view and 1 the loading indicator.
                return onChangeEmptyView((CmEmptyViewBinding) object, fieldId);
            case 1:
                return onChangeLoadingIndicator((CmLoadingIndicatorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyView(CmEmptyViewBinding EmptyView, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole included binding changed. It sets the matching bit and
            // returns true, which asks for a rebind; any other field id is ignored and returns
            // false.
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
        // The copied flags are not tested. Each included binding is told to run its own pending
        // bindings in turn: first the loading indicator, then the empty view.
        loadingIndicator.executePendingBindings();
        emptyView.executePendingBindings();

        // batch finished
    }

    public static FragmentArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentArticleBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_article, root, attachToRoot, bindingComponent);
    }

    public static FragmentArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArticleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_article, null, false), bindingComponent);
    }

    public static FragmentArticleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArticleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag is "layout/fragment_article_0", the root
        // tag of this layout.
        if (!"layout/fragment_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentArticleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): loadingIndicator
        flag 2 (0x4L): null
    flag mapping end*/
}
