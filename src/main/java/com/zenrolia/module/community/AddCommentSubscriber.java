/*
 * Handles the response to posting a comment on the post screen. On success it builds the new
 * comment locally, using the response's comment id, the post, the reply target passed in and the
 * current session user. It puts that comment at the top of the list and clears the input. On
 * failure it shows the server's message or a generic failure toast. It reads and writes the
 * activity's package-private binding, post, commentAdapter and replyContent fields.
 */
package com.zenrolia.module.community;

import android.util.Log;
import android.view.View;

import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.bean.CommentServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import java.util.Calendar;

import rx.Subscriber;

class AddCommentSubscriber extends Subscriber {
    final PostDetailActivity activity;
    /**
     * Id of the comment being replied to and its author's uid, as sendComment passes them; both
     * are empty strings for a top-level comment.
     */
    final String commentId;
    final String replyUid;

    AddCommentSubscriber(PostDetailActivity activity, String commentId, String replyUid) {
        this.activity = activity;
        this.commentId = commentId;
        this.replyUid = replyUid;
    }

    @Override
    public void onCompleted() {
        activity.binding.refreshLayout.refreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        Log.e(activity.pageName, String.valueOf(e.getMessage()));
        ToastUtils.showOperationFailed(activity);
        activity.binding.refreshLayout.refreshComplete();
    }

    @Override
    public void onNext(Object o) {
        handleAddResponse((CommentServiceBean.AddResp) o);
    }

    public void handleAddResponse(CommentServiceBean.AddResp response) {
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
            return;
        }
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (ResponseStatus.isSuccessful(response.getRespCode())) {
            ToastUtils.showToast(activity, "评论成功");

            CommentServiceBean.CommentWrapper wrapper = new CommentServiceBean.CommentWrapper();
            // The text comes from activity.replyContent, which sendComment set to the sent text,
            // including any reply prefix.
            wrapper.setComments(new CommentServiceBean.CommentBean(response.getCommentId(), activity.post.getPostId(),
                    commentId, replyUid, activity.replyContent, UserSession.getInstance().getUid()));
            // The created time is the device's current time in milliseconds, stored as a decimal
            // string.
            wrapper.getComments().setCreated(Long.toString(Calendar.getInstance().getTimeInMillis()));
            wrapper.setCommentId(response.getCommentId());
            wrapper.setUser(new UserServiceBean.UserBean(UserSession.getInstance().getUid(), UserSession.getInstance().getProfile().getNickname()));
            // Index 0 puts the new comment first. The empty view is hidden because the list now
            // holds at least one item.
            activity.commentAdapter.addAt(wrapper, 0);
            activity.binding.emptyViewBinding.getRoot().setVisibility(View.GONE);

            activity.binding.commentInput.setText("");
        } else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
