/*
 * Binds the feedback layout's text input and passes the FeedbackActivity itself to onClicks as the
 * listener for btn_submit.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;

import com.zenrolia.ui.R;
import com.zenrolia.ui.activity.FeedbackActivity;

/** Binding of activity_feedback. */
public class FeedbackBinding extends ViewsBinding {
    public final EditText etFeedback;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The cast requires et_feedback to be an EditText in this layout.
        etFeedback = (EditText) view(R.id.et_feedback);
    }

    public void setActivity(FeedbackActivity activity) {
        onClicks(activity, R.id.btn_submit);
    }
}
