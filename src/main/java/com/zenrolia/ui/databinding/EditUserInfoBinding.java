/*
 * Binds the profile-editing layout's inputs and texts, with the avatar as a Volley
 * NetworkImageView, and setActivity hands the activity itself to onClicks as listener for the
 * head, sex and birthday rows.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zenrolia.ui.R;
import com.zenrolia.ui.activity.EditUserInfoActivity;

/** Binding of activity_edit_user_info. */
public class EditUserInfoBinding extends ViewsBinding {
    public final TextView tvInfoComplete;
    public final NetworkImageView ivAvatar;
    public final EditText etNickname;
    /**
     * Sex and birthday are TextViews, not inputs; SexSelectListener and BirthdaySelectListener
     * write picked values into them.
     */
    public final TextView tvSex;
    public final TextView tvBirthday;
    public final EditText etLocation;
    public final EditText etIntro;

    public EditUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvInfoComplete = (TextView) view(R.id.tv_info_complete);
        // Cast to Volley's NetworkImageView, so iv_avatar in the layout must be that widget.
        ivAvatar = (NetworkImageView) view(R.id.iv_avatar);
        etNickname = (EditText) view(R.id.et_nickname);
        tvSex = (TextView) view(R.id.tv_sex);
        tvBirthday = (TextView) view(R.id.tv_birthday);
        etLocation = (EditText) view(R.id.et_location);
        etIntro = (EditText) view(R.id.et_intro);
    }

    public void setActivity(EditUserInfoActivity activity) {
        onClicks(activity, R.id.ll_user_select_head, R.id.ll_user_select_sex, R.id.ll_user_select_birthday);
    }
}
