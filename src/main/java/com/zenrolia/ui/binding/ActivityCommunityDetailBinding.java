/*
 * Binds the activity_community_detail layout to two variables. A category fills four text views
 * with its name and its comment and post counts. A click listener is shared by the comment layout,
 * the comment button, and the back and share buttons. The loading indicator and empty view are
 * included layouts with their own bindings, and invalidation, pending checks and executeBindings
 * all cascade to them. Their field changes come back through onFieldChange as dirty bits 0x1 and
 * 0x2. Each setter ORs its own bit into dirtyFlags and schedules a rebind. executeBindings takes
 * and clears the flags once and updates only the view groups whose bits are set, with 0x10 forcing
 * all of them.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;

/**
 * Binding for the activity_community_detail layout.
 */
public class ActivityCommunityDetailBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Twenty slots in total; slot 9, the loading container, receives the two included layouts
        // in slots 10 and 11, built from the listed layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(9, new String[] {"cm_loading_indicator", "cm_empty_view"},
            new int[] {10, 11}, new int[] {R.layout.cm_loading_indicator, R.layout.cm_empty_view});
        // Slots 12 to 19 hold id-only views, which get references but no bindings.
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(R.id.category_layout, 13);
        sViewsWithIds.put(R.id.category_image, 14);
        sViewsWithIds.put(R.id.tag_container, 15);
        sViewsWithIds.put(R.id.tag_layout, 16);
        sViewsWithIds.put(R.id.ptr_swap, 17);
        sViewsWithIds.put(R.id.load_more_container, 18);
        sViewsWithIds.put(R.id.list_view, 19);
    }
    
    // views
    public final com.alromex.widget.roundimageview.RoundImageView categoryImage;
    public final android.widget.LinearLayout categoryLayout;
    public final android.widget.TextView categoryName;
    public final android.widget.LinearLayout commentLayout;
    public final android.widget.TextView commentCount;
    public final com.zenrolia.ui.binding.CmEmptyViewBinding emptyView;
    public final android.widget.ListView listView;
    public final in.srain.cube.views.loadmore.LoadMoreListViewContainer loadMoreContainer;
    public final com.zenrolia.ui.binding.CmLoadingIndicatorBinding loadingIndicator;
    private final android.widget.FrameLayout loadingContainer;
    public final android.widget.TextView postCount;
    public final in.srain.cube.views.ptr.PtrFrameLayout swipeRefresh;
    public final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    public final android.widget.ImageButton commentButton;
    public final android.widget.LinearLayout tagContainer;
    public final android.support.v7.widget.RecyclerView tagList;
    public final android.widget.RelativeLayout titleBar;
    public final android.widget.ImageButton backButton;
    public final android.widget.ImageButton shareButton;
    public final android.widget.TextView titleName;
    // variables
    private CategoryServiceBean.Category category;
    private View.OnClickListener clickListener;
    // listeners
    private CommunityDetailClickHandler clickHandler;
    /**
     * Forwards each click to the listener last passed to wrap; executeBindings keeps one instance
     * per binding and retargets it.
     */
    static public class CommunityDetailClickHandler implements View.OnClickListener {
            private View.OnClickListener value;
            public CommunityDetailClickHandler wrap(View.OnClickListener value) {
                this.value = value;
                // A null listener yields null, which clears the click listener on the views.
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                this.value.onClick(view);
            }
        }
    
    // 0x1: emptyView, 0x2: loadingIndicator, 0x4: clickListener, 0x8: category, 0x10: invalidate all
    private long dirtyFlags = -1;
    
    public ActivityCommunityDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local field ids, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.categoryImage = (com.alromex.widget.roundimageview.RoundImageView) bindings[14];
        this.categoryLayout = (android.widget.LinearLayout) bindings[13];
        this.categoryName = (android.widget.TextView) bindings[4];
        this.categoryName.setTag(null);
        this.commentLayout = (android.widget.LinearLayout) bindings[7];
        this.commentLayout.setTag(null);
        this.commentCount = (android.widget.TextView) bindings[6];
        this.commentCount.setTag(null);
        // The included layouts arrive in the array as their own binding objects, not as views.
        this.emptyView = (com.zenrolia.ui.binding.CmEmptyViewBinding) bindings[11];
        this.listView = (android.widget.ListView) bindings[19];
        this.loadMoreContainer = (in.srain.cube.views.loadmore.LoadMoreListViewContainer) bindings[18];
        this.loadingIndicator = (com.zenrolia.ui.binding.CmLoadingIndicatorBinding) bindings[10];
        this.loadingContainer = (android.widget.FrameLayout) bindings[9];
        this.loadingContainer.setTag(null);
        this.postCount = (android.widget.TextView) bindings[5];
        this.postCount.setTag(null);
        this.swipeRefresh = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[17];
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentButton = (android.widget.ImageButton) bindings[8];
        this.commentButton.setTag(null);
        this.tagContainer = (android.widget.LinearLayout) bindings[15];
        this.tagList = (android.support.v7.widget.RecyclerView) bindings[16];
        this.titleBar = (android.widget.RelativeLayout) bindings[12];
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.shareButton = (android.widget.ImageButton) bindings[3];
        this.shareButton.setTag(null);
        this.titleName = (android.widget.TextView) bindings[2];
        this.titleName.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills the texts and listeners and flushes both
        // includes.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10; every mask tested in executeBindings includes that bit, so this
                // one value refreshes both the text views and the listeners.
                dirtyFlags = 16;
        }
        // The child bindings are invalidated too, because they keep their own dirty flags, which
        // this class's value does not cover.
        loadingIndicator.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since executeBindings ends by
        // flushing both.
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
        boolean _passedType;
        switch(variableId) {
            // Ids 2 and 3 are category and clickListener; any other id returns false without
            // storing anything.
            case 2 /* category */ : 
                
                this.setCategory((CategoryServiceBean.Category) variable); 
            _passedType = true;
            break;
            case 3 /* clickListener */ : 
                
                this.setClickListener((android.view.View.OnClickListener) variable); 
            _passedType = true;
            break;
            default: 
             _passedType = false;
            break;
        }
        return _passedType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty view and 1 is the loading indicator; other ids fall through
        // to false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.zenrolia.ui.binding.CmEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeLoadingIndicator((com.zenrolia.ui.binding.CmLoadingIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(CmEmptyViewBinding emptyView, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the child marks bit 0x1 and reports the change as relevant; other
            // field ids are ignored.
            case 0 :
                synchronized(this) {
                        // No mask in executeBindings tests 0x1 or 0x2, so these bits cause a pass
                        // without changing this layout's own views.
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLoadingIndicator(CmLoadingIndicatorBinding loadingIndicator, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 is tested only by the listener mask 0x14.
            this.dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    public void setCategory(CategoryServiceBean.Category category) {
        this.category = category;
        synchronized(this) {
            // Bit 0x8 is tested only by the text mask 0x18, so a new category leaves the click
            // listeners untouched.
            this.dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public CategoryServiceBean.Category getCategory() {
        return category;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        CategoryServiceBean.Category category = this.category;
        int categoryCommentAmt = 0;
        CommunityDetailClickHandler clickHandlerJavaLangObjectNull = null;
        java.lang.String categoryCommentAmtJavaLangString = null;
        int categoryPostAmt = 0;
        java.lang.String categoryPostAmtJavaLangString = null;
        java.lang.String categoryName = null;
    
        // 0x14 is the clickListener bit 0x4 plus invalidate-all 0x10; example: flags of 0x8 from
        // setCategory alone give 0x8 & 0x14 = 0, so the listeners are not reattached.
        if ((dirtyFlags & 0x14L) != 0) {
                if (clickListener != null) {
                    // reuse one handler instance and point it at the current listener
                    clickHandlerJavaLangObjectNull = (clickHandler == null) ? (clickHandler = new CommunityDetailClickHandler()) : clickHandler;
                    clickHandlerJavaLangObjectNull = clickHandlerJavaLangObjectNull.wrap(clickListener);
                }
        }
        // 0x18 is the category bit 0x8 plus 0x10; only then are the category values read.
        if ((dirtyFlags & 0x18L) != 0) {
    
                // With a null category the counts stay 0 and the name stays null, so both count
                // views show "0" and both name views get null text.
                if (category != null) {
                    // read category.getCommentAmt()
                    categoryCommentAmt = category.getCommentAmt();
                    // read category.getPostAmt()
                    categoryPostAmt = category.getPostAmt();
                    // read category.getName()
                    categoryName = category.getName();
                }
                // read String.valueOf(category.getCommentAmt())
                categoryCommentAmtJavaLangString = java.lang.String.valueOf(categoryCommentAmt);
                // read String.valueOf(category.getPostAmt())
                categoryPostAmtJavaLangString = java.lang.String.valueOf(categoryPostAmt);
        }
        if ((dirtyFlags & 0x18L) != 0) {
    
            // The category name fills both the name view and the title.
            TextViewBindingAdapter.setText(this.categoryName, categoryName);
            TextViewBindingAdapter.setText(this.commentCount, categoryCommentAmtJavaLangString);
            TextViewBindingAdapter.setText(this.postCount, categoryPostAmtJavaLangString);
            TextViewBindingAdapter.setText(this.titleName, categoryName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
    
            // All four click targets share one handler, so the listener has to tell them apart by
            // the view it receives.
            this.commentLayout.setOnClickListener(((android.view.View.OnClickListener)(clickHandlerJavaLangObjectNull)));
            this.commentButton.setOnClickListener(((android.view.View.OnClickListener)(clickHandlerJavaLangObjectNull)));
            this.backButton.setOnClickListener(((android.view.View.OnClickListener)(clickHandlerJavaLangObjectNull)));
            this.shareButton.setOnClickListener(((android.view.View.OnClickListener)(clickHandlerJavaLangObjectNull)));
        }
        // The included layouts are flushed last, in the same pass as this layout.
        loadingIndicator.executePendingBindings();
        emptyView.executePendingBindings();
    }
    public static ActivityCommunityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommunityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCommunityDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_community_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommunityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommunityDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_community_detail, null, false), bindingComponent);
    }
    public static ActivityCommunityDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommunityDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException names the tag that
        // was found.
        if (!"layout/activity_community_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommunityDetailBinding(bindingComponent, view);
    }
}
