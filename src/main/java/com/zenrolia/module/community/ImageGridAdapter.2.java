package com.zenrolia.module.community;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrolia.image.ImageLoader;
import com.zenrolia.ui.R;
import com.zenrolia.util.DimenUtil;
import com.zenrolia.util.ImageUrls;
import com.alromex.widget.roundimageview.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 显示可删除图片列表 adapter
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for the grid; every view holder tags its image with this same list, so click
     * handlers see the current contents.
     */
    private ArrayList<String> items = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;

    public ImageGridAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.clickListener = listener;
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
        // Views are built in code with no inflated layout, so size, padding and id are all set per
        // bind.
        RoundImageView imageView = new RoundImageView(context);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        imageHolder.bind(getItem(position), clickListener);
    }

    public void addItems(List<String> users) {
        items.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first equal path; a duplicate path stays in the grid.
     */
    public void removeItem(String item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Clears before adding so the grid shows exactly the given list, with no leftovers.
     */
    public void replaceItems(List<String> users) {
        items.clear();
        items.addAll(users);
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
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
            imageView.setTag(R.id.list_data, items);
            // A null listener leaves any listener already set on a recycled view in place.
            if (null != clickListener) {
                imageView.setOnClickListener(clickListener);
            }
            ImageLoader.loadImage(context, ImageUrls.resolveImageUrl(item), imageView,
                    R.mipmap.im_default, R.mipmap.im_default);
        }
    }
}
