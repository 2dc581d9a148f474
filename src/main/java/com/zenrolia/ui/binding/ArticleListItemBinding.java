/*
 * Binds one article row to a PostBean, writing the title, short content, formatted creation time,
 * red amount and good amount into five text views; the avatar image view is only looked up.
 * Assigning the post through setPost or setVariable sets bit 0x1 of mDirtyFlags, and invalidateAll
 * sets bit 0x2. executeBindings clears the flags under the object lock and rewrites every text
 * view when either bit was set. The static helpers inflate or bind the article_list_item layout,
 * and bind throws unless the root view carries that layout's tag.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.util.TimeUtils;
import com.alromex.widget.roundimageview.RoundImageView;

public class ArticleListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image_view has an id but no bound value, so mapBindings finds it by id and stores it at
        // index 6, which becomes avatar.
        sViewsWithIds.put(R.id.image_view, 6);
    }
    // views
    public final TextView contentText;
    public final TextView likeAmount;
    public final RoundImageView avatar;
    public final LinearLayout itemLayout;
    public final TextView redAmount;
    public final TextView timeText;
    public final TextView titleText;
    // variables
    private ArticleServiceBean.PostBean post;

    public ArticleListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 5 hold the tagged root and text views, and 6 holds the avatar from the
        // id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.likeAmount = (TextView) bindings[5];
        this.likeAmount.setTag(null);
        // avatar keeps its tag because it was found by id rather than by a binding tag.
        this.avatar = (RoundImageView) bindings[6];
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.redAmount = (TextView) bindings[4];
        this.redAmount.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the five text views are set even before any post arrives.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough: executeBindings tests the mask 0x3, so replacing a
                // pending 0x1 here drops nothing.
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
            // Only variable id 2, the post, is accepted; a value of another type throws
            // ClassCastException at the cast, and other ids return false.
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
            // The OR keeps any invalidate bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public ArticleServiceBean.PostBean getPost() {
        return post;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the post is observed, so changes to its fields stay unseen until setPost
        // or invalidateAll is called again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a post set mid-pass raises a
        // new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String postInfoTitlePostPostInfo = null;
        java.lang.String postInfoRedAmtPostPostInfo = null;
        java.lang.String postInfoCreatedPostPostInfo = null;
        java.lang.String postInfoSimpleContentPostPostInfo = null;
        String postPostInfoTimeStampPostPostInfo = null;
        ArticleServiceBean.Article postPostInfoFromCall = null;
        ArticleServiceBean.PostBean post = this.post;
        java.lang.String postInfoGoodAmtPostPostInfo = null;

        // Example: after setPost from a clean state the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // post is read and the views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                if (post != null) {
                    // read post.postInfo
                    postPostInfoFromCall = post.getPostInfo();
                }


                // postInfo is the only source of the five strings; if it or the post is null, they
                // all stay null and formatTime receives null.
                if (postPostInfoFromCall != null) {
                    // read post.postInfo.title
                    postInfoTitlePostPostInfo = postPostInfoFromCall.getTitle();
                    // read post.postInfo.redAmt
                    postInfoRedAmtPostPostInfo = postPostInfoFromCall.getRedAmt();
                    // read post.postInfo.created
                    postInfoCreatedPostPostInfo = postPostInfoFromCall.getCreated();
                    // read post.postInfo.simpleContent
                    postInfoSimpleContentPostPostInfo = postPostInfoFromCall.getSimpleContent();
                    // read post.postInfo.goodAmt
                    postInfoGoodAmtPostPostInfo = postPostInfoFromCall.getGoodAmt();
                }


                // format post.postInfo.created
                postPostInfoTimeStampPostPostInfo = TimeUtils.formatTime(postInfoCreatedPostPostInfo);
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // goodAmt is shown in likeAmount; the five views are written in one block after all
            // reads are done.
            TextViewBindingAdapter.setText(this.contentText, postInfoSimpleContentPostPostInfo);
            TextViewBindingAdapter.setText(this.likeAmount, postInfoGoodAmtPostPostInfo);
            TextViewBindingAdapter.setText(this.redAmount, postInfoRedAmtPostPostInfo);
            TextViewBindingAdapter.setText(this.timeText, postPostInfoTimeStampPostPostInfo);
            TextViewBindingAdapter.setText(this.titleText, postInfoTitlePostPostInfo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post
        flag 1 (0x2L): null
        flag mapping end*/
    public static ArticleListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }






    public static ArticleListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates article_list_item through DataBindingUtil with the given parent, attach choice
        // and component.
        return DataBindingUtil.inflate(inflater, R.layout.article_list_item, root, attachToRoot, bindingComponent);
    }
    public static ArticleListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }






    public static ArticleListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the layout params on the XML root are dropped; bind then checks
        // the root tag.
        return bind(inflater.inflate(R.layout.article_list_item, null, false), bindingComponent);
    }







    public static ArticleListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ArticleListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/article_list_item_0", null included, ends in a
        // RuntimeException that shows the tag found.
        if ("layout/article_list_item_0".equals(view.getTag())) {
            return new ArticleListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
