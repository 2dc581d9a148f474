/*
 * Connects pull to refresh on the detail screen to loadPosts(true).
 */
package com.zenrolia.module.community;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CommunityRefreshHandler implements PtrHandler {

    final CommunityDetailActivity activity;

    CommunityRefreshHandler(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Whether a pull may start is judged from the activity's list view, not from the content
        // view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.binding.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadPosts(true);
    }
}
