package com.zenrolia.ui.activity;

import android.view.View;

import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.bean.ItemCommentBean;
import com.zenrolia.ui.R;

/**
 * Taps on the share and its comments: comment, collect, up, delete, or open an author.
 */
class CommentClickListener implements View.OnClickListener {
	final ShareDetailActivity activity;

	CommentClickListener(ShareDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored until the share and its comments have loaded.
		if (activity.comment == null) {
			return;
		}
		HealthShareBean share = activity.comment.getWeibo();
		// the share itself sits at position 0 of the list
		activity.selectedPosition = 0;
		int id = v.getId();
		if (id == R.id.tv_share_comment) {
			activity.showCommentInput();
		} else if (id == R.id.tv_share_collect) {
			activity.toggleCollect(share);
		} else if (id == R.id.tv_share_up) {
			activity.toggleUp(share);
		} else if (id == R.id.tv_share_delete) {
			activity.deleteShare(share);
		} else if (id == R.id.tv_share_user) {
			// The share must carry its user, or this throws NullPointerException.
			activity.openFriendInfo(share.getUser().getIndex(), share.getUser().getUname());
		} else if (id == R.id.tv_comment_user) {
			// Each comment's name view must carry its ItemCommentBean as tag. A missing tag gives
			// null and a NullPointerException on the next line.
			ItemCommentBean comment = (ItemCommentBean) v.getTag();
			activity.openFriendInfo(comment.getUser().getIndex(), comment.getUser().getUname());
		}
	}
}
