/*
 * Binds the chat-room editing layout's logo image, name and intro inputs, id row and text, and
 * submit button, and passes one handler to onClicks for submit and the logo image.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.android.volley.toolbox.NetworkImageView;
import com.zenrolia.ui.R;

/** Binding of activity_modify_group_info. */
public class ModifyGroupInfoBinding extends ViewsBinding {
    public final NetworkImageView ivShowGroupLogo;
    public final EditText etGroupName;
    public final EditText etGroupIntro;
    public final View llGroupId;
    public final TextView tvGroupId;
    public final View btnSubmit;

    public ModifyGroupInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivShowGroupLogo = (NetworkImageView) view(R.id.iv_show_group_logo);
        etGroupName = (EditText) view(R.id.et_group_name);
        etGroupIntro = (EditText) view(R.id.et_group_intro);
        // Kept as plain View, so this cast and the one for btnSubmit cannot fail whatever widget
        // the layout uses.
        llGroupId = (View) view(R.id.ll_group_id);
        tvGroupId = (TextView) view(R.id.tv_group_id);
        btnSubmit = (View) view(R.id.btn_submit);
    }

    public void setClickHandler(View.OnClickListener listener) {
        // The logo image is passed along with submit, so the handler receives clicks from both ids
        // of this binding.
        onClicks(listener, R.id.btn_submit, R.id.iv_show_group_logo);
    }
}
