/*
 * Binds one article row to a PostBean: the constructor looks up the row's views once, and
 * executeBindings copies the post's comment count, red amount, formatted creation time and short
 * content into four text views. setPost and setVariable store the post and set bit 0x1 in
 * mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings takes and clears those flags under
 * the object lock before it reads the post. The static inflate and bind helpers produce a binding
 * for the article_list_item4 layout, and bind refuses a view whose tag does not name that layout.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.util.TimeUtils;

public class ArticleListItem4Binding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image_layout has an id but no bound value, so it is found by id at index 5, the slot the
        // constructor reads into imageList.
        sViewsWithIds.put(R.id.image_layout, 5);
    }
    // views
    public final TextView contentText;
    public final TextView commentsAmount;
    public final RecyclerView imageList;
    public final LinearLayout itemLayout;
    public final TextView redAmount;
    public final TextView timeText;
    // variables
    private ArticleServiceBean.PostBean post;

    public ArticleListItem4Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds 6 views: indexes 0 to 4 are found by their tags, and index 5 comes from
        // the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[1];
        // mapBindings needed these tags only to find the views, so they are cleared here;
        // imageList was found by id and has no such tag.
        this.contentText.setTag(null);
        this.commentsAmount = (TextView) bindings[4];
        this.commentsAmount.setTag(null);
        this.imageList = (RecyclerView) bindings[5];
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.redAmount = (TextView) bindings[3];
        this.redAmount.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the text views are written even if no post is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing them, but a pending 0x1 loses
                // nothing because executeBindings acts on either bit of 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 2 is the post variable; any other id leaves the binding unchanged and returns
            // false, so the caller knows it was not handled.
            case 2 :
                setPost((ArticleServiceBean.PostBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setPost(ArticleServiceBean.PostBean post) {
        this.post = post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, then schedules executeBindings for the new post.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public ArticleServiceBean.PostBean getPost() {
        return post;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits made inside the post after setPost stay
        // unseen until setPost or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so a setPost arriving during this
        // pass sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String postPostInfoCreated = null;
        String postPostInfoTimeStampPostPostInfo = null;
        ArticleServiceBean.Article postPostInfoFromCall = null;
        java.lang.String postInfoCommentsAmtPostPostInfo = null;
        ArticleServiceBean.PostBean post = this.post;
        java.lang.String postInfoRedAmtPostPostInfo = null;
        java.lang.String postInfoSimpleContentPostPostInfo = null;

        // Example: right after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the views
        // are written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null post or a null postInfo every string stays null, formatTime receives
                // null, and those nulls are passed to the text views.
                if (post != null) {
                    // read post.postInfo
                    postPostInfoFromCall = post.getPostInfo();
                }


                if (postPostInfoFromCall != null) {
                    // read post.postInfo.commentsAmt
                    postInfoCommentsAmtPostPostInfo = postPostInfoFromCall.getCommentsAmt();
                    // read post.postInfo.redAmt
                    postInfoRedAmtPostPostInfo = postPostInfoFromCall.getRedAmt();
                    // read post.postInfo.created
                    postPostInfoCreated = postPostInfoFromCall.getCreated();
                    // read post.postInfo.simpleContent
                    postInfoSimpleContentPostPostInfo = postPostInfoFromCall.getSimpleContent();
                }


                // format post.postInfo.created
                postPostInfoTimeStampPostPostInfo = TimeUtils.formatTime(postPostInfoCreated);
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // All four texts are set together only after every read is done; imageList gets
            // nothing from this binding, since no value is bound to it.
            TextViewBindingAdapter.setText(this.contentText, postInfoSimpleContentPostPostInfo);
            TextViewBindingAdapter.setText(this.commentsAmount, postInfoCommentsAmtPostPostInfo);
            TextViewBindingAdapter.setText(this.redAmount, postInfoRedAmtPostPostInfo);
            TextViewBindingAdapter.setText(this.timeText, postPostInfoTimeStampPostPostInfo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post
        flag 1 (0x2L): null
        flag mapping end*/
    public static ArticleListItem4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }






    public static ArticleListItem4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate article_list_item4 with the given parent, attach choice and
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.article_list_item4, root, attachToRoot, bindingComponent);
    }
    public static ArticleListItem4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }






    public static ArticleListItem4Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the layout params on the XML root are not applied, then
        // passes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.article_list_item4, null, false), bindingComponent);
    }







    public static ArticleListItem4Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ArticleListItem4Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/article_list_item4_0" is accepted; any other tag, null
        // included, throws a RuntimeException that names the tag it found.
        if ("layout/article_list_item4_0".equals(view.getTag())) {
            return new ArticleListItem4Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
