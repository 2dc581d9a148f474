package com.zenrolia.module.community;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zenrolia.image.ImageLoader;
import com.zenrolia.ui.R;
import com.zenrolia.util.DimenUtil;
import com.zenrolia.util.ImageUrls;
import com.alromex.widget.roundimageview.RoundImageView;

import me.crosswall.photo.pick.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 显示可删除图片列表 adapter
 * create(context, listener) builds the editable grid of local paths (the add button first);
 * create(context, items, listener) builds a read-only strip of remote images.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private View.OnClickListener listener;

  private Context context;

  /**
   * Backing list for the grid; every remote view holder tags its image with this same list, so
   * click handlers see the current contents.
   */
  private ArrayList<String> images = new ArrayList<>();

  public static final String ADD_TAG = "add";
  /**
   * The list holds at most this many entries, the add button included.
   */
  public static final int MAX_IMAGES = 8;

  /** true for the grid of local paths with an add button, false for remote images */
  private boolean editable;

  public ImageGridAdapter(Context context, View.OnClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * Starts with just the add button, so an empty grid still lets the user add images.
   */
  public static ImageGridAdapter create(Context context, View.OnClickListener listener) {
    ImageGridAdapter adapter = new ImageGridAdapter(context, listener);
    adapter.editable = true;
    ArrayList<String> images = new ArrayList<>();
    images.add(ADD_TAG);
    adapter.addImages(images);
    return adapter;
  }

  /**
   * Builds the adapter and copies the given paths in; a null list fails in addAll.
   */
  public static ImageGridAdapter create(Context context, List<String> items, View.OnClickListener listener) {
    ImageGridAdapter adapter = new ImageGridAdapter(context, listener);
    adapter.addItems(items);
    return adapter;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 2) {
      // Views are built in code with no inflated layout, so size, padding and id are all set per
      // bind.
      RoundImageView imageView = new RoundImageView(context);
      return new ImageViewHolder(imageView);
    }
    return viewType == 0 ? new AddImageHolder(LayoutInflater.from(context).inflate(R.layout.post_image_item, null))
        : new GridImageHolder(new ImageView(context));
  }

  @Override
  public int getItemViewType(int position) {
    // An entry equal to ADD_TAG is the add button (type 0); any other entry is a local image path
    // (type 1) in the editable grid and a remote image (type 2) in the strip.
    if (!editable) {
      return 2;
    }
    return ADD_TAG.equals(images.get(position)) ? 0 : 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int type = getItemViewType(position);
    if (type == 0) {
      ((AddImageHolder) holder).setListener(listener);
    } else if (type == 1) {
      ((GridImageHolder) holder).bind(getImage(position), listener);
    } else {
      ImageViewHolder imageHolder = (ImageViewHolder) holder;
      imageHolder.bind(getItem(position), listener);
    }
  }

  public void addImages(ArrayList<String> images) {
    this.images.addAll(images);
    trimImages();
    notifyDataSetChanged();
  }

  public void addItems(List<String> users) {
    images.addAll(users);
    notifyDataSetChanged();
  }

  /**
   * Removes only the first equal path; a duplicate path stays in the grid.
   */
  public void removeItem(String item) {
    images.remove(item);
    if (editable) {
      trimImages();
    }
    notifyDataSetChanged();
  }

  /**
   * Clears before adding so the strip shows exactly the given list, with no leftovers.
   */
  public void replaceItems(List<String> users) {
    images.clear();
    images.addAll(users);
    notifyDataSetChanged();
  }

  /**
   * Runs after every add or remove and drops the oldest entries beyond MAX_IMAGES, starting at
   * index 0, which is the add button when present, so a full grid has no add button.
   */
  private void trimImages() {
    if (images.size() > MAX_IMAGES) {
      images.subList(0, images.size() - MAX_IMAGES).clear();
    } else if (!images.contains(ADD_TAG)) {
      // When the list is back within the limit the add button returns at the front.
      images.add(0, ADD_TAG);
    }
  }

  /**
   * Clears the add button too, so the grid is empty until images are added again.
   */
  public void clearImages() {
    images.clear();
    notifyDataSetChanged();
  }

  public String getImage(int position) {
    return images.get(position);
  }

  public String getItem(int position) {
    return images.get(position);
  }

  @Override
  public int getItemCount() {
    return images.size();
  }

  class AddImageHolder extends RecyclerView.ViewHolder {

    ImageButton addButton;

    public AddImageHolder(View itemView) {
      super(itemView);
      addButton = (ImageButton)  itemView.findViewById(R.id.add);
    }

    public void setListener(View.OnClickListener listener) {
      addButton.setOnClickListener(listener);
    }
  }

  class GridImageHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;

    public GridImageHolder(View itemView) {
      super(itemView);
      imageView = (ImageView) itemView;
    }

    /**
     * Each image is 80dp square with 10dp padding, and its path is kept under R.id.list_data for
     * the click listener.
     */
    public void bind(String image, View.OnClickListener listener) {
      int size = DimenUtil.dpToPx(imageView.getContext(), 80f);
      int padding  = DimenUtil.dpToPx(imageView.getContext(), 10f);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
      imageView.setPadding(padding, padding, padding, padding);
      imageView.setLayoutParams(layoutParams);
      imageView.setId(R.id.image_view);
      imageView.setOnClickListener(listener);
      imageView.setTag(R.id.list_data, image);
      // The path is turned into a file Uri and loaded with the current drawable as placeholder, a
      // 0.3 thumbnail and an error image.
      Uri uri = UriUtil.generatorUri(image, "file");
      Glide.with(context).load(uri).centerCrop().placeholder(imageView.getDrawable()).thumbnail(0.3f).error(R.drawable.default_error).into(imageView);
    }
  }

  class ImageViewHolder extends RecyclerView.ViewHolder {

    private RoundImageView imageView;

    public ImageViewHolder(RoundImageView view) {
      super(view);
      imageView = view;
      imageView.setImageType(1);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void bind(String item, View.OnClickListener clickListener) {
      // Each image is a 60dp square with a 5dp right margin and 5dp padding on top, right
      // and bottom, with none on the left.
      int imgSize = DimenUtil.dpToPx(imageView.getContext(), 60.0F);
      int padding = DimenUtil.dpToPx(imageView.getContext(), 5.0F);
      int gap = DimenUtil.dpToPx(imageView.getContext(), 5.0F);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgSize, imgSize);
      params.setMargins(0, 0, gap, 0);
      imageView.setPadding(0, padding, padding, padding);
      imageView.setLayoutParams(params);
      // Every cell shares this id, so one click listener can tell image cells apart from
      // other views.
      imageView.setId(R.id.image_view);
      // Attaches the whole path list, not this item's path, so the listener must look up the
      // position on its own.
      imageView.setTag(R.id.list_data, images);
      // A null listener leaves any listener already set on a recycled view in place.
      if (null != clickListener) {
        imageView.setOnClickListener(clickListener);
      }
      ImageLoader.loadImage(context, ImageUrls.resolveImageUrl(item), imageView,
          R.mipmap.im_default, R.mipmap.im_default);
    }
  }
}
