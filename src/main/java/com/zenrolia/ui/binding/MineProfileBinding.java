/*
 * Shows a user's profile fields in the text views of the mine_profile layout. It also exposes the
 * avatar and the row layouts that wrap each field. setUser, or setVariable with id 2, stores the
 * user, sets dirty bit 0x2 and requests a rebind. executeBindings then copies seven string getters
 * into seven text views, or nulls, when the user is null. A click listener is accepted as variable
 * id 3 but is not stored, and getClickListener returns null.
 */
package com.zenrolia.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.alromex.widget.roundimageview.RoundImageView;

public class MineProfileBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the avatar and the row layouts to slots 8 to 16. The seven text views take slots 1
        // to 7 through their binding tags, and with the root at 0 this makes 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_layout, 8);
        sViewsWithIds.put(R.id.avatar, 9);
        sViewsWithIds.put(R.id.name_layout, 10);
        sViewsWithIds.put(R.id.birthday_layout, 11);
        sViewsWithIds.put(R.id.emotion_layout, 12);
        sViewsWithIds.put(R.id.location_layout, 13);
        sViewsWithIds.put(R.id.hometown_layout, 14);
        sViewsWithIds.put(R.id.hobby_layout, 15);
        sViewsWithIds.put(R.id.sick_layout, 16);
    }

    public final RoundImageView avatar;
    public final RelativeLayout avatarLayout;
    public final TextView birthdayText;
    public final RelativeLayout birthdayLayout;
    public final TextView emotionText;
    public final RelativeLayout emotionLayout;
    public final TextView hobbyText;
    public final RelativeLayout hobbyLayout;
    public final TextView hometownText;
    public final RelativeLayout hometownLayout;
    public final TextView locationText;
    public final RelativeLayout locationLayout;
    public final TextView nameText;
    public final RelativeLayout nameLayout;
    public final TextView sickText;
    public final RelativeLayout sickLayout;
    /**
     * The user whose fields fill the text views. It may be null.
     */
    private UserServiceBean.UserBean mUser;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public MineProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.avatar = (RoundImageView) bindings[9];
        this.avatarLayout = (RelativeLayout) bindings[8];
        this.birthdayText = (TextView) bindings[2];
        // Each text view's binding tag only served to place it in its slot, and it is cleared
        // here.
        this.birthdayText.setTag(null);
        this.birthdayLayout = (RelativeLayout) bindings[11];
        this.emotionText = (TextView) bindings[3];
        this.emotionText.setTag(null);
        this.emotionLayout = (RelativeLayout) bindings[12];
        this.hobbyText = (TextView) bindings[6];
        this.hobbyText.setTag(null);
        this.hobbyLayout = (RelativeLayout) bindings[15];
        this.hometownText = (TextView) bindings[5];
        this.hometownText.setTag(null);
        this.hometownLayout = (RelativeLayout) bindings[14];
        this.locationText = (TextView) bindings[4];
        this.locationText.setTag(null);
        this.locationLayout = (RelativeLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.nameLayout = (RelativeLayout) bindings[10];
        this.sickText = (TextView) bindings[7];
        this.sickText.setTag(null);
        this.sickLayout = (RelativeLayout) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and setUser adds 0x2. executeBindings checks both with
            // mask 0x6.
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
        // Id 2 routes to setUser and id 3 is accepted without effect; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                // A value that isn't a UserBean fails this cast with a ClassCastException.
                setUser((com.zenrolia.net.bean.UserServiceBean.UserBean) variable);
                break;
            case 3:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
    }

    public android.view.View.OnClickListener getClickListener() {
        return null;
    }

    public void setUser(com.zenrolia.net.bean.UserServiceBean.UserBean User) {
        // Null is allowed; the next pass then gives every profile text view null text.
        this.mUser = User;
        synchronized (this) {
            // OR-ed in so a pending full invalidation (0x4) survives.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 2, the id setVariable maps to this setter.
        notifyPropertyChanged(2);
        // Defers updating the views to executeBindings.
        super.requestRebind();
    }

    public com.zenrolia.net.bean.UserServiceBean.UserBean getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setUser call during the pass sets 0x2
        // again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field defaults to null, so a null user leaves every text view with null text.
        java.lang.String userBirthday = null;
        java.lang.String userHometown = null;
        java.lang.String userMedicalExp = null;
        java.lang.String userNickname = null;
        com.zenrolia.net.bean.UserServiceBean.UserBean user = mUser;
        java.lang.String userEmotion = null;
        java.lang.String userHobby = null;
        java.lang.String userDomicile = null;

        // For example, after construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so all fields
        // are read. After only setUser the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x6L) != 0) {
                // Only read when a user is present; otherwise every local stays null.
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
                    // read user.domicile
                    userDomicile = user.getDomicile();
                }
        }
        // The field-to-view pairing isn't one-to-one by name: domicile goes to locationText,
        // medicalExp to sickText and nickname to nameText.
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter leaves a view alone when its current text already matches, so an
            // unchanged field causes no redraw.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayText, userBirthday);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emotionText, userEmotion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hobbyText, userHobby);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hometownText, userHometown);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, userDomicile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sickText, userMedicalExp);
        }
    }

    public static MineProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MineProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and returns the binding it creates for
        // this layout, cast to this type.
        return (MineProfileBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zenrolia.ui.R.layout.mine_profile, root, attachToRoot, bindingComponent);
    }

    public static MineProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MineProfileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates and wraps the root through bind.
        return bind(inflater.inflate(com.zenrolia.ui.R.layout.mine_profile, null, false), bindingComponent);
    }

    public static MineProfileBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MineProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only an unbound mine_profile root; a second bind on the same view throws,
        // because the constructor cleared its tag.
        if (!"layout/mine_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineProfileBinding(bindingComponent, view);
    }

}
