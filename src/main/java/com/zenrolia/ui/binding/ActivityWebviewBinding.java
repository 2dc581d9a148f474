/*
 * Binds the web view screen layout to a single click listener, attached to the back button and the
 * back text through a cached WebviewClickListener. setClickListener sets bit 0x1 and invalidateAll
 * sets 0x2; executeBindings copies and clears the bits under the object lock and, when either is
 * set, reattaches the forwarder to both views. The progress bar, title bar, title text and web
 * view are resolved into fields but no binding pass touches them.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.ui.R;

public class ActivityWebviewBinding extends ViewDataBinding  {

    private static final IncludedLayouts sBindingSentinel = null;

    /**
     * Supplies slots 3 to 6 of the bindings array, the views found by id rather than by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until invalidateAll in the constructor assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public final ProgressBar progressBar;

    public final RelativeLayout titleBar;

    public final ImageButton backButton;

    public final TextView backText;

    public final TextView titleText;

    public final WebView webView;

    private View.OnClickListener clickListener;

    /**
     * Reused on each pass so both views keep the same listener object while its target changes.
     */
    private WebviewClickListener clickHandler;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 7 slots: 0 to 2 from tagged views (root, back button, back text) and 3 to 6 from
        // sViewsWithIds; only the tagged ones have their tag cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sBindingSentinel, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.titleBar = (RelativeLayout) bindings[3];
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.backText = (TextView) bindings[2];
        this.backText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.webView = (WebView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask in executeBindings, so a full refresh rebinds the
                // listeners just as a listener change does.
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
        // Only variable id 3, the click listener, exists in this layout; every other id returns
        // false.
        switch(variableId) {
            case 3 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1 also falls inside the 0x3 mask; the pass runs later, not inside this call.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Nothing is observed, as the super constructor got 0 local fields, so this never asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a listener set during the pass schedules a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        WebviewClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the local null, which clears the click handler on both
                // views below.
                if (clickListener != null) {
                    // read clickListener::onClick
                    if (clickHandler == null) {
                        clickListenerOnClickAndroidViewViewOnClickListener = new WebviewClickListener();
                        clickHandler = clickListenerOnClickAndroidViewViewOnClickListener;
                    } else {
                        clickListenerOnClickAndroidViewViewOnClickListener = clickHandler;
                    }
                    // Non-null here, so setListener hands back the cached handler itself.
                    clickListenerOnClickAndroidViewViewOnClickListener = clickListenerOnClickAndroidViewViewOnClickListener.setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one handler; a listener can tell them apart by the view passed to
            // onClick.
            this.backButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.backText.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil chooses this class for R.layout.activity_webview.
     */
    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by tag in bind.
        return bind(inflater.inflate(R.layout.activity_webview, null, false), bindingComponent);
    }
    public static ActivityWebviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the tag layout/activity_webview_0.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityWebviewBinding(bindingComponent, view);
    }
    // Forwards clicks to the bound listener; setListener returns null when there is none
    public static class WebviewClickListener implements View.OnClickListener{
        private android.view.View.OnClickListener listener;
        /**
         * Returning null for a null target makes the caller attach null rather than this handler.
         */
        public WebviewClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? (null) : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached only after setListener received a non-null listener, so the target is set
            // here.
            this.listener.onClick(view);
        }
    }
}
