/*
 * Shows a swipeable set of photos: the list of paths passed in the launching intent under
 * "cm_intent_data1" feeds a PhotoViewAdapter, which is set on the view pager as one page per path.
 */
package com.zenrolia.module.photo;

import com.zenrolia.BaseActivity;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.PhotoViewActivityBinding;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity {

    PhotoViewActivityBinding binding;

    @Override
    protected void initData() {
        super.initData();
        binding = getBinding();
        try {
            // A missing extra yields null, which the adapter counts as zero pages; an extra that
            // is not an ArrayList fails the cast, which is caught and printed, and the pager is
            // left without an adapter.
            ArrayList<String> photoPaths = (ArrayList<String>) getIntent().getSerializableExtra("cm_intent_data1");
            PhotoViewAdapter adapter = new PhotoViewAdapter(getSupportFragmentManager(), photoPaths);
            binding.viewPager.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }
}
