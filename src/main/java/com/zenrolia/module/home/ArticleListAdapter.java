/*
 * Binds each post to an inflated article row and shows the post's first image in the avatar view.
 * A row's binding is reused through the view tag, while the context, items and click listener come
 * from the base adapter.
 */
package com.zenrolia.module.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.BaseListAdapter;
import com.zenrolia.image.ImageLoader;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ArticleListItemBinding;
import com.zenrolia.util.ImageUrls;

import java.util.List;

public class ArticleListAdapter extends BaseListAdapter<ArticleServiceBean.PostBean> {
  public ArticleListAdapter(Context context, List<ArticleServiceBean.PostBean> items) {
    super(context, items);
  }

  public ArticleListAdapter(Context context, List<ArticleServiceBean.PostBean> items, View.OnClickListener clickListener) {
    super(context, items, clickListener);
  }

  @Override
  public View getView(int index, View convertView, ViewGroup parent) {
    ArticleListItemBinding binding;
    // A new row gets its click listener and binding tag only here, so recycled rows keep both from
    // first inflation. Without a listener the row stays unclickable, so the list's item click fires.
    if (convertView == null) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.article_list_item, null, false);
      convertView = binding.getRoot();
      if (clickListener != null) convertView.setOnClickListener(clickListener);
      convertView.setTag(binding);
    } else {
      binding = (ArticleListItemBinding) convertView.getTag();
    }

    ArticleServiceBean.PostBean item = items.get(index);
    binding.setPost(item);

    // Only the first of a post's images is shown. A null or empty image list sets the default
    // placeholder directly, without calling the loader.
    if(item.getPostImages() != null && item.getPostImages().size() > 0) {
      String url = null;
      // If resolving the address throws, the exception is dropped and url stays null. It is still
      // handed to the loader, with the placeholder as both loading and error image.
      try {
        url = ImageUrls.resolveImageUrl(item.getPostImages().get(0).getImageUrl());
      } catch (Exception e) {
      }
      ImageLoader.loadImage(context, url, binding.avatar,
          R.mipmap.im_default, R.mipmap.im_default);
    } else {
      binding.avatar.setImageResource(R.mipmap.im_default);
    }

    return convertView;
  }
}
