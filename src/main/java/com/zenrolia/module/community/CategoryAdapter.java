/*
 * Fills each row of a category list: the row's category is bound through data binding, its image
 * is loaded, and a horizontal row of recent members' avatars is shown. getView reuses a recycled
 * row's binding, which is kept under the list_data tag. It builds a fresh CategoryAvatarAdapter on
 * every bind. That adapter pairs the comma-split uid string with the head-portrait map and hands
 * each URL to a CategoryAvatarHolder.
 */
package com.zenrolia.module.community;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrolia.BaseListAdapter;
import com.zenrolia.image.ImageLoader;
import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.CommunityHomeListItemBinding;
import com.zenrolia.util.DimenUtil;
import com.alromex.widget.roundimageview.RoundImageView;

import java.util.List;
import java.util.Map;

public class CategoryAdapter extends BaseListAdapter<CategoryServiceBean.Category> {

    public CategoryAdapter(Context context, List<CategoryServiceBean.Category> items, View.OnClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CommunityHomeListItemBinding binding;
        // A new row is inflated without a parent, then gets its binding stored as a tag and the
        // shared click listener. A recycled row only has its binding read back.
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.community_home_list_item,
                    null, false);
            view = binding.getRoot();
            view.setTag(R.id.list_data, binding);
            view.setOnClickListener(clickListener);
        } else {
            binding = (CommunityHomeListItemBinding) view.getTag(R.id.list_data);
        }
        CategoryServiceBean.Category category = items.get(position);
        binding.setCategory(category);
        String imageUrl = category.getImageUrl();
        ImageLoader.loadImage(context, imageUrl, binding.imageView, R.mipmap.im_default, R.mipmap.im_default);

        try {
            // The avatars follow the order of the uids. For example, "3,7" splits into ["3","7"],
            // which gives two avatars looked up in the portrait map under those keys. A null uid
            // string throws here and lands in the catch below.
            CategoryAvatarAdapter adapter = new CategoryAvatarAdapter(this.context, items.get(position).getLatelyUid().split(","), items.get(position).getLatelyHeadPortraits());
            binding.imageList.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
            binding.imageList.setLayoutManager(layoutManager);
        } catch (Exception e) {
            e.printStackTrace();
            // a recycled row must not keep the previous category's avatars
            binding.imageList.setAdapter(null);
        }
        return view;
    }

    /**
     * Sized once at creation: a 40 dp square with a 5 dp right margin, and 5 dp of padding on its
     * top, right and bottom sides inside that square.
     */
    public static class CategoryAvatarHolder extends RecyclerView.ViewHolder {
        private RoundImageView avatarView;

        public CategoryAvatarHolder(RoundImageView itemView) {
            super(itemView);
            this.avatarView = itemView;
            int avatarSize = DimenUtil.dpToPx(itemView.getContext(), 40f);
            int paddingRight = DimenUtil.dpToPx(itemView.getContext(), 5f);
            int padding = DimenUtil.dpToPx(itemView.getContext(), 5f);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
            lp.setMargins(0, 0, paddingRight, 0);
            avatarView.setPadding(0, padding, padding, padding);
            avatarView.setLayoutParams(lp);
        }

        public void loadAvatar(String avatarUrl) {
            ImageLoader.loadImage(itemView.getContext(), avatarUrl, this.avatarView, R.mipmap.im_default_avatar, R.mipmap.im_default_avatar);
        }
    }

    /**
     * The item count is the number of split uids, not the size of the portrait map, so a uid
     * without a portrait still takes a slot.
     */
    private class CategoryAvatarAdapter extends RecyclerView.Adapter {
        private Context context;
        private String[] uids;

        private Map<String, String> headPortraits;

        public CategoryAvatarAdapter(Context context, String[] uids, Map<String, String> headPortraits) {
            super();
            this.context = context;
            this.uids = uids;
            this.headPortraits = headPortraits;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAvatarHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindAvatar((CategoryAvatarHolder) holder, position);
        }


        public CategoryAvatarHolder createAvatarHolder(ViewGroup parent, int viewType) {
            RoundImageView avatarView = new RoundImageView(context);
            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatarView.setImageType(1);
            return new CategoryAvatarHolder(avatarView);
        }

        /**
         * A uid missing from the map passes null to loadAvatar without throwing. A null map or a
         * bad index throws instead, and the catch loads an empty URL.
         */
        public void bindAvatar(CategoryAvatarHolder holder, int position) {
            try {
                holder.loadAvatar(headPortraits.get(uids[position]));
            } catch (Exception e) {
                holder.loadAvatar("");
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return uids.length;
        }
    }
}
