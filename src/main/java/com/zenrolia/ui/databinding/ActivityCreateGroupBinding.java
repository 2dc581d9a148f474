/*
 * Binds the create-group layout's logo image and name input, and passes one click listener to
 * onClicks for the logo and submit ids.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.zenrolia.ui.R;

/** Binding of activity_create_group. */
public class ActivityCreateGroupBinding extends ViewsBinding {
    public final ImageView ivGroupLogo;
    public final EditText etGroupName;

    public ActivityCreateGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The casts require these ids to be an ImageView and an EditText in the root, otherwise
        // construction throws ClassCastException.
        ivGroupLogo = (ImageView) view(R.id.iv_group_logo);
        etGroupName = (EditText) view(R.id.et_group_name);
    }

    public void setListener(View.OnClickListener listener) {
        onClicks(listener, R.id.iv_group_logo, R.id.btn_submit);
    }
}
