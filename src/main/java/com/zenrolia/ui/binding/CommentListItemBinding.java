/*
 * Binds one comment row of a list to three variables: a click listener, a post and a comment
 * wrapper. Each setter stores its value, sets its own bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the object's lock and refreshes only the
 * views whose bit masks match. The comment drives the body text, the relative time and the member,
 * non-member and doctor badges. The post and comment together drive the author line, and the
 * listener goes through one reused OnClickListenerImpl attached to the row and its image.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.CommentServiceBean;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.util.StringUtils;
import com.alromex.widget.roundimageview.RoundImageView;

public class CommentListItemBinding extends ViewDataBinding {

    /**
     * The following code will help you binding variables to your layout file.<br />
     * ==============================================================<br />
     * ==================  Ready for binding  ===================<br />
     * ==============================================================
     *

    {"listener","post","comment"}




    * That "listener" & "post" & "comment" is your variable's name
     */

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to fixed slots 8 to 11 of the bindings
     * array, so mapBindings finds them by id; the bound views at slots 0 to 7 are found by their
     * tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.age_sex_layout, 9);
        sViewsWithIds.put(R.id.age, 10);
        sViewsWithIds.put(R.id.tag_layout, 11);
    }

    public final TextView age;
    public final LinearLayout ageSexLayout;
    public final RoundImageView avatar;
    public final TextView content;
    public final LinearLayout clickLayout;
    public final TextView summary;
    public final ImageView clickImage;
    public final TextView doctorBadge;
    public final TextView nonMemberBadge;
    public final LinearLayout tagLayout;
    public final TextView memberBadge;
    public final TextView created;
    /**
     * One wrapper reused across passes: it is created on the first pass that has a non-null
     * listener, and after that only its target is replaced.
     */
    private OnClickListenerImpl listenerImpl;
    private View.OnClickListener listener;
    private ArticleServiceBean.PostBean post;
    private CommentServiceBean.CommentWrapper comment;
    /**
     * Pending-change bits: 0x01 listener, 0x02 post, 0x04 comment, 0x08 full rebind. It starts as
     * -1 (every bit), but the constructor's invalidateAll replaces it with 0x08 before any pass
     * runs.
     */
    private long dirtyFlags = -1L;

    public CommentListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and fills a 12-slot array. Tagged views land at their tag
        // index and views listed in sViewsWithIds at their mapped index, so each cast below
        // depends on those indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.age = (TextView) bindings[10];
        this.ageSexLayout = (LinearLayout) bindings[9];
        this.avatar = (RoundImageView) bindings[8];
        this.content = (TextView) bindings[7];
        // Only views that were found by tag have that tag cleared after lookup; setRootTag then
        // ties the root view back to this binding.
        this.content.setTag(null);
        this.clickLayout = (LinearLayout) bindings[0];
        this.clickLayout.setTag(null);
        this.summary = (TextView) bindings[1];
        this.summary.setTag(null);
        this.clickImage = (ImageView) bindings[6];
        this.clickImage.setTag(null);
        this.doctorBadge = (TextView) bindings[5];
        this.doctorBadge.setTag(null);
        this.nonMemberBadge = (TextView) bindings[4];
        this.nonMemberBadge.setTag(null);
        this.tagLayout = (LinearLayout) bindings[11];
        this.memberBadge = (TextView) bindings[3];
        this.memberBadge.setTag(null);
        this.created = (TextView) bindings[2];
        this.created.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x08 alone is non-zero against every mask executeBindings
            // tests (0x09, 0x0e, 0x0c), so all three view groups are refreshed.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // call.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes the layout's variable ids (3 listener, 4 post, 2 comment) to the typed setters.
        // Returning false tells the caller the variable is not part of this layout. A value of the
        // wrong type for a known id fails in the cast with ClassCastException.
        switch (variableId) {
            case 3:
                setListener((View.OnClickListener) variable);
                break;
            case 4:
                setPost((ArticleServiceBean.PostBean) variable);
                break;
            case 2:
                setComment((CommentServiceBean.CommentWrapper) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // The field is written before the lock is taken; it is the bit that makes the next
            // pass reapply the listener.
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(3);
        // Only asks for a rebind; several setter calls made before the pass runs are handled
        // together in one executeBindings.
        super.requestRebind();
    }

    public View.OnClickListener getListener() {
        return this.listener;
    }

    public void setPost(ArticleServiceBean.PostBean post) {
        this.post = post;
        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public ArticleServiceBean.PostBean getPost() {
        return this.post;
    }

    public void setComment(CommentServiceBean.CommentWrapper comment) {
        this.comment = comment;
        synchronized (this) {
            dirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public CommentServiceBean.CommentWrapper getComment() {
        return this.comment;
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
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int memberBadgeMEMBERCOMMENTTVANDROIDVISIBLEMEMBERCOMMENTTVANDROIDGONE = 0;
        java.lang.String memberCreatedComments = null;
        int nonMemberBadgeNONMEMBERTVANDROIDVISIBLENONMEMBERTVANDROIDGONE = 0;
        java.lang.String memberContent = null;
        android.view.View.OnClickListener listener = this.listener;
        com.zenrolia.net.bean.ArticleServiceBean.PostBean post = this.post;
        int doctorBadgeDOCTORTVANDROIDVISIBLEDOCTORTVANDROIDGONE = 0;
        com.zenrolia.net.bean.CommentServiceBean.CommentWrapper comment = this.comment;
        OnClickListenerImpl listenerImpl = null;
        java.lang.String memberAuthorName = null;
        java.lang.String memberCreated = null;
        UserServiceBean.UserBean commentUser = null;
        CommentServiceBean.CommentBean commentComments = null;
        boolean userMember = false;
        boolean userDoctor = false;

        // 0x09 is listener or full rebind. Example: after setComment alone the flags are 0x04, and
        // 0x04 & 0x09 is 0, so the click listeners are left as they were.
        if ((dirtyFlags & 0x09L) != 0) {

            // With a null listener, listenerImpl stays null, and the block near the end then
            // clears the click listener on both views.
            if (listener != null) {
                // read $listener

                if (this.listenerImpl == null) {
                    this.listenerImpl = new OnClickListenerImpl();
                }
                listenerImpl = this.listenerImpl.setListener(listener);
            }
        }
        // 0x0e is post, comment or full rebind, because the author line depends on both. Example:
        // setPost alone gives 0x02, which matches here but not 0x0c, so only the summary is
        // rewritten.
        if ((dirtyFlags & 0x0eL) != 0) {

            // read StringUtils.getCommentAuthorName($post, $comment)
            memberAuthorName = StringUtils.getCommentAuthorName(post, comment);
        }
        // 0x0c is comment or full rebind. A null comment leaves commentUser and commentComments
        // null, so userMember and userDoctor stay false and both strings stay null.
        if ((dirtyFlags & 0x0cL) != 0) {

            if (comment != null) {
                // read $comment.user
                commentUser = comment.getUser();
                // read $comment.comments
                commentComments = comment.getComments();
            }

            if (commentUser != null) {
                // read $user.member
                userMember = commentUser.isMember();
                // read $user.doctor
                userDoctor = commentUser.isDoctor();
            }
            // These bits go only into the local copy after the field was cleared, so
            // hasPendingBindings and later passes never see them.
            if ((dirtyFlags & 0x0cL) != 0) {
                if (userMember) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x0cL) != 0) {
                if (userDoctor) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if (commentComments != null) {
                // read $comment.comments.created
                memberCreatedComments = commentComments.getCreated();
                // read $comment.comments.content
                memberContent = commentComments.getContent();
            }

            // 0 is View.VISIBLE and 8 is View.GONE. Example: a member who is not a doctor gives
            // member badge 0 and doctor badge 8.
            memberBadgeMEMBERCOMMENTTVANDROIDVISIBLEMEMBERCOMMENTTVANDROIDGONE = userMember ? 0 : 8; // userMember ? VISIBLE : GONE
            nonMemberBadgeNONMEMBERTVANDROIDVISIBLENONMEMBERTVANDROIDGONE = !userMember ? 1 : 0; // 1 when the user is not a member
            doctorBadgeDOCTORTVANDROIDVISIBLEDOCTORTVANDROIDGONE = userDoctor ? 0 : 8; // userDoctor ? VISIBLE : GONE

            // read StringUtils.formatRelativeDate($comment.comments.created)
            memberCreated = StringUtils.formatRelativeDate(memberCreatedComments);

            if ((dirtyFlags & 0x0cL) != 0) {
                if (nonMemberBadgeNONMEMBERTVANDROIDVISIBLENONMEMBERTVANDROIDGONE != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // The non-member value is first a 1/0 flag and becomes a visibility only here. A
            // non-member gives 1 and then View.VISIBLE; a member gives 0 and then View.GONE, the
            // opposite of the member badge.
            nonMemberBadgeNONMEMBERTVANDROIDVISIBLENONMEMBERTVANDROIDGONE = nonMemberBadgeNONMEMBERTVANDROIDVISIBLENONMEMBERTVANDROIDGONE != 0 ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x0cL) != 0) {

            // With a null comment this writes null text to the body and time views, hides the
            // doctor and member badges and shows the non-member badge.
            TextViewBindingAdapter.setText(this.content, memberContent);
            this.doctorBadge.setVisibility(doctorBadgeDOCTORTVANDROIDVISIBLEDOCTORTVANDROIDGONE);
            this.nonMemberBadge.setVisibility(nonMemberBadgeNONMEMBERTVANDROIDVISIBLENONMEMBERTVANDROIDGONE);
            this.memberBadge.setVisibility(memberBadgeMEMBERCOMMENTTVANDROIDVISIBLEMEMBERCOMMENTTVANDROIDGONE);
            TextViewBindingAdapter.setText(this.created, memberCreated);
        }
        if ((dirtyFlags & 0x09L) != 0) {

            // The row layout and the image share one wrapper, so a click on either reaches the
            // single listener that was set.
            this.clickLayout.setOnClickListener(listenerImpl);
            this.clickImage.setOnClickListener(listenerImpl);
        }
        if ((dirtyFlags & 0x0eL) != 0) {

            // Runs on post, comment or full rebind, using the author name computed from both
            // values.
            TextViewBindingAdapter.setText(this.summary, memberAuthorName);
        }
    }

    public static CommentListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload lets callers pass
        // their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates comment_list_item and returns its binding, attaching it to root
        // only when attachToRoot is true.
        return (CommentListItemBinding) DataBindingUtil.inflate(inflater, R.layout.comment_list_item, root, attachToRoot, bindingComponent);
    }

    public static CommentListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply; bind then checks the root's
        // tag.
        return bind(inflater.inflate(R.layout.comment_list_item, null, false), bindingComponent);
    }

    public static CommentListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/comment_list_item_0". Any other view,
        // including one with a null tag, gets a RuntimeException rather than a binding with
        // wrongly cast views.
        if (!"layout/comment_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentListItemBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to a replaceable target, so the views can keep one listener object while the
     * bound listener changes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setListener(View.OnClickListener value) {
            this.value = value;
            // Returns null when given null, so its result can go straight to setOnClickListener to
            // clear the listener.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // executeBindings attaches this wrapper only after it has been given a non-null
            // target.
            this.value.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x01L): listener
        flag 1 (0x02L): post
        flag 2 (0x04L): comment
        flag 3 (0x08L): null
        flag 4 (0x10L): comment.getUser().isMember() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): comment.getUser().isMember() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !comment.getUser().isMember() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !comment.getUser().isMember() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): comment.getUser().isDoctor() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): comment.getUser().isDoctor() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
