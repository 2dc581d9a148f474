/*
 * Dialog callback for deleting the user's own comment. On confirm it takes the comment bound to
 * the tapped row at that moment and asks the activity to delete it; cancel does nothing.
 */
package com.zenrolia.module.community;

import com.zenrolia.net.bean.CommentServiceBean;
import com.zenrolia.ui.binding.CommentListItemBinding;
import com.zenrolia.util.UiUtils;

 class DeleteConfirmListener implements UiUtils.DialogCallback {
    final PostDetailActivity activity;
    final CommentListItemBinding binding;

    DeleteConfirmListener(PostDetailActivity activity, CommentListItemBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onConfirm(int which, String inputContent) {
        CommentServiceBean.CommentWrapper comment = binding.getComment();
        activity.deleteComment(comment);
    }

    @Override
    public void onCancel(int which) {

    }
}
