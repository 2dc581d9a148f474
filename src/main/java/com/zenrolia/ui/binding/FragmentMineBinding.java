/*
 * Exposes the views of the fragment_mine layout: avatar, name, tag, star and follow views, and
 * several rows. Clicks on seven of these views are sent to one listener that the caller supplies.
 * setClickListener, or setVariable with id 3, stores the listener, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then wraps the listener in a reused OnClickListenerWrapper and
 * installs it on all seven views. The user variable, id 2, is accepted by setVariable, but setUser
 * keeps no value and getUser returns null.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.alromex.widget.roundimageview.RoundImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class FragmentMineBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the id'd views are mapped, to slots 8 to 14. Slots 1 to 7 are the clickable views,
        // which mapBindings places through their binding tags in the layout instead of ids. With
        // the root at 0, this gives 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.tag_layout, 10);
        sViewsWithIds.put(R.id.star, 11);
        sViewsWithIds.put(R.id.follow, 12);
        sViewsWithIds.put(R.id.my_layout, 13);
        sViewsWithIds.put(R.id.other_layout, 14);
    }

    public final LinearLayout clickableLayout1;
    public final LinearLayout clickableLayout2;
    public final LinearLayout clickableLayout3;
    public final TextView follow;
    public final LinearLayout myLayout;
    public final TextView nameText;
    public final LinearLayout otherLayout;
    public final TextView clickableText;
    public final LinearLayout clickableLayout4;
    public final LinearLayout clickableLayout5;
    public final LinearLayout clickableLayout6;
    public final TextView star;
    public final LinearLayout tagLayout;
    public final RoundImageView userAvatar;
    /**
     * Kept across rebinds, so changing the listener only swaps the wrapper's delegate instead of
     * allocating a new wrapper.
     */
    private OnClickListenerWrapper mClickListenerImpl;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    private final PercentLinearLayout rootLayout;
    private View.OnClickListener mClickListener;

    public FragmentMineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.clickableLayout1 = (LinearLayout) bindings[1];
        // Each clickable view had a binding tag only to find its slot, and that tag is cleared
        // here once the view is captured.
        this.clickableLayout1.setTag(null);
        this.clickableLayout2 = (LinearLayout) bindings[4];
        this.clickableLayout2.setTag(null);
        this.clickableLayout3 = (LinearLayout) bindings[5];
        this.clickableLayout3.setTag(null);
        this.follow = (TextView) bindings[12];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myLayout = (LinearLayout) bindings[13];
        this.nameText = (TextView) bindings[9];
        this.otherLayout = (LinearLayout) bindings[14];
        this.clickableText = (TextView) bindings[2];
        this.clickableText.setTag(null);
        this.clickableLayout4 = (LinearLayout) bindings[3];
        this.clickableLayout4.setTag(null);
        this.clickableLayout5 = (LinearLayout) bindings[6];
        this.clickableLayout5.setTag(null);
        this.clickableLayout6 = (LinearLayout) bindings[7];
        this.clickableLayout6.setTag(null);
        this.star = (TextView) bindings[11];
        this.tagLayout = (LinearLayout) bindings[10];
        this.userAvatar = (RoundImageView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 means rebind everything. executeBindings tests it together with the listener bit
            // 0x1 through mask 0x5.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is accepted but ignored, id 3 sets the click listener, and any other id returns
        // false. These are the ids MineProfileBinding uses for the user and the click listener.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                break;
            case 3:
                // A non-listener object fails this cast with a ClassCastException.
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(com.zenrolia.net.bean.UserServiceBean.UserBean User) {
    }

    public com.zenrolia.net.bean.UserServiceBean.UserBean getUser() {
        return null;
    }

    /**
     * A null listener is allowed; the next executeBindings then clears the click listeners on all
     * seven views.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // OR-ed in so that a pending full invalidation (0x4) isn't lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 3, the same id setVariable routes to this method.
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of applying the listener at once.
        super.requestRebind();
    }

    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock; a listener set during the pass
            // sets 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Stays null when no listener is set, so the views below receive a null listener.
        OnClickListenerWrapper clickListenerOnClickAndroidViewViewOnClickListener = null;

        // For example, right after construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so
        // listeners are installed. After only setClickListener the flags are 0x1, and that passes
        // too.
        if ((dirtyFlags & 0x5L) != 0) {
                if (clickListener != null) {
                    // Created lazily, on the first non-null listener only.
                    if (mClickListenerImpl == null) {
                        mClickListenerImpl = new OnClickListenerWrapper();
                    }
                    // setDelegate returns the wrapper itself for a non-null delegate, so all seven
                    // views share one wrapper instance.
                    clickListenerOnClickAndroidViewViewOnClickListener = mClickListenerImpl.setDelegate(clickListener);
                }
        }
        // Runs even when clickListener is null, which removes any previously installed wrapper
        // from every view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.clickableLayout1.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.clickableLayout2.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.clickableLayout3.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.clickableText.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.clickableLayout4.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.clickableLayout5.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.clickableLayout6.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and returns this layout's binding, cast
        // to this type.
        return (FragmentMineBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zenrolia.ui.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then wraps the root through bind.
        return bind(inflater.inflate(com.zenrolia.ui.R.layout.fragment_mine, null, false), bindingComponent);
    }

    public static FragmentMineBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only an unbound fragment_mine root. Because the constructor nulls the root tag,
        // binding the same view twice throws.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }


    /**
     * Forwards clicks to a replaceable delegate, so the views keep one listener object while the
     * caller's listener changes.
     */
    public static class OnClickListenerWrapper implements View.OnClickListener{
        private View.OnClickListener delegate;

        public OnClickListenerWrapper setDelegate(View.OnClickListener object) {
            this.delegate = object;
            // Returning null for a null delegate lets executeBindings install no listener at all,
            // rather than a wrapper with nothing to call.
            return object == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Uses whichever delegate is current at click time, so a later setDelegate takes
            // effect without reinstalling the wrapper.
            this.delegate.onClick(view);
        }
    }
}
