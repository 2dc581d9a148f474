/*
 * Lists a CommentBean as rows. Position 0 draws the share from getWeibo, and position n draws
 * comment n-1. Two view types keep a recycled row from moving between the header and comment
 * layouts. The caller's single click listener is attached to the clickable views only when a row
 * is first inflated. Comment rows also put their ItemCommentBean on the author view as a tag, so
 * the listener can read which comment was tapped from the view.
 */
package com.zenrolia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrolia.bean.CommentBean;
import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.bean.ItemCommentBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.activity.BaseActivity;

/**
 * A share (row 0, with its up, collect, comment and, for its author, delete buttons) above its
 * comments.
 */
public class CommentAdapter extends BaseAdapter {

    private final Context context;
    private final CommentBean comment;
    private final View.OnClickListener listener;

    public CommentAdapter(Context context, CommentBean comment, View.OnClickListener listener) {
        this.context = context;
        this.comment = comment;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // One header row plus one row per comment, so an empty comment list still shows the share.
        // getComments must not return null here.
        return 1 + comment.getComments().size();
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? comment.getWeibo() : comment.getComments().get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns only 0 and 1, matching getViewTypeCount, so a header view is never handed back
        // as convertView for a comment row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (position == 0) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_share_header, parent, false);
                // Listeners are set only at inflation, since a recycled header already has them.
                // The delete button's visibility is set again on every bind below.
                for (int id : new int[]{R.id.tv_share_user, R.id.tv_share_up, R.id.tv_share_collect, R.id.tv_share_comment, R.id.tv_share_delete}) {
                    view.findViewById(id).setOnClickListener(listener);
                }
            }
            HealthShareBean share = comment.getWeibo();
            text(view, R.id.tv_share_user, share.getUser() == null ? "" : share.getUser().getUname());
            text(view, R.id.tv_share_time, share.getFriendly_time());
            text(view, R.id.tv_share_content, share.getContent());
            // A share the user has liked, with 12 ups, reads 已赞 12; otherwise it reads 赞 12.
            text(view, R.id.tv_share_up, (share.isup() ? "已赞 " : "赞 ") + share.getUps_count());
            text(view, R.id.tv_share_collect, (share.iscoll() ? "已收藏 " : "收藏 ") + share.getColl_count());
            text(view, R.id.tv_share_comment, "评论 " + share.getComment_count());
            // The delete button shows only when the author's index equals the uid stored under
            // ppu_user in preferences. A share with no user hides it.
            boolean mine = share.getUser() != null
                    && share.getUser().getIndex().equals(BaseActivity.AppUtils.getPreference("ppu_user", "uid", ""));
            view.findViewById(R.id.tv_share_delete).setVisibility(mine ? View.VISIBLE : View.GONE);
        } else {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
                view.findViewById(R.id.tv_comment_user).setOnClickListener(listener);
            }
            ItemCommentBean item = comment.getComments().get(position - 1);
            // The tag is set on every bind, not only at inflation, because a recycled row may now
            // show a different comment.
            view.findViewById(R.id.tv_comment_user).setTag(item);
            text(view, R.id.tv_comment_user, item.getUser() == null ? "" : item.getUser().getUname());
            text(view, R.id.tv_comment_time, item.getCtime());
            text(view, R.id.tv_comment_content, item.getContent());
        }
        return view;
    }

    private static void text(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
