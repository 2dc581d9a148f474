/*
 * Shows one category row: the bound category's name and introduction go into two text views. An
 * image view and an image RecyclerView are exposed only as fields, for other code to fill.
 * setCategory stores the value, sets bit 0x01 and asks for a rebind. executeBindings takes and
 * clears the flags under lock and rewrites both texts when the category bit or the full-rebind bit
 * 0x02 is set.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.alromex.widget.roundimageview.RoundImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class CommunityHomeListItemBinding extends ViewDataBinding {

    /**
     * The following code will help you binding variables to your layout file.<br />
     * ==============================================================<br />
     * ==================  Ready for binding  ===================<br />
     * ==============================================================
     *

    {"category"}




    * That "category" is your variable's name
     */

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and go into slots 3 and 4; the three bound
     * views are found by tag and go into slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.image_layout, 4);
    }

    public final TextView introduction;
    public final RecyclerView imageList;
    public final RoundImageView imageView;
    public final PercentLinearLayout rootLayout;
    public final TextView name;
    /**
     * May be null; executeBindings then writes null text to both text views.
     */
    private CategoryServiceBean.Category category;
    private long dirtyFlags = -1L;

    public CommunityHomeListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots; the casts below depend on the indices given by the tags and by
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.introduction = (TextView) bindings[2];
        this.introduction.setTag(null);
        this.imageList = (RecyclerView) bindings[4];
        this.imageView = (RoundImageView) bindings[3];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x02 is the full-rebind bit. It falls inside the 0x03 mask, so the first pass fills
            // both texts even if no category was set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the category variable. Any other id returns false and leaves the binding
        // unchanged.
        switch (variableId) {
            case 2:
                setCategory((CategoryServiceBean.Category) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCategory(CategoryServiceBean.Category category) {
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        // Notifies listeners of property id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public CategoryServiceBean.Category getCategory() {
        return this.category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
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

        java.lang.String namePromotionSpecialName = null;
        // The field is read once into a local, so both reads below use the same category object.
        com.zenrolia.net.bean.CategoryServiceBean.Category getName = this.category;
        java.lang.String namePromotionSpecialIntro = null;
        // Example: after setCategory the flags are 0x01, and after construction they are 0x02.
        // Either value ANDed with 0x03 is non-zero, so the texts are read and set; with no bits
        // set, nothing is touched.
        if ((dirtyFlags & 0x03L) != 0) {


            // read $category.name
            namePromotionSpecialName = ((getName != null) ? (getName.getName()) : (null));
            // read $category.introduction
            namePromotionSpecialIntro = ((getName != null) ? (getName.getIntroduction()) : (null));
        }

        // batch finished
        if ((dirtyFlags & 0x03L) != 0) {

            // Each text is set even when null; a null category therefore leaves both views without
            // text.
            TextViewBindingAdapter.setText(this.introduction, namePromotionSpecialIntro);
            TextViewBindingAdapter.setText(this.name, namePromotionSpecialName);
        }
    }

    public static CommunityHomeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityHomeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommunityHomeListItemBinding) DataBindingUtil.inflate(inflater, R.layout.community_home_list_item, root, attachToRoot, bindingComponent);
    }

    public static CommunityHomeListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityHomeListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.community_home_list_item, null, false), bindingComponent);
    }

    public static CommunityHomeListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommunityHomeListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag is "layout/community_home_list_item_0",
        // the root tag of this layout.
        if (!"layout/community_home_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunityHomeListItemBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
