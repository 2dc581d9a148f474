/*
 * Connects pull-to-refresh to the fragment. A pull is allowed only when the fragment's own list
 * view can be pulled down; starting one resets the page to 0 and reloads in refresh mode.
 */
package com.zenrolia.module.mine;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CollectPtrHandler implements PtrHandler {
    final CollectFragment fragment;

    CollectPtrHandler(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.binding.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.page = 0;
        fragment.loadPosts(true);
    }
}
