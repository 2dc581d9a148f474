/*
 * Shows local image files as a row of equal tiles that share one click listener; each tile is
 * tagged under list_data with its own path. The adapter keeps its own list and copies in the
 * entries of the lists it is given, so later changes to those lists are not seen. Every change
 * redraws the whole strip.
 */
package com.zenrolia.module.community;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrolia.ui.R;
import com.zenrolia.util.DimenUtil;

import me.crosswall.photo.pick.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageStripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private View.OnClickListener listener;

  private Context context;

  private ArrayList<String> images = new ArrayList<>();


  public ImageStripAdapter(Context context, View.OnClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public static ImageStripAdapter create(Context context, List<String> images, View.OnClickListener listener) {
    ImageStripAdapter adapter = new ImageStripAdapter(context, listener);
    adapter.addImages(images);
    return adapter;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new StripImageHolder(new ImageView(context));
  }

  @Override
  public int getItemViewType(int position) {
    // There is a single view type, so every holder is a StripImageHolder.
    return 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((StripImageHolder) holder).bind(getImage(position), listener);
  }

  public void addImages(List<String> images) {
    this.images.addAll(images);
    notifyDataSetChanged();
  }

  /**
   * Removes only the first entry equal to the given path.
   */
  public void removeImage(String image) {
    images.remove(image);
    notifyDataSetChanged();
  }
  public void replaceImages(List<String> images) {
      this.images.clear();
      this.images.addAll(images);
      notifyDataSetChanged();
  }

  public String getImage(int position) {
    return images.get(position);
  }



  @Override
  public int getItemCount() {
    return images.size();
  }

  class StripImageHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;

    public StripImageHolder(View itemView) {
      super(itemView);
      imageView = (ImageView) itemView;
    }

    /**
     * Each tile is 60 dp square with 10 dp of padding on every side, which leaves 40 dp for the
     * picture. Paths are turned into file URIs before Glide loads them.
     */
    public void bind(String image, View.OnClickListener listener) {
      int size = DimenUtil.dpToPx(imageView.getContext(), 60f);
      int padding  = DimenUtil.dpToPx(imageView.getContext(), 10f);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
      imageView.setPadding(padding, padding, padding, padding);
      imageView.setLayoutParams(layoutParams);
      imageView.setId(R.id.image_view);
      imageView.setOnClickListener(listener);
      imageView.setTag(R.id.list_data, image);
      Uri uri = UriUtil.generatorUri(image, "file");
      // The current drawable is the placeholder, so a recycled tile keeps its old picture until
      // the new one arrives. A 30%-size thumbnail loads first, and default_error replaces a failed
      // load.
      com.bumptech.glide.Glide.with(context).load(uri).centerCrop().placeholder(imageView.getDrawable()).thumbnail(0.3f).error(R.drawable.default_error).into(imageView);
    }
  }
}
