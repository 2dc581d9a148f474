/*
 * Binds the sign-in layout's phone and code inputs and the get-code text by casting each view(id)
 * result to its widget type, and hands one click listener to onClicks for the get-code, login and
 * agreement ids.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrolia.ui.R;

/** Binding of activity_auth. */
public class ActivityAuthBinding extends ViewsBinding {
    public final EditText etPhone;
    public final EditText etCode;
    public final TextView tvBtnGetCode;

    public ActivityAuthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etPhone = (EditText) view(R.id.et_phone);
        etCode = (EditText) view(R.id.et_code);
        tvBtnGetCode = (TextView) view(R.id.tv_btn_get_code);
    }

    public void setListener(View.OnClickListener listener) {
        onClicks(listener, R.id.tv_btn_get_code, R.id.btn_login, R.id.tv_btn_agreement);
    }
}
