/*
 * When the footer asks for more, this raises the activity's page by one, for example from 1 to 2,
 * and requests those questions with refresh off, so they are appended below the current list.
 */
package com.zenrolia.module.mine;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class MyQuestionLoadMoreHandler implements LoadMoreHandler {
    final MyQuestionActivity activity;

    MyQuestionLoadMoreHandler(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        ++activity.page;
        activity.requestQuestions(false);
    }
}
