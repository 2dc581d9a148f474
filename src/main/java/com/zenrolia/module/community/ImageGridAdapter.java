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

import com.zenrolia.ui.R;
import com.zenrolia.util.DimenUtil;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private View.OnClickListener listener;

  private Context context;

  private ArrayList<String> images = new ArrayList<>();

  public static final String ADD_TAG = "add";
  /**
   * The list holds at most this many entries, the add button included.
   */
  public static final int MAX_IMAGES = 8;

  public ImageGridAdapter(Context context, View.OnClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * Starts with just the add button, so an empty grid still lets the user add images.
   */
  public static ImageGridAdapter create(Context context, View.OnClickListener listener) {
    ImageGridAdapter adapter = new ImageGridAdapter(context, listener);
    ArrayList<String> images = new ArrayList<>();
    images.add(ADD_TAG);
    adapter.addImages(images);
    return adapter;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewType == 0 ? new AddImageHolder(LayoutInflater.from(context).inflate(R.layout.post_image_item, null))
        : new GridImageHolder(new ImageView(context));
  }

  @Override
  public int getItemViewType(int position) {
    // An entry equal to ADD_TAG is the add button (type 0); any other entry is an image path.
    return ADD_TAG.equals(images.get(position)) ? 0 : 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int type = getItemViewType(position);
    if (type == 0) {
      ((AddImageHolder) holder).setListener(listener);
    } else {
      ((GridImageHolder) holder).bind(getImage(position), listener);
    }
  }

  public void addImages(ArrayList<String> images) {
    this.images.addAll(images);
    trimImages();
    notifyDataSetChanged();
  }

  public void removeImage(String image) {
    images.remove(image);
    trimImages();
    notifyDataSetChanged();
  }

  /**
   * Runs after every add or remove, but drops only one entry per call: adding 3 to a full list of
   * 8 leaves 10. The dropped entry is index 0, which is the add button when present, so a full
   * grid has no add button.
   */
  private void trimImages() {
    if (images.size() > MAX_IMAGES) {
      images.remove(0);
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
      Uri uri = me.crosswall.photo.pick.e.e_2.a(image, "file");
      com.bumptech.glide.m.c(context).a(uri).e().a(imageView.getDrawable()).a(0.3f).j(R.drawable.default_error).a(imageView);
    }
  }
}
