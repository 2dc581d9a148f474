/*
 * Turns a list of posts into list rows, each showing the post through data binding plus an avatar,
 * a sex badge and a horizontal image strip. Rows are recycled: the binding is stored as the view's
 * tag on the first inflate and read back on reuse, so each call only rebinds data. The shared
 * click listener goes on the row and into the strip's adapter. The post detail screen also uses
 * toImageUrls.
 */
package com.zenrolia.module.community;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.BaseListAdapter;
import com.zenrolia.image.ImageLoader;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ArticleListItem2Binding;
import com.zenrolia.util.ImageUrls;
import com.zenrolia.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends BaseListAdapter<ArticleServiceBean.PostBean> {

    public ArticleListAdapter(Context context, List<ArticleServiceBean.PostBean> posts, View.OnClickListener clickListener) {
        super(context, posts, clickListener);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ArticleListItem2Binding binding = null;
        // A new row is inflated and tagged with its binding. A recycled row's tag gives back that
        // same binding.
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.article_list_item2, null, false);
            view = binding.getRoot();
            view.setOnClickListener(clickListener);
            view.setTag(binding);
        } else {
            binding = (ArticleListItem2Binding) view.getTag();
        }
        ArticleServiceBean.PostBean post = items.get(position);
        binding.setPost(post);

        String headPortrait = null;
        // The author's avatar loads only when the post's category type is not "2" and its user has
        // a non-empty uid. Otherwise the default avatar is set, which also replaces any image left
        // over from a recycled row.
        if (!"2".equals(post.getPostInfo().getCategoryType()) && post.getUser() != null && !StringUtils.isEmpty(post.getUser().getUid())) {
            headPortrait = post.getUser().getHeadPortrait();
            ImageLoader.loadImage(context, headPortrait, binding.avatar, R.mipmap.im_default_avatar, R.mipmap.im_default_avatar);
        } else {
            binding.avatar.setImageResource(R.mipmap.im_default_avatar);
        }

        boolean male = post.getUser() != null && post.getUser().getSex() == 1;
        binding.sexIcon.setImageResource(male ? R.mipmap.ic_male : R.mipmap.ic_female);
        binding.ageSexLayout.setBackgroundResource(male ? R.drawable.cm_blue_btn_selector : R.drawable.cm_red_btn_selector);
        if (post.getPostImages() == null || post.getPostImages().size() <= 0) {
            binding.imageList.setVisibility(View.GONE);
        } else {
            binding.imageList.setVisibility(View.VISIBLE);
            // The strip's adapter and layout manager are created once per row view. Later posts
            // swap their URL list in through replaceItems.
            ImageGridAdapter adapter = (ImageGridAdapter) binding.imageList.getAdapter();
            if (adapter == null) {
                binding.imageList.setClickable(false);
                binding.imageList.setAdapter(ImageGridAdapter.create(context, toImageUrls(post.getPostImages()), clickListener));
                LinearLayoutManager lm = new LinearLayoutManager(context);
                lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.imageList.setLayoutManager(lm);
            } else {
                adapter.replaceItems(toImageUrls(post.getPostImages()));
            }
        }
        return view;
    }

    /**
     * Resolves each image bean's URL, in order, into a new list. The input must not be null, since
     * the loop reads it directly.
     */
    public static List<String> toImageUrls(List<ArticleServiceBean.ImageBean> images) {

        List<String> imageUrls = new ArrayList<>();
        for (ArticleServiceBean.ImageBean img : images) {
            imageUrls.add(ImageUrls.resolveImageUrl(img.getImageUrl()));
        }
        return imageUrls;
    }
}
