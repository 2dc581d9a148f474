/*
 * Binds the main layout's three tab buttons to a TabClickListener set through setHandler or
 * setVariable, sending each button's clicks to a different method of that listener. The content
 * frame and bottom bar are kept by id but get no listeners. Setting the handler marks dirtyFlags
 * under the instance lock and requests a rebind. executeBindings takes and clears the flags, gives
 * one reused adapter per tab the current handler, and installs the adapters, or null on all three
 * when no handler is set.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenrolia.module.main.TabClickListener;
import com.zenrolia.ui.R;

public class MainBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Only the content frame (slot 4) and the bottom bar (slot 5) are found by id; the three tab
     * buttons occupy slots 1 to 3 by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.bottom_bar, 5);
    }
    public final LinearLayout bottomBar;
    public final RelativeLayout communityButton;
    /**
     * One of three adapters, each created on first use, tied to a single tab and kept across
     * rebinds.
     */
    private CommunityClickHandler communityClickHandler;
    public final FrameLayout contentView;
    public final RelativeLayout homeButton;
    private HomeClickHandler homeClickHandler;
    private final LinearLayout rootLayout;
    private TabClickListener handler;
    public final RelativeLayout mineButton;
    private MineClickHandler mineClickHandler;

    /**
     * Bit 0x1 marks a new handler and 0x2 a full rebind. Starting at -1 keeps hasPendingBindings
     * true before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    public MainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0, home 1, community 2, mine 3, content 4 and bottom bar 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomBar = (android.widget.LinearLayout) bindings[5];
        this.communityButton = (android.widget.RelativeLayout) bindings[2];
        this.communityButton.setTag(null);
        this.contentView = (android.widget.FrameLayout) bindings[4];
        this.homeButton = (android.widget.RelativeLayout) bindings[1];
        this.homeButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mineButton = (android.widget.RelativeLayout) bindings[3];
        this.mineButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the only one taken here; a value that is not a TabClickListener
            // makes the cast throw.
            case 1 :
                setHandler((com.zenrolia.module.main.TabClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(TabClickListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property id 1 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public TabClickListener getHandler() {
        return this.handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabClickListener handler = this.handler;
        MainBinding.MineClickHandler mineClickHandlerOnMineClickHandler = null;
        MainBinding.HomeClickHandler homeClickHandlerOnHomeClickHandler = null;
        MainBinding.CommunityClickHandler communityClickHandlerOnCommunityClickHandler = null;


        // Each adapter is made once, on the first pass that has a handler; later passes only swap
        // its handler and allocate nothing.
        if ((dirtyFlags & 0x3L) != 0 && handler != null) {

                if (mineClickHandler == null) {
                    mineClickHandler = new MainBinding.MineClickHandler();
                }
                // setHandler returns the adapter itself here, because handler was just checked to
                // be non-null.
                mineClickHandlerOnMineClickHandler = mineClickHandler.setHandler(handler);
                if (homeClickHandler == null) {
                    homeClickHandler = new MainBinding.HomeClickHandler();
                }
                homeClickHandlerOnHomeClickHandler = homeClickHandler.setHandler(handler);
                if (communityClickHandler == null) {
                    communityClickHandler = new MainBinding.CommunityClickHandler();
                }
                communityClickHandlerOnCommunityClickHandler = communityClickHandler.setHandler(handler);
        }
        // This block runs whenever any flag is set, even if handler is null, so removing the
        // handler clears all three buttons' listeners. Example: setHandler(null) sets the flags to
        // 0x1, 0x1 & 0x3 is 1, and the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each button gets its own adapter, so the handler can rely on which method is called
            // rather than inspecting the view.
            this.communityButton.setOnClickListener(communityClickHandlerOnCommunityClickHandler);
            this.homeButton.setOnClickListener(homeClickHandlerOnHomeClickHandler);
            this.mineButton.setOnClickListener(mineClickHandlerOnMineClickHandler);
        }
    }
    public static MainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MainBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static MainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static MainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_main_0 is accepted; other or missing tags throw
        // RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class CommunityClickHandler implements View.OnClickListener {
        private TabClickListener handler;
        public CommunityClickHandler setHandler(TabClickListener handler) {
            this.handler = handler;
            // Returns null for a null handler, so the caller can install no listener through the
            // same call.
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to the community method with the clicked view.
            this.handler.onCommunityClick(arg0);
        }
    }
    public static class HomeClickHandler implements View.OnClickListener {
        private TabClickListener handler;
        public HomeClickHandler setHandler(TabClickListener handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards home clicks only; the adapters differ just in which handler method they
            // call.
            this.handler.onHomeClick(arg0);
        }
    }
    public static class MineClickHandler implements View.OnClickListener {
        private TabClickListener handler;
        public MineClickHandler setHandler(TabClickListener handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to onMineClick; after a pass, all three adapters hold the same handler
            // instance.
            this.handler.onMineClick(arg0);
        }
    }
}
