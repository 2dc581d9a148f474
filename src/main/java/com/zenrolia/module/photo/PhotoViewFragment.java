/*
 * Displays one photo. newInstance stores the path in the fragment's arguments under
 * "cm_intent_data1", and once the view exists the path is resolved through ImageUrls and loaded
 * into the photo view by ImageLoader, with the default mipmap passed for both image resource
 * arguments.
 */
package com.zenrolia.module.photo;

import android.os.Bundle;
import android.view.View;

import com.zenrolia.BaseFragment;
import com.zenrolia.image.ImageLoader;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.FragmentPhotoViewBinding;
import com.zenrolia.util.ImageUrls;
import com.zenrolia.util.StringUtils;

public class PhotoViewFragment extends BaseFragment {

    FragmentPhotoViewBinding binding;

    /**
     * Keeping the path in the arguments bundle rather than a field lets it survive when the
     * framework or the state pager recreates the fragment.
     */
    public static PhotoViewFragment newInstance(String photoPath) {
        PhotoViewFragment photoViewFragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putString("cm_intent_data1", photoPath);
        photoViewFragment.setArguments(args);
        return photoViewFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getBinding();
        String url = getArguments().getString("cm_intent_data1");
        // Only a path that StringUtils.isEmpty does not reject is loaded; otherwise the photo view
        // keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.loadImage(this, ImageUrls.resolveImageUrl(url), binding.photoView, R.mipmap.im_default, R.mipmap.im_default);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_view;
    }
}
