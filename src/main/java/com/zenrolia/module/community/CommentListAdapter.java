/*
 * Fills comment rows through data binding and picks each row's avatar. The post's original poster
 * gets the default avatar and the label 楼主. A comment without a user gets the default avatar. Any
 * other comment loads its user's head portrait. The post used for that check comes from setPost
 * and is also bound into every row. Long presses on a row's content go to one
 * CommentLongClickListener made per adapter.
 */
package com.zenrolia.module.community;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.BaseListAdapter;
import com.zenrolia.image.ImageLoader;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.CommentServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.CommentListItemBinding;
import com.zenrolia.util.StringUtils;

import java.util.List;

public class CommentListAdapter extends BaseListAdapter<CommentServiceBean.CommentWrapper> {

    private View.OnLongClickListener longClickListener;
    // 用于判断是否楼主
    private ArticleServiceBean.PostBean post;

    public CommentListAdapter(Context context, List<CommentServiceBean.CommentWrapper> items) {
        super(context, items);
        this.longClickListener = new CommentLongClickListener(this);
    }

    public CommentListAdapter(Context context, List<CommentServiceBean.CommentWrapper> items, View.OnClickListener clickListener) {
        super(context, items, clickListener);
        this.longClickListener = new CommentLongClickListener(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentListItemBinding binding;
        // Both the root and clickImage carry the binding as their tag, so the click listener gets
        // the whole row from either view. Listeners are attached only when a row is first
        // inflated.
        if (convertView == null) {
             binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.comment_list_item, null,
                    false);
            binding.setListener(clickListener);
            binding.content.setOnLongClickListener(longClickListener);
            convertView = binding.getRoot();
            convertView.setTag(binding);
            binding.clickImage.setTag(binding);
        } else {
            binding = (CommentListItemBinding) convertView.getTag();
        }
        CommentServiceBean.CommentWrapper comment = items.get(position);
        binding.setComment(comment);
        binding.setPost(post);
        try {
            // This branch returns early, so no portrait is loaded for the original poster's row.
            if (StringUtils.isOriginalPoster(post, comment)) {
                binding.avatar.setImageResource(R.mipmap.im_default_avatar);
                binding.summary.setText("楼主");
                return convertView;
            }
            if (comment.getUser() == null) {
                binding.avatar.setImageResource(R.mipmap.im_default_avatar);
                return convertView;
            }
            String headPortrait = null;
            try {
                headPortrait = comment.getUser().getHeadPortrait();
            } catch (Exception e) {
                // without a portrait the default avatar is loaded
            }
            ImageLoader.loadImage(context,headPortrait,binding.avatar,R.mipmap.im_default_avatar, R.mipmap.im_default_avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public ArticleServiceBean.PostBean getPost() {
        return post;
    }

    /**
     * Does not refresh the list; rows pick up the new post when they are next bound.
     */
    public void setPost(ArticleServiceBean.PostBean post) {
        this.post = post;
    }
}
