/*
 * Drives pull-to-refresh on the home fragment. A pull is allowed only when the fragment's list
 * view, rather than the content view passed in, can be pulled down. A refresh restarts from page
 * zero and reloads the fragment's data.
 */
package com.zenrolia.module.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class HomeRefreshHandler implements PtrHandler {
  final HomeFragment fragment;

  HomeRefreshHandler(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.binding.listView, header);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    fragment.page = 0;
    fragment.loadData();
  }
}
