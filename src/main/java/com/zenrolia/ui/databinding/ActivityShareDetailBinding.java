/*
 * Binds the share-detail layout's comment toggle, comment input and comment list; setListener
 * passes the send id to onClicks and ties the toggle's checked state to the visibility of the
 * comment input row.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import com.zenrolia.ui.R;

/** Binding of activity_share_detail. */
public class ActivityShareDetailBinding extends ViewsBinding {
    public final CompoundButton cbComment;
    public final EditText etComment;
    public final ListView commentList;

    public ActivityShareDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cbComment = (CompoundButton) view(R.id.cb_comment);
        etComment = (EditText) view(R.id.et_comment);
        commentList = (ListView) view(R.id.comment_list);
    }

    /** 点发送；勾选"评论"时显示输入框 */
    public void setListener(View.OnClickListener listener) {
        onClicks(listener, R.id.tv_replay_send);
        cbComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Setting the listener does not fire it, so the row keeps its layout visibility
                // until the first toggle; GONE also frees its space, unlike INVISIBLE.
                view(R.id.ll_comment_input).setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        });
    }
}
