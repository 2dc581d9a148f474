/*
 * Lists the posts the current user published, ten per page, with pull-to-refresh and load-more.
 * initData wires the header and footer to handlers that change page and call requestPosts. Each
 * request's MyPostSubscriber hands its result to showPosts, which builds the adapter on first use
 * and then either replaces or appends. The handlers set page before each request, and the
 * subscriber rolls it back on a failed load-more.
 */
package com.zenrolia.module.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zenrolia.BaseActivity;
import com.zenrolia.module.community.ArticleListAdapter;
import com.zenrolia.module.community.PostDetailActivity;
import com.zenrolia.module.event.CollectChangedEvent;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ArticleListItem2Binding;
import com.zenrolia.ui.binding.MyPostActivityBinding;
import com.zenrolia.util.IntentUtils;
import com.zenrolia.util.ToastUtils;
import com.alromex.widget.refresh.LoadMoreFooter;
import com.alromex.widget.refresh.PullRefreshHeader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPostActivity extends BaseActivity{
    MyPostActivityBinding binding;

    /**
     * Page index sent with each request. It starts at 0 and goes up by one per load-more.
     */
    int page;
    List<ArticleServiceBean.PostBean> posts;
    ArticleListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post;
    }

    @Override
    protected void initData() {
        super.initData();
        binding = getBinding();
        binding.setClickHandler(this);

        posts = new ArrayList<>();

        binding.ptrFrame.disableWhenHorizontalMove(true);
        PullRefreshHeader pullRefreshHeader = new PullRefreshHeader(this);
        binding.ptrFrame.setHeaderView(pullRefreshHeader.getView());
        binding.ptrFrame.addPtrUIHandler(pullRefreshHeader);
        binding.ptrFrame.setPtrHandler(new MyPostPtrHandler(this));

        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(this);
        binding.loadMoreContainer.setLoadMoreView(loadMoreFooter.getView());
        binding.loadMoreContainer.setLoadMoreUIHandler(loadMoreFooter);
        binding.loadMoreContainer.setLoadMoreHandler(new MyPostLoadMoreHandler(this));

        // The first load passes refresh false, so page 0 is appended to the still-empty adapter
        // rather than replacing it.
        requestPosts(false);
    }

    void requestPosts(boolean refresh){
        ArticleService service = Client.getService(ArticleService.class);
        // The request runs on a new thread, and the subscriber's callbacks come back on the main
        // thread, where they update views. The page size is fixed at 10.
        addSubscription(service.myPublish(new ArticleServiceBean.MyReq(page, 10))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyPostSubscriber(this, refresh)));
    }

    void showPosts(List<ArticleServiceBean.PostBean> posts, boolean refresh){
        // The adapter is created on the first response. Until then it is null, and onEvent treats
        // that as a reason to reload.
        if (adapter == null){
            adapter = new ArticleListAdapter(this, this.posts, this);
            binding.listView.setAdapter(adapter);
        }

        if (posts == null || posts.size() == 0){
            binding.ptrFrame.refreshComplete();
            binding.loadMoreContainer.loadMoreFinish(true, false);

            if (refresh){
                adapter.clear();
            }

            // An empty load-more page, say page 3, toasts that nothing more exists. An empty first
            // page skips the toast and relies on the empty view.
            if (page != 0){
                ToastUtils.showToast(this, "没有更多了~");
            }

            // The empty view appears only when nothing is listed, so an empty load-more below
            // existing posts leaves them visible.
            if (adapter.getCount() == 0){
                showEmptyView();
            }
        }else{
            if (refresh){
                adapter.replaceAll(posts);
            }else{
                adapter.addAll(posts);
            }

            binding.ptrFrame.refreshComplete();
            binding.loadMoreContainer.loadMoreFinish(false, true);

            binding.emptyView.getRoot().setVisibility(View.GONE);
        }
    }

    private void showEmptyView(){
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        binding.emptyView.emptyText.setText("还没有发过帖子哦~");
    }

    /**
     * A null post list in the event, or no adapter yet, means reload from page 0 rather than
     * patching the adapter.
     */
    public void onEvent(CollectChangedEvent event){
        if (event == null)
            return;

        if (event.getPost() == null || adapter == null){
            page = 0;
            requestPosts(true);
            return;
        }

        // A deselected event updates the post in place, and a selected one drops it from the list.
        if (!event.isSelected()){
            adapter.refreshItem(event.getPost());
        }else{
            adapter.remove(event.getPost());
        }
    }

    @Override
    protected void handleClick(View v, int id) {
        super.handleClick(v, id);
        switch (id){
            case R.id.list_item:
                Log.i(pageName, "click post detail");
                // Each list item view must carry its item binding as its tag, because the tapped
                // post is read from it.
                ArticleListItem2Binding binding = (ArticleListItem2Binding)v.getTag();
                Intent intent = IntentUtils.newIntent(this, PostDetailActivity.class);
                intent.putExtra("cm_intent_data1", binding.getPost());
                startActivity(intent);
                break;
        }
    }
}
