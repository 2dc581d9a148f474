/*
 * Pager adapter that builds one PhotoViewFragment per path in the list it is given; as a state
 * pager adapter it may destroy off-screen fragments and recreate them later by position, so each
 * page must be rebuildable from its path alone.
 */
package com.zenrolia.module.photo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class PhotoViewAdapter extends FragmentStatePagerAdapter {

    List<String> photoPaths;

    public PhotoViewAdapter(FragmentManager fm, List<String> photoPaths) {
        super(fm);
        this.photoPaths = photoPaths;
    }

    @Override
    public Fragment getItem(int position) {
        if (photoPaths != null) {
            return PhotoViewFragment.newInstance(photoPaths.get(position));
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, matching the null branch in getItem.
        return photoPaths != null ? photoPaths.size() : 0;
    }
}
