/*
 * Binds the second create-group step's portrait image and the name and id texts, and passes a
 * click listener to onClicks for btn_complete_info alone.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.zenrolia.ui.R;

/** Binding of activity_create_group_step2. */
public class ActivityCreateGroupStep2Binding extends ViewsBinding {
    public final ImageView ivGroupPortrait;
    public final TextView tvGroupName;
    public final TextView tvGroupId;

    public ActivityCreateGroupStep2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each cast requires the id to be that widget type in the root; a mismatch throws
        // ClassCastException while the binding is being built.
        ivGroupPortrait = (ImageView) view(R.id.iv_group_portrait);
        tvGroupName = (TextView) view(R.id.tv_group_name);
        tvGroupId = (TextView) view(R.id.tv_group_id);
    }

    public void setListener(View.OnClickListener listener) {
        onClicks(listener, R.id.btn_complete_info);
    }
}
