/*
 * Shows one category of the user's collection as a paged list with pull-to-refresh and load-more;
 * the category is the newInstance type (articles, posts or questions). The type arrives in the
 * arguments under "cm_intent_data1" and also picks the list adapter and the detail screen.
 * loadPosts requests page `page` at 10 items per page on a new thread. CollectSubscriber delivers
 * the result on the main thread to showPosts, which replaces or appends rows and settles the
 * refresh and load-more widgets. CollectChangedEvent updates or removes a row, or triggers a full
 * reload.
 */
package com.zenrolia.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.zenrolia.BaseFragment;
import com.zenrolia.BaseListAdapter;
import com.zenrolia.module.community.PostDetailActivity;
import com.zenrolia.module.event.CollectChangedEvent;
import com.zenrolia.module.home.ArticleDetailActivity;
import com.zenrolia.module.home.ArticleListAdapter;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ArticleListItem2Binding;
import com.zenrolia.ui.binding.ArticleListItemBinding;
import com.zenrolia.ui.binding.FragmentCollectBinding;
import com.zenrolia.util.IntentUtils;
import com.zenrolia.util.ToastUtils;
import com.alromex.widget.refresh.LoadMoreFooter;
import com.alromex.widget.refresh.PullRefreshHeader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectFragment extends BaseFragment {

    FragmentCollectBinding binding;

    /**
     * 0 means articles; any other value uses the community adapter and PostDetailActivity.
     */
    int category;
    BaseListAdapter adapter;
    /**
     * Page index sent with every request; it starts at 0, and this class only resets it to 0
     * before a full reload.
     */
    int page;
    /**
     * Backing list handed to whichever adapter showPosts creates; built in initViews so it exists
     * before the first result.
     */
    List<ArticleServiceBean.PostBean> posts;

    /**
     * @param type 0 文章 1 帖子 2 提问
     */
    public static CollectFragment newInstance(int type) {
        CollectFragment fragment = new CollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cm_intent_data1", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there is no arguments bundle, getArguments returns null, and the exception is caught
        // here; category then stays 0, the article view.
        try {
            category = getArguments().getInt("cm_intent_data1");
            Log.i("test", "category type: " + category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    /**
     * disableWhenHorizontalMove keeps pull-to-refresh from taking horizontal swipes, which the
     * hosting view pager in MyCollectActivity uses to change tabs. The refresh and load-more
     * handlers both receive this fragment.
     */
    private void initViews() {
        binding = getBinding();
        binding.setListener(this);

        posts = new ArrayList<>();
        binding.ptrSwap.disableWhenHorizontalMove(true);
        PullRefreshHeader pullRefreshHeader = new PullRefreshHeader(getActivity());
        binding.ptrSwap.setHeaderView(pullRefreshHeader.getView());
        binding.ptrSwap.addPtrUIHandler(pullRefreshHeader);
        binding.ptrSwap.setPtrHandler(new CollectPtrHandler(this));
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(getActivity());
        binding.loadMoreContainer.setLoadMoreView(loadMoreFooter.getView());
        binding.loadMoreContainer.setLoadMoreUIHandler(loadMoreFooter);
        binding.loadMoreContainer.setLoadMoreHandler(new CollectLoadMoreHandler(this));
    }

    @Override
    protected void lazyLoad() {
        // Only the first lazy load fetches data, and it does so as a refresh.
        if (isFirstLoad) {
            loadPosts(true);
        }
    }

    /**
     * refresh is handed to CollectSubscriber together with this fragment; category and page are
     * read at call time.
     */
    void loadPosts(boolean refresh) {
        ArticleService service = Client.getService(ArticleService.class);
        ArticleServiceBean.MyReq req = new ArticleServiceBean.MyReq(category, page, 10);
        addSubscription(service.myCollection(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectSubscriber(this, refresh)));
    }

    void showPosts(List<ArticleServiceBean.PostBean> result, boolean refresh) {
        // The adapter is created on the first result, of a type chosen by category, and kept for
        // all later pages.
        if (adapter == null) {
            if (category == 0) {
                adapter = new ArticleListAdapter(getActivity(), posts, this);
            } else {
                adapter = new com.zenrolia.module.community.ArticleListAdapter(getActivity(), posts, this);
            }
            binding.listView.setAdapter(adapter);
        }
        // Example: a load-more that returns nothing keeps the existing rows and shows the no-more
        // toast because page is not 0. An empty refresh clears the rows, so the empty view
        // appears.
        if (result == null || result.size() == 0) {
            binding.ptrSwap.refreshComplete();
            binding.loadMoreContainer.loadMoreFinish(true, false);
            if (refresh) {
                adapter.clear();
            }
            if (page != 0) {
                ToastUtils.showToast(getActivity(), "没有更多了~");
            }
            // visibility
            if (adapter.getCount() == 0) {
                showEmptyView();
            }
            return;
        }
        // A refresh replaces every row and a load-more appends, after which the empty view is
        // hidden.
        if (refresh) {
            adapter.replaceAll(result);
        } else {
            adapter.addAll(result);
        }
        binding.ptrSwap.refreshComplete();
        binding.loadMoreContainer.loadMoreFinish(false, true);

        // visibility
        binding.emptyView.getRoot().setVisibility(View.GONE);
    }

    private void showEmptyView() {
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        binding.emptyView.emptyText.setText("还没有收藏过哦~");
    }

    /**
     * Each row's tag holds its item binding, and the binding class depends on category, matching
     * the adapter built in showPosts. Article rows pass the post and its category id to
     * ArticleDetailActivity.
     */
    @Override
    public void onViewClick(View view, int viewId) {
        super.onViewClick(view, viewId);
        if (viewId == R.id.list_item) {
            Log.i(pageName, "click post detail");
            if (category == 0) {
                ArticleListItemBinding binding = (ArticleListItemBinding) view.getTag();
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("cm_intent_data1", binding.getPost());
                intent.putExtra("cm_intent_data2", binding.getPost().getPostInfo().getCategoryId());
                startActivity(intent);
            } else {
                ArticleListItem2Binding binding = (ArticleListItem2Binding) view.getTag();
                Intent intent = IntentUtils.newIntent(getActivity(), PostDetailActivity.class);
                // Every row here is a collected item, so the flag is set before the post is handed
                // to the detail screen.
                binding.getPost().setCollection(true);
                intent.putExtra("cm_intent_data1", binding.getPost());
                startActivity(intent);
            }
        }
    }

    /**
     * With no post, or before any adapter exists, it resets page to 0 and reloads from the start.
     * Otherwise a post that is still collected has its row refreshed, and an uncollected post is
     * removed in place.
     */
    public void onEvent(CollectChangedEvent event) {
        if (event != null) {
            if (event.getPost() == null || adapter == null) {
                page = 0;
                loadPosts(true);
            } else {
                if (event.getPost().isCollection()) {
                    adapter.refreshItem(event.getPost());
                } else {
                    adapter.remove(event.getPost());
                }
            }
        }
    }
}
