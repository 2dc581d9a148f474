/*
 * Binds the article detail layout to two variables, a click handler and a post, and pushes them
 * onto the views. Each setter records its variable as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, then redoes only
 * what the bits select: the click listener on five views, and four text views filled from the
 * post's postInfo. The constructor maps the view tree once and marks everything dirty, so the
 * first pass sets every view.
 */
package com.zenrolia.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;

public class ActivityArticleDetailBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10–19 of the bindings array; slots 0–9 are the views whose tags the
     * constructor clears after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.content_view, 11);
        sViewsWithIds.put(R.id.bottom_bar, 12);
        sViewsWithIds.put(R.id.favourTempView, 13);
        sViewsWithIds.put(R.id.favourite_plus_view, 14);
        sViewsWithIds.put(R.id.viewBtn, 15);
        sViewsWithIds.put(R.id.viewTempView, 16);
        sViewsWithIds.put(R.id.view_plus_view, 17);
        sViewsWithIds.put(R.id.upTempView, 18);
        sViewsWithIds.put(R.id.up_plus_view, 19);
    }
    // views
    private final LinearLayout mRoot;
    public final LinearLayout bottomBar;
    public final WebView contentWebView;
    public final ImageButton favourBtn;
    public final View favourTempView;
    public final TextView collectionAmtView;
    public final TextView favourPlusView;
    public final ImageButton viewBtnUp;
    public final RelativeLayout titleBar;
    public final ImageButton titleLeftBtn;
    public final TextView redAmtView;
    public final TextView titleText;
    public final ImageButton upBtn;
    public final TextView goodAmtView;
    public final TextView upPlusView;
    public final View upTempView;
    public final ImageButton viewBtn;
    public final TextView viewAmtView;
    public final TextView viewPlusView;
    public final View viewTempView;
    // variables
    private View.OnClickListener mClickHandler;
    /**
     * May be null, and executeBindings then passes null text to the four text views.
     */
    private com.zenrolia.net.bean.ArticleServiceBean.PostBean mPost;
    // listeners
    private ClickListenerWrapper mListener;
    // bit 1: click handler, bit 2: post, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public ActivityArticleDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 20 is the slot count, 0 to 19. Each cast below depends on its slot holding that view
        // type, and a mismatch fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.bottomBar = (LinearLayout) bindings[12];
        this.contentWebView = (WebView) bindings[11];
        this.favourBtn = (ImageButton) bindings[4];
        this.favourBtn.setTag(null);
        this.favourTempView = (View) bindings[13];
        this.collectionAmtView = (TextView) bindings[5];
        this.collectionAmtView.setTag(null);
        this.favourPlusView = (TextView) bindings[14];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.viewBtnUp = (ImageButton) bindings[9];
        this.viewBtnUp.setTag(null);
        this.titleBar = (RelativeLayout) bindings[10];
        this.titleLeftBtn = (ImageButton) bindings[1];
        this.titleLeftBtn.setTag(null);
        this.redAmtView = (TextView) bindings[3];
        this.redAmtView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.upBtn = (ImageButton) bindings[7];
        this.upBtn.setTag(null);
        this.goodAmtView = (TextView) bindings[8];
        this.goodAmtView.setTag(null);
        this.upPlusView = (TextView) bindings[19];
        this.upTempView = (View) bindings[18];
        this.viewBtn = (ImageButton) bindings[15];
        this.viewAmtView = (TextView) bindings[6];
        this.viewAmtView.setTag(null);
        this.viewPlusView = (TextView) bindings[17];
        this.viewTempView = (View) bindings[16];
        // attach this binding to the root view
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass fills every view even before any
        // variable is set.
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, tested in executeBindings, so both the
                // listener block and the text block run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // whether any binding is still waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, because the field
            // starts at -1 and invalidateAll sets it to a non-zero value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // sets a layout variable by its id; false if the id is unknown
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 goes to setClickHandler and id 2 to setPost. A value of the wrong type fails the
        // cast with ClassCastException, and any other id returns false without touching state.
        boolean variableSet = true;
        switch (variableId) {
            case 3 :
                setClickHandler((View.OnClickListener) variable);
                break;
            case 2 :
                setPost((com.zenrolia.net.bean.ArticleServiceBean.PostBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notify that the click handler variable changed
        notifyPropertyChanged(3);
        // Only schedules a pass; the views do not change until executeBindings runs.
        super.requestRebind();
    }
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
    public void setPost(com.zenrolia.net.bean.ArticleServiceBean.PostBean Post) {
        this.mPost = Post;
        synchronized(this) {
            // Bit 0x2 selects only the text block in executeBindings and leaves the click
            // listeners untouched.
            mDirtyFlags |= 0x2L;
        }
        // notify that the post variable changed
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.zenrolia.net.bean.ArticleServiceBean.PostBean getPost() {
        return mPost;
    }

    // no observable fields in this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind by itself; only the setters and
        // invalidateAll do.
        return false;
    }

    // applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called while the views are being
        // updated adds its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        com.zenrolia.net.bean.ArticleServiceBean.PostBean post = mPost;
        ClickListenerWrapper clickListener = null;
        java.lang.String postInfoGetRedAmtPostBeanGetPostInfoPostInfoGetRedAmt = null;
        com.zenrolia.net.bean.ArticleServiceBean.Article postInfo = null;
        java.lang.String postInfoGetTitlePostBeanGetPostInfoPostInfoGetTitle = null;
        java.lang.String postInfoGetGoodAmtPostBeanGetPostInfoPostInfoGetGoodAmt = null;
        java.lang.String postInfoGetCollectionAmtPostBeanGetPostInfoPostInfoGetCollectionAmt = null;

        // Mask 0x5 covers the click-handler bit and the full-rebind bit. One wrapper is created
        // lazily and reused across passes, and it is used only when the handler is non-null;
        // otherwise clickListener stays null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (clickHandler != null) {
                clickListener = mListener;
                if (mListener == null) {
                    clickListener = new ClickListenerWrapper();
                    mListener = clickListener;
                }
                clickListener = clickListener.setListener(clickHandler);
            }
        }
        // Mask 0x6 covers the post bit and the full-rebind bit. A null post or a null postInfo
        // leaves all four strings null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (post != null) {
                // read post.postInfo
                postInfo = post.getPostInfo();
            }
            if (postInfo != null) {
                // read post.postInfo.redAmt
                postInfoGetRedAmtPostBeanGetPostInfoPostInfoGetRedAmt = postInfo.getRedAmt();
                // read post.postInfo.title
                postInfoGetTitlePostBeanGetPostInfoPostInfoGetTitle = postInfo.getTitle();
                // read post.postInfo.goodAmt
                postInfoGetGoodAmtPostBeanGetPostInfoPostInfoGetGoodAmt = postInfo.getGoodAmt();
                // read post.postInfo.collectionAmt
                postInfoGetCollectionAmtPostBeanGetPostInfoPostInfoGetCollectionAmt = postInfo.getCollectionAmt();
            }
        }
        // Uses the same mask as the wrapper setup, so a null handler removes the listener from all
        // five views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.favourBtn.setOnClickListener(clickListener);
            this.viewBtnUp.setOnClickListener(clickListener);
            this.titleLeftBtn.setOnClickListener(clickListener);
            this.redAmtView.setOnClickListener(clickListener);
            this.upBtn.setOnClickListener(clickListener);
        }
        // Example: after setPost alone the flags are 0x2. Since 0x2 & 0x6 is non-zero the text is
        // refreshed, and since 0x2 & 0x5 is zero the listeners are skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.collectionAmtView, postInfoGetCollectionAmtPostBeanGetPostInfoPostInfoGetCollectionAmt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, postInfoGetTitlePostBeanGetPostInfoPostInfoGetTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodAmtView, postInfoGetGoodAmtPostBeanGetPostInfoPostInfoGetGoodAmt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewAmtView, postInfoGetRedAmtPostBeanGetPostInfoPostInfoGetRedAmt);
        }
    }

    public static ActivityArticleDetailBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArticleDetailBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityArticleDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_article_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityArticleDetailBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArticleDetailBinding inflate(final LayoutInflater inflater, final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_article_detail, null, false), bindingComponent);
    }
    public static ActivityArticleDetailBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArticleDetailBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, null included, throws
        // RuntimeException instead of building a binding over the wrong views.
        if (!"layout/activity_article_detail_0".equals(view.getTag())) {
             throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleDetailBinding(bindingComponent, view);
    }public static class ClickListenerWrapper implements View.OnClickListener {
            /**
             * The target every click is forwarded to; each setListener call replaces it.
             */
            private View.OnClickListener listener;
            public ClickListenerWrapper setListener(View.OnClickListener param) {
                listener = param;
                // Returns this wrapper for a listener and null for null, so the result can go
                // straight to setOnClickListener.
                return listener == null ? null : this;
            }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setListener only with a non-null handler, so the wrapper it
            // attaches always has a target.
            this.listener.onClick(arg0);

        }
    }
}
