/*
 * Shows one community category: its header, a paged list of posts, and a row of sub-category tags
 * that switch which category's posts are listed. initData reads the category from the intent,
 * wires pull-to-refresh and load-more to helper handlers, then asks for the sub-categories.
 * Results come back through subscriber classes that call showPosts on the main thread. The adapter
 * is created once, on the first post result, and afterwards only has its rows replaced, appended
 * or edited. The category and pageIndex fields are shared by loading, tag clicks and row clicks,
 * so each of these reads whichever category was chosen last.
 */
package com.zenrolia.module.community;

import android.content.Intent;
import android.view.View;

import com.zenrolia.BaseActivity;
import com.zenrolia.BaseListAdapter;
import com.zenrolia.image.ImageLoader;
import com.zenrolia.module.event.CollectChangedEvent;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.module.photo.PhotoViewActivity;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.CategoryService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ActivityCommunityDetailBinding;
import com.zenrolia.ui.binding.ArticleListItem2Binding;
import com.zenrolia.ui.binding.ArticleListItem4Binding;
import com.zenrolia.util.IntentUtils;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;
import com.alromex.widget.refresh.LoadMoreFooter;
import com.alromex.widget.refresh.PullRefreshHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityDetailActivity extends BaseActivity {
    ActivityCommunityDetailBinding binding;
    CategoryServiceBean.Category category;
    List<ArticleServiceBean.PostBean> posts;
    BaseListAdapter adapter;
    int pageIndex;
    View selectedTagView;
    List<CategoryServiceBean.Category> categories;

    /**
     * A collect change with no post reloads from the first page; otherwise the post is removed
     * when isSelected is true and redrawn in place when it is false.
     */
    public void onEvent(CollectChangedEvent event) {
        if (event != null) {
            if (event.getPost() == null) {
                loadPosts(true);
            } else if (event.isSelected() == true) {
                adapter.remove(event.getPost());
            } else {
                adapter.refreshItem(event.getPost());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    public void initData() {
        binding = getBinding();
        binding.setClickListener(this);

        posts = new ArrayList<>();

        try {
            // A missing or wrong extra throws here and is caught below, leaving category null, and
            // then loadCategories and loadPosts do nothing.
            category = (CategoryServiceBean.Category) getIntent().getSerializableExtra("cm_intent_data1");
            ImageLoader.loadImage(this, category.getImageUrl(), binding.categoryImage, R.mipmap.im_default, R.mipmap.im_default);
            binding.setCategory(category);
            ImageLoader.loadImage(this, category.getImageUrl(), binding.categoryImage, R.mipmap.im_default, R.mipmap.im_default);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.swipeRefresh.disableWhenHorizontalMove(true);
        PullRefreshHeader refreshHeader = new PullRefreshHeader(this);
        binding.swipeRefresh.setHeaderView(refreshHeader.getView());
        binding.swipeRefresh.addPtrUIHandler(refreshHeader);
        binding.swipeRefresh.setPtrHandler(new CommunityRefreshHandler(this));

        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(this);
        binding.loadMoreContainer.setLoadMoreView(loadMoreFooter.getView());
        binding.loadMoreContainer.setLoadMoreUIHandler(loadMoreFooter);
        binding.loadMoreContainer.setLoadMoreHandler(new CommunityLoadMoreListener(this));

        loadCategories();
    }

    private void loadCategories() {
        if (category != null) {
            List<Integer> catTypes = new ArrayList<>();
            catTypes.add(category.getCategoryType());

            // Asks only for categories of this category's own type whose parent is this category's
            // id.
            CategoryServiceBean.QueryBatchReq batchReq = new CategoryServiceBean.QueryBatchReq(catTypes, category.getCategoryId());
            Subscription subscription = Client.getService(CategoryService.class).queryBatch(batchReq)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommunityDetailCategorySubscriber(this));
            addSubscription(subscription);
        }
    }

    void loadPosts(boolean firstLoad) {
        if (category != null) {
            // Only a first load resets paging; later calls reuse pageIndex as it stands, and each
            // request asks for 10 posts.
            if (firstLoad) {
                pageIndex = 0;
            }
            ArticleServiceBean.QueryReq queryReq = new ArticleServiceBean.QueryReq(category.getCategoryId(), pageIndex, 10);
            Subscription subscription = Client.getService(ArticleService.class).queryList(queryReq)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommunityDetailArticleSubscriber(this, firstLoad));
            addSubscription(subscription);
        }
    }

    void showPosts(List<ArticleServiceBean.PostBean> posts, boolean clear) {
        // The adapter is built once, on the first result, because the row layout depends on the
        // category type; type 2 uses QuestionListAdapter.
        if (adapter == null) {
            if (2 == category.getCategoryType() ){
                adapter = new QuestionListAdapter(this, this.posts, this);
            }else {
                adapter = new ArticleListAdapter(this, this.posts, this);
            }
            binding.listView.setAdapter(adapter);
        }
        // An empty page still ends both refresh and load-more, but passes the footer flags
        // opposite to the success branch below.
        if (posts == null || posts.size() == 0) {
            binding.swipeRefresh.refreshComplete();
            binding.loadMoreContainer.loadMoreFinish(true, false);
            if (clear) {
                adapter.clear();
            }
            // The "no more" toast is skipped on the first page, so an empty category shows the
            // empty view instead.
            if (pageIndex != 0) {
                ToastUtils.showToast(this, "没有更多了~");
            }
            // The empty view appears only when no rows remain, so an empty later page keeps the
            // posts already listed.
            if (adapter.getCount() == 0) {
                showEmpty();
            }
        } else {
            // A refresh or tag switch replaces every row, while a load-more page is appended to
            // the end.
            if (clear) {
                adapter.replaceAll(posts);
            } else {
                adapter.addAll(posts);
            }
            binding.swipeRefresh.refreshComplete();
            binding.loadMoreContainer.loadMoreFinish(false, true);
            binding.emptyView.getRoot().setVisibility(View.GONE);
        }
    }

    private void showEmpty() {
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        binding.emptyView.emptyText.setText("暂时没有帖子哦~");
    }

    @Override
    protected void handleClick(View v, int id) {
        super.handleClick(v, id);
        if (id == R.id.title_right_btn) {
            // Posting stays disabled until a category id is present and the categories list has
            // been set.
            if (!StringUtils.isEmpty(category.getCategoryId()) && categories != null) {
                if (UserSession.requireLogin(this)) {
                    Intent intent = new Intent(this, PostActivity.class);
                    intent.putExtra("cm_intent_data1", category);
                    List<CategoryServiceBean.Category> cates = new ArrayList<>();
                    // The new list still holds the same Category objects, so the rename below also
                    // changes the first entry of categories, and an empty list throws here.
                    cates.addAll(categories);

                    // The first entry is shown under the current title
                    cates.get(0).setName(binding.titleName.getText().toString());

                    intent.putExtra("cm_intent_data2", (Serializable) cates);
                    startActivity(intent);
                }
            }
        } else if (id == R.id.tag_btn) {

        } else if (id == R.id.tag_id) {
            // The tag's Category is stored on the view under R.id.list_data, and it becomes the
            // current category before the list reloads from page 0.
            CategoryServiceBean.Category data = (CategoryServiceBean.Category) v.getTag(R.id.list_data);
            if (selectedTagView != null) {
                selectedTagView.setSelected(false);
            }
            v.setSelected(true);
            selectedTagView = v;
            category = data;
            loadPosts(true);
        } else if (id == R.id.class_layout) {

        } else if (id == R.id.list_item) {
            ArticleServiceBean.PostBean post;
            // The tag's binding type has to match the adapter picked in showPosts: type 2 rows
            // carry ArticleListItem4Binding and all other rows carry ArticleListItem2Binding.
            if (category.getCategoryType() == 2) {
                ArticleListItem4Binding binding = (ArticleListItem4Binding) v.getTag();
                post = binding.getPost();
            } else {
                ArticleListItem2Binding binding = (ArticleListItem2Binding) v.getTag();
                post = binding.getPost();
            }
            Intent intent = IntentUtils.newIntent(this, PostDetailActivity.class);
            intent.putExtra("cm_intent_data1", post);
            startActivity(intent);
        } else if (id == R.id.image_view) {
            try {
                Intent intent = IntentUtils.newIntent(this, PhotoViewActivity.class);
                // The image URLs for the photo viewer come from the view's tag, and a failed cast
                // or launch is only logged.
                intent.putExtra("cm_intent_data1", (ArrayList<String>) v.getTag(R.id.list_data));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
