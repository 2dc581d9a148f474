/*
 * Lists the articles of one category, passed in as a serialized argument, in a pull-to-refresh
 * list with a load-more footer. lazyLoad starts the first query once a category is set. showPosts
 * takes each page with a refresh flag, replaces or appends rows, and drives the refresh and
 * load-more widgets. Tapping a row opens ArticleDetailActivity with the post and category id, and
 * an ArticleChangedEvent for this category refreshes the matching row.
 */
package com.zenrolia.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.zenrolia.BaseFragment;
import com.zenrolia.module.event.ArticleChangedEvent;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.FragmentArticleBinding;
import com.zenrolia.util.ToastUtils;
import com.alromex.widget.refresh.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    FragmentArticleBinding binding;
    CategoryServiceBean.Category category;
    ArticleListAdapter articleAdapter;
    /**
     * Page index sent with each query of 10 items; showPosts shows the no-more toast only when it
     * is not 0.
     */
    int page;
    List<ArticleServiceBean.PostBean> posts = new ArrayList<>();

    /**
     * Stores the category under the same key that onCreate reads back.
     */
    public static ArticleFragment newInstance(CategoryServiceBean.Category category) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cm_intent_data1", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing arguments bundle or a wrongly typed value is caught and printed. category then
        // stays null, so lazyLoad and loadPosts do nothing.
        try {
            category = (CategoryServiceBean.Category) getArguments()
                    .getSerializable("cm_intent_data1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    private void initList() {
        binding = getBinding();
        binding.ptrSwap.disableWhenHorizontalMove(true);
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(getActivity());
        binding.loadMoreContainer.setLoadMoreView(loadMoreFooter.getView());
        binding.loadMoreContainer.setLoadMoreUIHandler(loadMoreFooter);
        binding.loadMoreContainer.setLoadMoreHandler(new ArticleLoadMoreListener(this));
    }

    @Override
    protected void lazyLoad() {
        // Requires both BaseFragment's isFirstLoad and a category; the query is a refresh, so its
        // result replaces the list.
        if (isFirstLoad && category != null) {
            loadPosts(true);
        }
    }

    void loadPosts(boolean refresh) {
        if (category != null) {
            resetLoading();
            ArticleServiceBean.QueryReq req = new ArticleServiceBean.QueryReq(category.getCategoryId(), page, 10);
            addSubscription(Client.getService(ArticleService.class).queryList(req)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ArticleListSubscriber(this, refresh)));
        }
    }

    /**
     * Only events whose category id equals this fragment's are applied, so other category pages
     * ignore changes to posts they do not show.
     */
    public void onEvent(ArticleChangedEvent event) {
        if (event.getCategoryId().equals(category.getCategoryId())) {
            articleAdapter.refreshItem(event.getPost());
        }
    }

    private void resetLoading() {
    }

    void showPosts(List<ArticleServiceBean.PostBean> list, boolean refresh) {
        // The adapter is created lazily on the first result, over the posts list, and this
        // fragment becomes the row click listener.
        if (articleAdapter == null) {
            articleAdapter = new ArticleListAdapter(getActivity(), posts);
            binding.listView.setAdapter(articleAdapter);
            binding.listView.setOnItemClickListener(this);
        }
        // A null or empty page ends refresh and load-more with no more data. It clears the rows
        // only on refresh, toasts when page is not 0, and shows the empty view if no rows remain.
        if (list == null || list.size() == 0) {
            binding.ptrSwap.refreshComplete();
            binding.loadMoreContainer.loadMoreFinish(true, false);
            if (refresh) {
                articleAdapter.clear();
            }
            if (page != 0) {
                ToastUtils.showToast(getActivity(), "没有更多了~");
            }
            if (articleAdapter.getCount() == 0) {
                showEmpty();
            }
            return;
        }

        // A non-empty page replaces the rows on refresh or is appended otherwise, then load-more
        // reports that more data may follow and the empty view is hidden.
        if (refresh) {
            articleAdapter.replaceAll(list);
        } else {
            articleAdapter.addAll(list);
        }
        binding.ptrSwap.refreshComplete();
        binding.loadMoreContainer.loadMoreFinish(false, true);
        binding.emptyView.getRoot().setVisibility(View.GONE);
    }

    private void showEmpty() {
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        binding.emptyView.emptyText.setText("暂时没有文章哦~");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is used directly, with no header offset, so it only works while the list
        // has no header views.
        ArticleServiceBean.PostBean post = posts.get(position);
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.putExtra("cm_intent_data1", post);
        intent.putExtra("cm_intent_data2", category.getCategoryId());
        startActivity(intent);
    }

}
