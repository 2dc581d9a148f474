/*
 * Looks up the version text once by id and lets one click listener serve three rows, set directly
 * on the views rather than through a rebind.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.zenrolia.ui.R;

/** Binding of activity_user_setting. */
public class SettingBinding extends ViewsBinding {
    public final TextView tvVersion;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvVersion = (TextView) view(R.id.tv_version);
    }

    /**
     * The listener must tell the quit button, version row and feedback row apart by view id;
     * calling this again replaces it on all three.
     */
    public void setClickHandler(View.OnClickListener listener) {
        onClicks(listener, R.id.tv_btn_quit, R.id.ll_version, R.id.ll_feedback);
    }
}
