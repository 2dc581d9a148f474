/*
 * Connects pull-to-refresh to the question list. A pull is allowed only when the activity's list
 * view can be pulled down, and starting one resets page to 0 and requests questions in refresh
 * mode.
 */
package com.zenrolia.module.mine;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MyQuestionPtrHandler implements PtrHandler {
    final MyQuestionActivity activity;

    MyQuestionPtrHandler(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.binding.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.page = 0;
        activity.requestQuestions(true);
    }
}
