/*
 * Binds a list row layout to an ArticleServiceBean.PostBean, filling author name, relative date,
 * content, location, comment and red amounts and toggling member, non-member and doctor markers.
 * setPost marks bit 0x1 and invalidateAll 0x2; executeBindings copies and clears them under the
 * object lock and, if either is set, rebuilds every bound view from the post. Unlike the
 * postInfo-based content of a similar row, contentText here reads post.context.content, while the
 * other texts still come from post.postInfo and StringUtils. Avatar, age, sex, tag layout and
 * image list views are resolved by id and never touched by the binding pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.util.StringUtils;
import com.alromex.widget.roundimageview.RoundImageView;

public class ArticleListItem3Binding extends ViewDataBinding  {

    private static final IncludedLayouts sBindingSentinel = null;

    /**
     * Gives slots 10 to 15 of the bindings array, for views found by id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until invalidateAll in the constructor assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public final TextView ageText;

    public final LinearLayout ageSexLayout;

    public final RoundImageView avatar;

    public final TextView contentText;

    public final TextView commentsText;

    public final RecyclerView imageList;

    public final LinearLayout rootLayout;

    public final TextView locationText;

    public final TextView nameText;

    public final TextView redText;

    public final ImageView sexIcon;

    public final TextView doctorView;

    public final TextView nonMemberView;

    public final LinearLayout tagLayout;

    public final TextView memberView;

    public final TextView dateText;

    /**
     * The only input; a null post leaves all texts empty and the markers in their non-member
     * state.
     */
    private ArticleServiceBean.PostBean post;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.age_sex_layout, 11);
        sViewsWithIds.put(R.id.age, 12);
        sViewsWithIds.put(R.id.sex, 13);
        sViewsWithIds.put(R.id.tag_layout, 14);
        sViewsWithIds.put(R.id.image_layout, 15);
    }

    public ArticleListItem3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 16 slots: 0 to 9 from tagged views, 10 to 15 from sViewsWithIds; slot 15 comes
        // from R.id.image_layout and is cast to RecyclerView for imageList.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sBindingSentinel, sViewsWithIds);
        this.ageText = (TextView) bindings[12];
        this.ageSexLayout = (LinearLayout) bindings[11];
        this.avatar = (RoundImageView) bindings[10];
        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);
        this.commentsText = (TextView) bindings[9];
        this.commentsText.setTag(null);
        this.imageList = (RecyclerView) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationText = (TextView) bindings[7];
        this.locationText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.redText = (TextView) bindings[8];
        this.redText.setTag(null);
        this.sexIcon = (ImageView) bindings[13];
        this.doctorView = (TextView) bindings[5];
        this.doctorView.setTag(null);
        this.nonMemberView = (TextView) bindings[4];
        this.nonMemberView.setTag(null);
        this.tagLayout = (LinearLayout) bindings[14];
        this.memberView = (TextView) bindings[3];
        this.memberView.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        // setRootTag and invalidateAll run after every field is set, so the first pass finds all
        // views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, forcing a full recompute.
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
        // Only variable id 2, the post, exists here; other ids return false.
        switch(variableId) {
            case 2 :
                setPost((ArticleServiceBean.PostBean) variable);
                return true;
        }
        return false;
    }

    public void setPost(ArticleServiceBean.PostBean post) {
        this.post = post;
        synchronized(this) {
            // 0x1 falls inside the 0x3 mask too, so any post change rewrites every bound view.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step so a setPost during the pass schedules another
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleServiceBean.ArticleContent context = null;
        ArticleServiceBean.Article postInfo = null;
        String postInfoCommentsAmt = null;
        String postInfoRedAmt = null;
        String postInfoCreated = null;
        ArticleServiceBean.PostBean post = this.post;
        String contextContent = null;
        UserServiceBean.UserBean user = null;
        String postInfoLocation = null;
        String stringUtilsAuthorNamePostJavaLangString = null;
        int userMemberMemberViewVISIBLEMemberViewGONE = 0;
        int userMemberNotMemberViewVISIBLENotMemberViewGONE = 0;
        int userDoctorDoctorViewVISIBLEDoctorViewGONE = 0;
        String stringUtilsFormatRelativeDatePostInfoCreated = null;

        // The single guard for the whole recompute; both dirty bits lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null post leaves user, postInfo and context null, so the getters below are
                // skipped.
                if (post != null) {
                    // read post.user
                    user = post.getUser();
                    // read post.postInfo
                    postInfo = post.getPostInfo();
                    // read post.context
                    context = post.getContext();
                }


                // read StringUtils.getAuthorName(post)
                stringUtilsAuthorNamePostJavaLangString = StringUtils.getAuthorName(post);
                // Both default to false, so a missing user hides memberView and doctorView and
                // shows nonMemberView.
                boolean userMember = false;
                boolean userDoctor = false;
                // read user != null
                boolean userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {

                    // read user.member
                    userMember = user.isMember();
                    // read user.doctor
                    userDoctor = user.isDoctor();
                }

                // Marks in the local copy which branch the member flag took: 0x8 for a member, 0x4
                // otherwise; mDirtyFlags is not changed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(userMember) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Same for the doctor flag: 0x80 when true, 0x40 otherwise.
                if((dirtyFlags & 0x3L) != 0) {
                    if(userDoctor) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read postInfo != null
                boolean postInfoJavaLangObjectNull = (postInfo) != (null);
                // A null postInfo leaves the amounts, date and location null, so those views are
                // set to null text below.
                if (postInfoJavaLangObjectNull) {

                    // read postInfo.commentsAmt
                    postInfoCommentsAmt = postInfo.getCommentsAmt();
                    // read postInfo.redAmt
                    postInfoRedAmt = postInfo.getRedAmt();
                    // read postInfo.created
                    postInfoCreated = postInfo.getCreated();
                    // read postInfo.location
                    postInfoLocation = postInfo.getLocation();
                }
                // read context != null
                boolean contextJavaLangObjectNull = (context) != (null);
                // A null context leaves the content null independently of postInfo, so a post can
                // show its amounts with no content or the reverse.
                if (contextJavaLangObjectNull) {

                    // read context.content
                    contextContent = context.getContent();
                }

                // read user.member ? View.VISIBLE : View.GONE
                userMemberMemberViewVISIBLEMemberViewGONE = ((userMember) ? (View.VISIBLE) : (View.GONE));
                // read !user.member
                boolean userNotMember = !userMember;
                // read user.doctor ? View.VISIBLE : View.GONE
                userDoctorDoctorViewVISIBLEDoctorViewGONE = ((userDoctor) ? (View.VISIBLE) : (View.GONE));

                // read StringUtils.formatRelativeDate(postInfo != null ? postInfo.created : null)
                stringUtilsFormatRelativeDatePostInfoCreated = StringUtils.formatRelativeDate(postInfoJavaLangObjectNull ? postInfoCreated : null);

                // Marks the not-member branch in the local copy: 0x20 when the user is not a
                // member, 0x10 otherwise.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(userNotMember) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read !user.member ? View.VISIBLE : View.GONE
                userMemberNotMemberViewVISIBLENotMemberViewGONE = ((userNotMember) ? (View.VISIBLE) : (View.GONE));
        }
        // For a member who is also a doctor this gives memberView VISIBLE, nonMemberView GONE,
        // doctorView VISIBLE; a non-member, non-doctor gives GONE, VISIBLE, GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Content comes from post.context rather than from postInfo.
            TextViewBindingAdapter.setText(this.contentText, contextContent);
            TextViewBindingAdapter.setText(this.commentsText, postInfoCommentsAmt);
            TextViewBindingAdapter.setText(this.locationText, postInfoLocation);
            TextViewBindingAdapter.setText(this.nameText, stringUtilsAuthorNamePostJavaLangString);
            TextViewBindingAdapter.setText(this.redText, postInfoRedAmt);
            this.doctorView.setVisibility(userDoctorDoctorViewVISIBLEDoctorViewGONE);
            this.nonMemberView.setVisibility(userMemberNotMemberViewVISIBLENotMemberViewGONE);
            this.memberView.setVisibility(userMemberMemberViewVISIBLEMemberViewGONE);
            // With a null postInfo the date comes from StringUtils.formatRelativeDate(null).
            TextViewBindingAdapter.setText(this.dateText, stringUtilsFormatRelativeDatePostInfoCreated);
        }
    }
    public static ArticleListItem3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ArticleListItem3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class for R.layout.article_list_item3.
        return (ArticleListItem3Binding)DataBindingUtil.inflate(inflater, R.layout.article_list_item3, root, attachToRoot, bindingComponent);
    }
    public static ArticleListItem3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ArticleListItem3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by tag in bind.
        return bind(inflater.inflate(R.layout.article_list_item3, null, false), bindingComponent);
    }
    public static ArticleListItem3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ArticleListItem3Binding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the tag layout/article_list_item3_0.
        if (!"layout/article_list_item3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ArticleListItem3Binding(bindingComponent, view);
    }
}
