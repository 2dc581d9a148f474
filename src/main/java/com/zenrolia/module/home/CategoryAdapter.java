/*
 * Supplies one ArticleFragment per category to a view pager, using the category names as tab
 * titles. getItem looks up fragmentCache by position and otherwise builds a new fragment from the
 * category. setCategories swaps the list and tells the pager to redraw.
 */
package com.zenrolia.module.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenrolia.net.bean.CategoryServiceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryAdapter extends FragmentStatePagerAdapter {

    private List<CategoryServiceBean.Category> categories;
    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    public CategoryAdapter(FragmentManager fm, List<CategoryServiceBean.Category> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        final CategoryServiceBean.Category category = categories.get(position);
        Fragment fragment = fragmentCache.get(position);
        return fragment == null ? ArticleFragment.newInstance(category) : fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return categories == null ? 0 : categories.size();
    }

    public void setCategories(List<CategoryServiceBean.Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        try {
            title = categories.get(position).getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }
}
