/*
 * Binds the profile screen's view tree to a user bean and a click listener. The constructor maps
 * 23 views out of the inflated tree and schedules a first pass; setUser and setClickListener each
 * set their own dirty bit and request a rebind. executeBindings then copies eight user fields into
 * text views, with the sex value turned into text by StringUtils.genderText. It also routes clicks
 * on nine rows plus the back and save views through one shared forwarder. Instances come from
 * inflate or bind, and bind rejects roots without this layout's tag.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.util.StringUtils;
import com.alromex.widget.roundimageview.RoundImageView;

public class ProfileBinding extends android.databinding.ViewDataBinding {
    /**
     * This layout has no included layouts, so mapBindings receives null.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three views found by id take slots 20 to 22. Slot 20, the title_bar view, is the one
        // the constructor stores as rowTenth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 20);
        sViewsWithIds.put(R.id.title_text, 21);
        sViewsWithIds.put(R.id.avatar, 22);
    }

    public final RoundImageView avatar;
    public final TextView birthdayText;
    public final TextView emotionText;
    public final TextView hobbyText;
    public final TextView hometownText;
    public final TextView domicileText;
    public final TextView nicknameText;
    public final TextView sexText;
    public final TextView medicalExpText;
    public final TextView saveText;
    public final TextView titleText;
    public final RelativeLayout rowFirst;
    public final RelativeLayout rowSecond;
    public final RelativeLayout rowThird;
    public final RelativeLayout rowFourth;
    public final RelativeLayout rowFifth;
    public final RelativeLayout rowSixth;
    public final RelativeLayout rowSeventh;
    public final RelativeLayout rowEighth;
    public final RelativeLayout rowNinth;
    public final RelativeLayout rowTenth;
    public final ImageButton backButton;
    /**
     * Root view in slot 0, held only so its tag can be cleared.
     */
    private final ScrollView scrollView;
    // variables
    private View.OnClickListener clickListener;
    private ProfileClickForwarder clickForwarder;
    private UserServiceBean.UserBean user;
    /**
     * Bits: 0x1 click listener, 0x2 user, 0x4 full invalidate. invalidateAll in the constructor
     * replaces the all-ones start value.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No locally observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Tagged views fill slots 0 to 19, and views matched by id fill 20 to 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.avatar = (RoundImageView) bindings[22];
        this.rowFirst = (RelativeLayout) bindings[3];
        this.rowFirst.setTag(null);
        this.birthdayText = (TextView) bindings[9];
        this.birthdayText.setTag(null);
        this.rowSecond = (RelativeLayout) bindings[8];
        this.rowSecond.setTag(null);
        this.emotionText = (TextView) bindings[11];
        this.emotionText.setTag(null);
        this.rowThird = (RelativeLayout) bindings[10];
        this.rowThird.setTag(null);
        this.hobbyText = (TextView) bindings[17];
        this.hobbyText.setTag(null);
        this.rowFourth = (RelativeLayout) bindings[16];
        this.rowFourth.setTag(null);
        this.hometownText = (TextView) bindings[15];
        this.hometownText.setTag(null);
        this.rowFifth = (RelativeLayout) bindings[14];
        this.rowFifth.setTag(null);
        this.domicileText = (TextView) bindings[13];
        this.domicileText.setTag(null);
        this.rowSixth = (RelativeLayout) bindings[12];
        this.rowSixth.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nicknameText = (TextView) bindings[5];
        this.nicknameText.setTag(null);
        this.rowSeventh = (RelativeLayout) bindings[4];
        this.rowSeventh.setTag(null);
        this.sexText = (TextView) bindings[7];
        this.sexText.setTag(null);
        this.rowEighth = (RelativeLayout) bindings[6];
        this.rowEighth.setTag(null);
        this.medicalExpText = (TextView) bindings[19];
        this.medicalExpText.setTag(null);
        this.rowNinth = (RelativeLayout) bindings[18];
        this.rowNinth.setTag(null);
        // Like the other id-matched views, slot 20 keeps its tag, and executeBindings gives it no
        // click listener.
        this.rowTenth = (RelativeLayout) bindings[20];
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.saveText = (TextView) bindings[2];
        this.saveText.setTag(null);
        this.titleText = (TextView) bindings[21];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both the 0x5 listener mask and the 0x6 user mask, so a full invalidate
            // rebinds the listeners and every text.
            mDirtyFlags = 0x4l;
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

    /**
     * Id 3 sets the click listener and id 2 the user, matching the id each setter passes to
     * notifyPropertyChanged. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 3 :
                setClickListener((android.view.View.OnClickListener) variable);
                variableSet = true;
                break;
            case 2 :
                setUser((com.zenrolia.net.bean.UserServiceBean.UserBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    /**
     * Only the reference is stored and bit 0x2 set. The texts are read from the bean on the next
     * executeBindings, and the bean itself is not observed, so later edits to it show only after
     * another rebind is requested.
     */
    public void setUser(com.zenrolia.net.bean.UserServiceBean.UserBean user) {
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.zenrolia.net.bean.UserServiceBean.UserBean getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter called during the pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Every local starts as null or 0, so a null user leaves each text view empty.
        com.zenrolia.net.bean.UserServiceBean.UserBean user = this.user;
        java.lang.String sexText2Java = null;
        com.zenrolia.ui.binding.ProfileBinding.ProfileClickForwarder clickForwarder = null;
        java.lang.String userNickname = null;
        java.lang.String userBirthday = null;
        java.lang.String userHometown = null;
        java.lang.String userEmotion = null;
        java.lang.String userMedicalExp = null;
        java.lang.String userHobby = null;
        java.lang.String userDomicile = null;
        int userSex = 0;

        // 0x5 is the listener bit 0x1 plus the invalidate bit 0x4.
        if (((dirtyFlags & 0x5l) != 0) && clickListener != null) {
            clickForwarder = ((this.clickForwarder == null) ? (this.clickForwarder = new com.zenrolia.ui.binding.ProfileBinding.ProfileClickForwarder()) : this.clickForwarder).setListener(clickListener);
        }
        // 0x6 is the user bit 0x2 plus the invalidate bit 0x4. For example, after only setUser the
        // flags are 0x2: the texts refresh, while 0x2 & 0x5 = 0 leaves the listeners as they were.
        if (((dirtyFlags & 0x6l) != 0)) {
            // With a null user no getter runs, every text becomes null, and the sex text is built
            // from the default value 0.
            if (user != null) {
                // read user.birthday
                userBirthday = user.getBirthday();
                // read user.hometown
                userHometown = user.getHometown();
                // read user.medicalExp
                userMedicalExp = user.getMedicalExp();
                // read user.nickname
                userNickname = user.getNickname();
                // read user.emotion
                userEmotion = user.getEmotion();
                // read user.hobby
                userHobby = user.getHobby();
                // read user.sex
                userSex = user.getSex();
                // read user.domicile
                userDomicile = user.getDomicile();
            }
            // read StringUtils.genderText(user.sex)
            sexText2Java = StringUtils.genderText(userSex);
        }
        // Nine rows plus back and save share one forwarder. A null listener leaves clickForwarder
        // null and clears the listener on all eleven views.
        if ((dirtyFlags & 0x5l) != 0) {
            this.rowFirst.setOnClickListener(clickForwarder);
            this.rowSecond.setOnClickListener(clickForwarder);
            this.rowThird.setOnClickListener(clickForwarder);
            this.rowFourth.setOnClickListener(clickForwarder);
            this.rowFifth.setOnClickListener(clickForwarder);
            this.rowSixth.setOnClickListener(clickForwarder);
            this.rowSeventh.setOnClickListener(clickForwarder);
            this.rowEighth.setOnClickListener(clickForwarder);
            this.rowNinth.setOnClickListener(clickForwarder);
            this.backButton.setOnClickListener(clickForwarder);
            this.saveText.setOnClickListener(clickForwarder);
        }
        // Only the eight text views are bound here; the avatar is never set by this binding.
        if ((dirtyFlags & 0x6l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayText, userBirthday);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emotionText, userEmotion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hobbyText, userHobby);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hometownText, userHometown);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.domicileText, userDomicile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sexText, sexText2Java);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.medicalExpText, userMedicalExp);
        }
    }
    // callback impls
    public static class ProfileClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener, so the views get no listener instead of a forwarder
         * with nothing to call.
         */
        public ProfileClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        /**
         * The clicked view is passed through, so one listener can tell the rows apart by view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    /**
     * With a parent, inflation goes through DataBindingUtil; the overloads without one inflate the
     * layout detached and pass it to bind.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ProfileBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }
    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }
    public static ProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root lacking this layout's tag, because the 23-slot mapping would not fit
        // it.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileBinding(bindingComponent, view);
    }
}
