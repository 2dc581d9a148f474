/*
 * Connects pull-to-refresh to the activity. Pulling works only while the activity's list view can
 * be pulled down, and a started refresh resets page to 0 and reloads the posts in replace mode.
 */
package com.zenrolia.module.mine;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MyPostPtrHandler implements PtrHandler {
    final MyPostActivity activity;

    MyPostPtrHandler(MyPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.binding.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.page = 0;
        activity.requestPosts(true);
    }
}
