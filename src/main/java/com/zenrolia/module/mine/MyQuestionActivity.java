/*
 * Lists the current user's questions, ten per page, with pull-to-refresh and load-more. initData
 * wires the pull header and load-more footer to handlers that set page and call requestQuestions.
 * Each MyQuestionSubscriber passes its result to showQuestions, which creates the adapter on the
 * first response and then replaces or appends items. CollectChangedEvent either patches the shown
 * list or forces a reload from page 0.
 */
package com.zenrolia.module.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zenrolia.BaseActivity;
import com.zenrolia.module.community.QuestionListAdapter;
import com.zenrolia.module.community.PostDetailActivity;
import com.zenrolia.module.event.CollectChangedEvent;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ArticleListItem4Binding;
import com.zenrolia.ui.binding.MyQuestionActivityBinding;
import com.zenrolia.util.IntentUtils;
import com.zenrolia.util.ToastUtils;
import com.alromex.widget.refresh.LoadMoreFooter;
import com.alromex.widget.refresh.PullRefreshHeader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyQuestionActivity extends BaseActivity{
    MyQuestionActivityBinding binding;

    /**
     * Page index sent with each request. It is 0 for the first load and after a refresh, and goes
     * up by one per load-more.
     */
    int page;
    List<ArticleServiceBean.PostBean> questions;
    QuestionListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void initData() {
        super.initData();
        binding = getBinding();
        binding.setClickHandler(this);

        questions = new ArrayList<>();

        binding.ptrFrame.disableWhenHorizontalMove(true);
        PullRefreshHeader pullRefreshHeader = new PullRefreshHeader(this);
        binding.ptrFrame.setHeaderView(pullRefreshHeader.getView());
        binding.ptrFrame.addPtrUIHandler(pullRefreshHeader);
        binding.ptrFrame.setPtrHandler(new MyQuestionPtrHandler(this));

        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(this);
        binding.loadMoreContainer.setLoadMoreView(loadMoreFooter.getView());
        binding.loadMoreContainer.setLoadMoreUIHandler(loadMoreFooter);
        binding.loadMoreContainer.setLoadMoreHandler(new MyQuestionLoadMoreHandler(this));

        // The initial request uses append mode, because the adapter has no items yet to replace.
        requestQuestions(false);
    }

    /**
     * A null list in the event, or one that arrives before the first response made the adapter,
     * triggers a full reload; otherwise items are added or removed in place.
     */
    public void onEvent(CollectChangedEvent event){
        if (event == null)
            return;

        if (event.getPost() == null || adapter == null){
            page = 0;
            requestQuestions(true);
            return;
        }

        // When not selected, the question is updated in place; when selected, it is removed from
        // the list.
        if (!event.isSelected()){
            adapter.refreshItem(event.getPost());
        }else{
            adapter.remove(event.getPost());
        }
    }

    void requestQuestions(boolean refresh){
        ArticleService service = Client.getService(ArticleService.class);
        // The request is subscribed on a new thread and observed on the main thread, so
        // showQuestions and the other callbacks touch views from the main thread.
        addSubscription(service.myQuestion(new ArticleServiceBean.MyReq(page, 10))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyQuestionSubscriber(this, refresh)));
    }

    void showQuestions(List<ArticleServiceBean.PostBean> posts, boolean refresh){
        // The adapter is built lazily on the first response, so events that arrive earlier fall
        // back to a full reload.
        if (adapter == null){
            adapter = new QuestionListAdapter(this, this.questions, this);
            binding.listView.setAdapter(adapter);
        }

        if (posts == null || posts.size() == 0){
            binding.ptrFrame.refreshComplete();
            binding.loadMoreContainer.loadMoreFinish(true, false);

            if (refresh){
                adapter.clear();
            }

            // Only a later page that comes back empty toasts; for example, page 2 returning
            // nothing toasts, while an empty page 0 does not.
            if (page != 0){
                ToastUtils.showToast(this, "没有更多了~");
            }

            // The empty view shows only when the adapter ends up with no items, such as an empty
            // first load or a refresh that cleared the list.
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

            // Any successful non-empty result hides the empty view that an earlier empty load may
            // have shown.
            binding.emptyView.getRoot().setVisibility(View.GONE);
        }
    }

    private void showEmptyView(){
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        binding.emptyView.emptyText.setText("还没有收藏过哦~");
    }

    @Override
    protected void handleClick(View v, int id) {
        super.handleClick(v, id);
        switch (id){
            case R.id.list_item:
                Log.i(pageName, "click post detail");
                // The tapped item view's tag must hold its item binding, since the question to
                // open is read from it.
                ArticleListItem4Binding binding = (ArticleListItem4Binding)v.getTag();
                Intent intent = IntentUtils.newIntent(this, PostDetailActivity.class);
                intent.putExtra("cm_intent_data1", binding.getPost());
                startActivity(intent);
                break;
        }
    }
}
