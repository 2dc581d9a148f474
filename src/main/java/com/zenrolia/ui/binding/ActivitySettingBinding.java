/*
 * Binds the settings screen layout to two inputs, a click listener and a UserServiceBean.UserBean
 * held in the field named error, and pushes them into the views. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears those
 * bits under the object lock and updates only the views whose inputs changed. Bit 0x1 marks the
 * listener, 0x2 the bean and 0x4 a full refresh from invalidateAll. One cached
 * SettingClickListener forwards clicks from seven views to the current listener, and createdText
 * shows the bean's created value passed through StringUtils.formatTimestamp.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.util.StringUtils;

public class ActivitySettingBinding extends ViewDataBinding  {

    private static final IncludedLayouts sBindingSentinel = null;

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array read by the
     * constructor; slots 9 to 11 come from here.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass;
     * invalidateAll in the constructor then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public final LinearLayout clearCacheLayout;

    public final LinearLayout feedbackLayout;

    public final TextView aboutText;

    private final LinearLayout rootLayout;

    public final TextView createdText;

    public final LinearLayout checkUpdateLayout;

    public final RelativeLayout titleBar;

    public final ImageButton backButton;

    public final TextView titleText;

    public final LinearLayout aboutLayout;

    public final TextView versionText;

    public final LinearLayout privacyLayout;

    private View.OnClickListener clickListener;

    /**
     * Despite its name this holds a UserBean, and only its created value is read, for createdText.
     */
    private UserServiceBean.UserBean error;

    /**
     * Reused across passes, so the views keep one listener object and only its target changes.
     */
    private SettingClickListener clickHandler;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.title_text, 10);
        sViewsWithIds.put(R.id.version, 11);
    }

    /**
     * setRootTag and invalidateAll run only after every field is assigned, so the first binding
     * pass finds all views in place.
     */
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 12 slots: 0 to 8 from views tagged for binding in the layout and 9 to 11 from
        // sViewsWithIds; views found only by id (titleBar, titleText, versionText) get no
        // setTag(null) below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sBindingSentinel, sViewsWithIds);
        this.clearCacheLayout = (LinearLayout) bindings[5];
        this.clearCacheLayout.setTag(null);
        this.feedbackLayout = (LinearLayout) bindings[4];
        this.feedbackLayout.setTag(null);
        this.aboutText = (TextView) bindings[8];
        this.aboutText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createdText = (TextView) bindings[7];
        this.createdText.setTag(null);
        this.checkUpdateLayout = (LinearLayout) bindings[6];
        this.checkUpdateLayout.setTag(null);
        this.titleBar = (RelativeLayout) bindings[9];
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.aboutLayout = (LinearLayout) bindings[3];
        this.aboutLayout.setTag(null);
        this.versionText = (TextView) bindings[11];
        this.privacyLayout = (LinearLayout) bindings[2];
        this.privacyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both the 0x5 and 0x6 masks in
                // executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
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
        // Variable id 2 selects the user bean and id 3 the click listener; any other id returns
        // false.
        switch(variableId) {
            case 2 :
                setError((UserServiceBean.UserBean) variable);
                return true;
            case 3 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Sets only bit 0x1, which matches mask 0x5 but not 0x6, so the next pass rebinds the
            // listeners without reformatting createdText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    public void setError(UserServiceBean.UserBean error) {
        this.error = error;
        synchronized(this) {
            // Sets only bit 0x2; with flags 0x2, 0x2 & 0x5 = 0 and 0x2 & 0x6 = 2, so the next pass
            // updates createdText and leaves the click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public UserServiceBean.UserBean getError() {
        return error;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing inside the inputs is observed (the super constructor got 0
        // local fields); a change inside the bean shows only after setError is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String errorCreated = null;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
        View.OnClickListener clickListener = this.clickListener;
        UserServiceBean.UserBean error = this.error;

        // Bit 0x1 or 0x4; when clickListener is null the local stays null and every view below is
        // given a null listener.
        if ((dirtyFlags & 0x5L) != 0) {

                if (clickListener != null) {
                    // read clickListener::onClick
                    if (clickHandler == null) {
                        clickListenerOnClickAndroidViewViewOnClickListener = new SettingClickListener();
                        clickHandler = clickListenerOnClickAndroidViewViewOnClickListener;
                    } else {
                        clickListenerOnClickAndroidViewViewOnClickListener = clickHandler;
                    }
                    // clickListener is non-null here, so setListener returns the cached handler
                    // itself.
                    clickListenerOnClickAndroidViewViewOnClickListener = clickListenerOnClickAndroidViewViewOnClickListener.setListener(clickListener);
                }
        }
        // Bit 0x2 or 0x4; a null bean still yields a call to formatTimestamp(null), so the text is
        // set on every such pass.
        if ((dirtyFlags & 0x6L) != 0) {

                // read error != null
                boolean errorJavaLangObjectNull = (error) != (null);
                if (errorJavaLangObjectNull) {
                    // read error.created
                    errorCreated = error.getCreated();
                }

                // read StringUtils.formatTimestamp(error != null ? error.created : null)
                errorCreated = StringUtils.formatTimestamp(errorJavaLangObjectNull ? errorCreated : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All seven views share one handler, so a listener that must tell them apart has to
            // check the view passed to onClick.
            this.clearCacheLayout.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.feedbackLayout.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.aboutText.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.checkUpdateLayout.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.aboutLayout.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.privacyLayout.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.createdText, errorCreated);
        }
    }
    /**
     * DataBindingUtil picks this class for R.layout.activity_setting; overloads without a
     * component use DataBindingUtil's default one.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then bind checks the root tag before building the binding.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_setting_0; any other view throws
        // RuntimeException naming the tag it found.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivitySettingBinding(bindingComponent, view);
    }
    // Forwards clicks to the bound listener; setListener returns null when there is none
    public static class SettingClickListener implements View.OnClickListener{
        private android.view.View.OnClickListener listener;
        /**
         * Keeps the target even when null, but returns null then so the caller attaches nothing
         * instead of a handler without a target.
         */
        public SettingClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? (null) : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached only from views given this handler by executeBindings, which always passes a
            // non-null target first.
            this.listener.onClick(view);
        }
    }
}
