/*
 * Fills question rows through data binding and gives each row a horizontal strip of its post's
 * images. The strip uses an ImageGridAdapter in its read-only mode. That adapter is made once per
 * row view and refilled with replaceItems when the row is recycled, so a row never stacks images
 * from an earlier post. toImageUrls resolves the image URLs before they reach the strip.
 */
package com.zenrolia.module.community;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.BaseListAdapter;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ArticleListItem4Binding;
import com.zenrolia.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * List of questions (the posts of a question category, type 2); a question's image row appears
 * only when it has at least one image.
 */
public class QuestionListAdapter extends BaseListAdapter<ArticleServiceBean.PostBean> {

    public QuestionListAdapter(Context context, List<ArticleServiceBean.PostBean> items, View.OnClickListener clickListener) {
        super(context, items, clickListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleListItem4Binding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.article_list_item4, null,
                    false);
            binding.getRoot().setOnClickListener(clickListener);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ArticleListItem4Binding) convertView.getTag();
        }
        ArticleServiceBean.PostBean postBean = items.get(position);
        binding.setPost(postBean);
        // A row without images hides the strip but keeps its adapter, whose contents are replaced
        // the next time the row shows images.
        if (postBean.getPostImages() !=null && postBean.getPostImages().size() > 0) {
            binding.imageList.setVisibility(View.VISIBLE);
            // The cast holds because the only adapter this class puts on imageList is an
            // ImageGridAdapter.
            ImageGridAdapter adapter = (ImageGridAdapter) binding.imageList.getAdapter();
            if (adapter == null) {
                binding.imageList.setClickable(false);
                binding.imageList.setAdapter(ImageGridAdapter.create(context, toImageUrls(postBean.getPostImages()), clickListener));
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.imageList.setLayoutManager(layoutManager);
            } else {
                adapter.replaceItems(toImageUrls(postBean.getPostImages()));
            }
        } else {
            binding.imageList.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps the order of the input; an empty list gives an empty list.
     */
    public List<String> toImageUrls(List<ArticleServiceBean.ImageBean> images) {
        List<String> urls = new ArrayList<>();
        for (ArticleServiceBean.ImageBean image: images) {
            urls.add(ImageUrls.resolveImageUrl(image.getImageUrl()));
        }
        return urls;
    }
}
