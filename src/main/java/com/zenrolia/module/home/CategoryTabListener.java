/*
 * Switches the home fragment's articles when a category tab is chosen. It picks the category at
 * the tab's position, so tab order must match the list, then resets paging to page zero and
 * reloads with the refresh flag set. Reselecting or leaving a tab does nothing.
 */
package com.zenrolia.module.home;

import android.support.design.widget.TabLayout;

import com.zenrolia.net.bean.CategoryServiceBean;

import java.util.List;

class CategoryTabListener implements TabLayout.OnTabSelectedListener {
  final HomeFragment fragment;
  final List categories;

  CategoryTabListener(HomeFragment fragment, List categories) {
    this.fragment = fragment;
    this.categories = categories;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    fragment.currentCategory = (CategoryServiceBean.Category) categories.get(tab.getPosition());
    fragment.page = 0;
    fragment.loadPosts(true);
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }
}
