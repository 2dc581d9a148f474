/*
 * Wires the three buttons of a bottom bar to one TabClickListener, so home, community and mine
 * clicks go to onHomeClick, onCommunityClick and onMineClick with the clicked view. setListener or
 * setVariable stores the listener and sets bit 0x1 of mDirtyFlags. executeBindings takes and
 * clears the flags under the object lock, then attaches a click handler to each button. The three
 * handler objects are created on first use and kept in fields, so later passes reuse them and only
 * change the listener they forward to. When no listener is set, each button's click listener is
 * set to null.
 */
package com.zenrolia.ui.binding;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenrolia.module.main.TabClickListener;
import com.zenrolia.ui.R;

public class CmBottomBarBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; every bound view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout bottomBar;
    public final RelativeLayout communityButton;
    public final RelativeLayout homeButton;
    public final RelativeLayout mineButton;
    // variables
    private TabClickListener mainListener;
    // listeners
    private MineClickHandler mineClickHandler;
    private HomeClickHandler homeClickHandler;
    private CommunityClickHandler communityClickHandler;

    public CmBottomBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is bottomBar, 1 homeButton, 2 communityButton, 3 mineButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bottomBar = (LinearLayout) bindings[0];
        this.bottomBar.setTag(null);
        this.communityButton = (RelativeLayout) bindings[2];
        this.communityButton.setTag(null);
        this.homeButton = (RelativeLayout) bindings[1];
        this.homeButton.setTag(null);
        this.mineButton = (RelativeLayout) bindings[3];
        this.mineButton.setTag(null);
        setRootTag(root);
        // The first pass sets all three click listeners, to null when no listener has been set
        // yet.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2, which still passes the 0x3 mask in
                // executeBindings.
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
            // Id 1 is the listener variable; other ids return false and leave the binding
            // unchanged.
            case 1 :
                setListener((TabClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setListener(TabClickListener listener) {
        this.mainListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 1 and schedules a pass that reattaches the handlers.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public TabClickListener getListener() {
        return mainListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener is not observed, so a rebind happens only through setListener or
        // invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step lets a listener set mid-pass mark
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TabClickListener mainListener = this.mainListener;
        CommunityClickHandler mainListenerOnCommunityClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener = null;
        MineClickHandler mainListenerOnMineClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener = null;
        HomeClickHandler mainListenerOnHomeClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener = null;

        // Example: after setListener(l) on a clean binding the flags are 0x1, 0x1 & 0x3 = 1, and
        // the handlers are pointed at l.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listener the three locals stay null, the kept handler objects are
                // left untouched, and the buttons lose their click listeners below.
                if (mainListener != null) {
                    // read listener::onMineClick
                    mainListenerOnMineClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener = (mineClickHandler == null) ? (mineClickHandler = new MineClickHandler()) : mineClickHandler;
                    // Reuses the handler made on the first pass; its setListener returns the
                    // handler itself, since mainListener is not null here.
                    mainListenerOnMineClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener = mainListenerOnMineClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener.setListener(mainListener);

                    // read listener::onHomeClick
                    mainListenerOnHomeClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener = (homeClickHandler == null) ? (homeClickHandler = new HomeClickHandler()) : homeClickHandler;
                    mainListenerOnHomeClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener = mainListenerOnHomeClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener.setListener(mainListener);

                    // read listener::onCommunityClick
                    mainListenerOnCommunityClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener = (communityClickHandler == null) ? (communityClickHandler = new CommunityClickHandler()) : communityClickHandler;
                    mainListenerOnCommunityClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener = mainListenerOnCommunityClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener.setListener(mainListener);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // Each button gets its handler or null; all three are set in one block after the
            // handlers are ready.
            this.communityButton.setOnClickListener(mainListenerOnCommunityClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener);
            this.homeButton.setOnClickListener(mainListenerOnHomeClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener);
            this.mineButton.setOnClickListener(mainListenerOnMineClickComMppuModuleMainTabClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class MineClickHandler implements android.view.View.OnClickListener{
        /**
         * The listener this handler forwards to; it is replaced in place on each pass instead of a
         * new handler being made.
         */
        private TabClickListener value;
        public MineClickHandler setListener(TabClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller pass the result straight to
            // setOnClickListener, which clears the click listener rather than attaching a handler
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to onMineClick of the listener stored on the last pass.
            this.value.onMineClick(view);
        }
    }
    /**
     * Forwards home-button clicks to onHomeClick of its stored listener; its setListener also
     * gives back null for a null listener.
     */
    public static class HomeClickHandler implements android.view.View.OnClickListener{
        private TabClickListener value;
        public HomeClickHandler setListener(TabClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onHomeClick(view);
        }
    }
    /**
     * Forwards community-button clicks to onCommunityClick, with the same null-returning
     * setListener.
     */
    public static class CommunityClickHandler implements android.view.View.OnClickListener{
        private TabClickListener value;
        public CommunityClickHandler setListener(TabClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCommunityClick(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
        flag mapping end*/
    public static CmBottomBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }






    public static CmBottomBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates cm_bottom_bar through DataBindingUtil with the given parent, attach choice and
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.cm_bottom_bar, root, attachToRoot, bindingComponent);
    }
    public static CmBottomBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }






    public static CmBottomBarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent drops the layout params on the XML root; bind then performs the
        // tag check.
        return bind(inflater.inflate(R.layout.cm_bottom_bar, null, false), bindingComponent);
    }







    public static CmBottomBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CmBottomBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/cm_bottom_bar_0" is accepted; any other tag, null included,
        // throws a RuntimeException naming it.
        if ("layout/cm_bottom_bar_0".equals(view.getTag())) {
            return new CmBottomBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
