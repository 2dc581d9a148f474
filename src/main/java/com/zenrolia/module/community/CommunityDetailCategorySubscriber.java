/*
 * Builds the detail screen's row of subcategory tags from a category query. On success it attaches
 * a horizontal layout manager and a CategoryTagAdapter whose clicks go to the activity. The list
 * starts with the object getClone returns for the activity's category, renamed 全部. It goes on with
 * the response's categories whose parent id equals that category's id. The same list object is
 * stored in activity.categories and handed to the adapter, so changes made through the adapter
 * show in both.
 */
package com.zenrolia.module.community;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class CommunityDetailCategorySubscriber extends Subscriber<CategoryServiceBean.QueryResp>{

    final CommunityDetailActivity activity;

    CommunityDetailCategorySubscriber(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CategoryServiceBean.QueryResp response) {
        handleResponse(response);
    }

    @Override
    public void onCompleted() {
        Log.i(activity.pageName, "success");
        activity.binding.swipeRefresh.refreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(activity);
        activity.binding.swipeRefresh.refreshComplete();
    }

    public void handleResponse(CategoryServiceBean.QueryResp response) {
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
        } else {
            Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
            if (ResponseStatus.isSuccessful(response.getRespCode())) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                activity.binding.tagList.setLayoutManager(layoutManager);
                List<CategoryServiceBean.Category> categories = new ArrayList<>();
                try {
                    // If cloning fails, the list starts with the first matching child, and that
                    // child becomes the tag clicked on the first bind.
                    CategoryServiceBean.Category category = activity.category.getClone();
                    category.setName("全部");
                    categories.add(category);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // Example: for an activity category with id 5, children with parent id 5 keep the
                // response's order, giving [全部, A, B]. Categories of other parents are dropped.
                for (CategoryServiceBean.Category category: response.getCategorys()) {
                    if (category.getParentId().equals(activity.category.getCategoryId())) {
                        categories.add(category);
                    }
                }

                activity.categories = categories;
                activity.binding.tagList.setAdapter(new CategoryTagAdapter(activity, categories, activity));
            } else {
                ToastUtils.showToast(activity, response.getRespDesc());
            }
        }
    }
}
