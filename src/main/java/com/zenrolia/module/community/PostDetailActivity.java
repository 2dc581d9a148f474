/*
 * Shows one post with its paged comments. The user can comment, reply, delete their own comments,
 * and collect, delete, report or share the post. initData takes the post from the launching
 * intent, builds the post header and wires pull-to-refresh and load-more. It then sends three
 * requests: the post detail, the first comment page and a read mark. Each result goes to a
 * subscriber class in this package, which writes back on the main thread into this activity's
 * package-private fields such as post, page, commentAdapter and replyContent. Leaving the screen
 * posts a CollectChangedEvent carrying the post.
 */
package com.zenrolia.module.community;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zenrolia.BaseActivity;
import com.zenrolia.image.ImageLoader;
import com.zenrolia.module.event.CollectChangedEvent;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.module.photo.PhotoViewActivity;
import com.zenrolia.module.report.ReportActivity;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.CommentService;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.CommentServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ArticleListItem3Binding;
import com.zenrolia.ui.binding.CommentListItemBinding;
import com.zenrolia.ui.binding.PostDetailBinding;
import com.zenrolia.util.IntentUtils;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;
import com.zenrolia.util.UiUtils;
import com.alromex.widget.refresh.LoadMoreFooter;
import com.alromex.widget.refresh.PullRefreshHeader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostDetailActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener, View.OnLongClickListener {
    PostDetailBinding binding;
    ArticleServiceBean.PostBean post;
    CommentListAdapter commentAdapter;
    private PopupMenu moreMenu;
    /**
     * Page index sent with each comment query, starting at 0. Load-more increments it before
     * querying, and a failed load-more steps it back.
     */
    int page;

    /**
     * Comment that the next send replies to, or null for a top-level comment. Tapping someone
     * else's comment sets it; pressing delete on an empty input clears it.
     */
    CommentServiceBean.CommentBean replyTarget;
    /**
     * Label placed before reply text. It shows as the input hint while a reply is pending.
     */
    private String replyPrefix;

    /**
     * Full text of the most recent send, including any reply prefix. AddCommentSubscriber reads it
     * to build the local copy of the new comment.
     */
    String replyContent;
    /**
     * Backing list handed to the comment adapter when the adapter is first created.
     */
    private List<CommentServiceBean.CommentWrapper> comments;
    boolean dataChanged;
    /**
     * Binding of the post header at the top of the list. QueryDetailSubscriber rebinds it when
     * fresh details arrive.
     */
    ArticleListItem3Binding itemBinding;

    @Override
    protected void initData() {
        binding = getBinding();

        binding.setClickListener(this);

        comments = new ArrayList<>();
        try {
            // A missing or wrongly typed extra leaves post null, and the screen closes at once,
            // since every request below needs the post id.
            post = (ArticleServiceBean.PostBean) getIntent().getSerializableExtra("cm_intent_data1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (post == null) {
            finish();
            return;
        }

        // Horizontal drags, such as on the header's image strip, don't start a pull-to-refresh.
        binding.refreshLayout.disableWhenHorizontalMove(true);
        PullRefreshHeader pullRefreshHeader = new PullRefreshHeader(this);
        binding.refreshLayout.setHeaderView(pullRefreshHeader.getView());
        binding.refreshLayout.addPtrUIHandler(pullRefreshHeader);
        binding.refreshLayout.setPtrHandler(new CommentRefreshHandler(this));

        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(this);
        binding.loadMoreContainer.setLoadMoreView(loadMoreFooter.getView());
        binding.loadMoreContainer.setLoadMoreUIHandler(loadMoreFooter);
        binding.loadMoreContainer.setLoadMoreHandler(new CommentLoadMoreHandler(this));

        // The header is inflated without a parent and added as the list's header view, so it
        // scrolls with the comments.
        itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.article_list_item3, null, false);
        itemBinding.setPost(post);
        itemBinding.contentText.setOnLongClickListener(this);
        // A sex value of 1 gets the male icon and blue background. Any other value, including
        // unknown or a post without its user, falls to the female styling.
        boolean male = post.getUser() != null && post.getUser().getSex() == 1;
        itemBinding.sexIcon.setImageResource(male ? R.mipmap.ic_male : R.mipmap.ic_female);
        itemBinding.ageSexLayout.setBackgroundResource(male ? R.drawable.cm_blue_btn_selector : R.drawable.cm_red_btn_selector);
        if (post == null || post.getPostImages() == null || post.getPostImages().size() == 0) {
            itemBinding.imageList.setVisibility(View.GONE);
        }else {
            // This activity is passed in as the strip's click listener.
            itemBinding.imageList.setAdapter(ImageGridAdapter.create(this, ArticleListAdapter.toImageUrls(post.getPostImages()), this));
            itemBinding.imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        if (post != null && !"2".equals(post.getPostInfo().getCategoryType()) && post.getUser() != null && !StringUtils.isEmpty(post.getUser().getUid())) {
            ImageLoader.loadImage(this, post.getUser().getHeadPortrait(), itemBinding.avatar, R.mipmap.im_default_avatar, R.mipmap.im_default_avatar);
        } else {
            itemBinding.avatar.setImageResource(R.mipmap.im_default_avatar);
        }

        binding.listView.addHeaderView(itemBinding.getRoot());

        binding.commentInput.setOnKeyListener(new ReplyKeyListener(this));

        loadPostDetail();

        // The page is still 0 here, so loading with refresh false appends to the empty list, which
        // gives the same result as a refresh.
        loadComments(false);

        markRead();
    }

    /**
     * 加载帖子详情
     */
    private void loadPostDetail() {
        addSubscription(Client.getService(ArticleService.class)
                .queryDetail(new ArticleServiceBean.QueryDetailReq(post.getPostId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryDetailSubscriber(this)));
    }

    private void markRead() {
        addSubscription(Client.getService(ArticleService.class)
                .read(new ArticleServiceBean.ReadReq(post.getPostId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReadSubscriber(this)));
    }

    /**
     * 加载评论数据
     *
     * @param refresh true表示刷新评论, false表示加载更多页的评论
     */
    void loadComments(boolean refresh) {
        if (post != null) {
            // Each query asks for 10 comments at the current page index. The subscriber gets the
            // refresh flag to choose between replacing and appending.
            addSubscription(Client.getService(CommentService.class)
                    .query(new CommentServiceBean.QueryReq(post.getPostId(), page, 10))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommentQuerySubscriber(this, refresh)));
        }
    }

    void showComments(List<CommentServiceBean.CommentWrapper> newComments, boolean refresh) {
        // The adapter is created on the first response and reused after that.
        if (commentAdapter == null) {
            commentAdapter = new CommentListAdapter(this, comments, this);
            commentAdapter.setPost(post);
            binding.listView.setAdapter(commentAdapter);
        }
        // An empty page marks the end: load-more is told there is no more, a refresh clears the
        // list, and the empty view shows if nothing remains. On page 0 the no-more toast is
        // skipped. Example: if pages 0, 1 and 2 return 10, 10 and 5 comments, load-more stays on
        // after page 2, and only the empty page 3 ends it with the toast.
        if (newComments == null || newComments.size() == 0) {
            //reached end
            binding.refreshLayout.refreshComplete();
            binding.loadMoreContainer.loadMoreFinish(true, false);

            if (refresh) {
                //刷新操作
                commentAdapter.clear();
            }

            if (page != 0) {
                ToastUtils.showToast(this, "没有更多了~");
            }

            if (commentAdapter.getCount() == 0) {
                showEmptyComments();
            }
            return;
        }

        if (refresh) {
            //刷新操作
            commentAdapter.replaceAll(newComments);
        } else {
            //加在后面
            commentAdapter.addAll(newComments);
        }

        binding.refreshLayout.refreshComplete();
        // A non-empty page always reports that more may follow, even a short one.
        binding.loadMoreContainer.loadMoreFinish(false, true);

        binding.emptyViewBinding.getRoot().setVisibility(View.GONE);
    }

    private void showEmptyComments() {
        binding.emptyViewBinding.getRoot().setVisibility(View.VISIBLE);
        binding.emptyViewBinding.emptyText.setText("暂时没有评论哦~");
    }

    @Override
    protected void handleClick(View view, int id) {
        super.handleClick(view, id);
        if (id == R.id.title_right_btn) {
            showMoreMenu(view);
        } else if (id == R.id.send) {
            // requireLogin decides whether to send. Without a login, nothing is sent.
            if (UserSession.requireLogin(this)) {
                sendComment();
            }

        } else if (id == R.id.image_view) {
            Intent intent = IntentUtils.newIntent(this, PhotoViewActivity.class);
            intent.putExtra("cm_intent_data1", (ArrayList<String>) ArticleListAdapter.toImageUrls(post.getPostImages()));
            startActivity(intent);

        } else if (id == R.id.replay_btn) {

        } else if (id == R.id.list_item) {
            CommentListItemBinding binding = (CommentListItemBinding) view.getTag();
            // Tapping your own comment offers to delete it. Tapping anyone else's makes it the
            // reply target.
            if (UserSession.getInstance().getUid().equals(binding.getComment().getUser().getUid())) {
                UiUtils.showConfirmDialog(PostDetailActivity.this, "", "确定要删除吗?", 0,
                        new DeleteConfirmListener(this, binding));
            } else {
                replyTarget = binding.getComment().getComments();
                // On a category "2" post, a reply to the post's author uses a fixed label instead
                // of the nickname. The same category also shows the default avatar in the header.
                replyPrefix = "2".equals(post.getPostInfo().getCategoryType()) && post.getUser().getUid().equals(replyTarget.getUid()) ?
                        ("回复 " + "楼主") : ("回复 " + binding.getComment().getUser().getNickname());
                replyPrefix += ": ";
                this.binding.commentInput.setHint(replyPrefix);
                // The input is cleared so the prefix shows as the hint. sendComment prepends the
                // prefix to the typed text.
                this.binding.commentInput.setText("");

            }

        }
    }

    void deleteComment(CommentServiceBean.CommentWrapper comment) {
        addSubscription(Client.getService(CommentService.class)
                .delete(new CommentServiceBean.DeleteReq(comment.getCommentId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteCommentSubscriber(this, comment)));
    }

    private void sendComment() {
        String content = this.binding.commentInput.getText().toString().trim();
        // Empty strings stand for "no reply target", both in the request and in the local comment.
        String commentId = replyTarget != null ? replyTarget.getCommentId() : "";
        String replyUid = replyTarget != null ? replyTarget.getUid() : "";

        // Text that is empty after trimming is rejected with a toast before any state changes.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "还没写评论哦~");
            return;
        }
        if (replyTarget != null) {
            // Example: prefix "X: " and typed text "ok" send "X: ok". The target stays set after
            // sending until a delete press on an empty input clears it.
            replyContent = replyPrefix + content;
        } else {
            replyContent = content;
        }

        addSubscription(Client.getService(CommentService.class)
                .add(new CommentServiceBean.AddReq(post.getPostId(), commentId,
                        replyContent, UserSession.getInstance().getUid()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddCommentSubscriber(this, commentId, replyUid)));
    }

    private void showMoreMenu(View anchor) {
        // The menu is built on the first tap and kept. Delete visibility is computed only then,
        // while the collect title is refreshed again after each successful toggle.
        if (moreMenu == null) {
            moreMenu = new PopupMenu(this, anchor);
            moreMenu.inflate(R.menu.menu_post_detail);
            moreMenu.setOnMenuItemClickListener(this);

            updateDeleteMenuItem();
            updateCollectMenuItem();
        }

        moreMenu.show();
    }

    private void updateDeleteMenuItem() {
        // Delete shows only to a logged-in user whose uid matches the post author's.
        if (UserSession.isLoggedIn() && post.getUser() != null && UserSession.getInstance().getUid().equals(post.getUser().getUid())) {
            moreMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
        } else {
            moreMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
        }
    }

    final void updateCollectMenuItem() {
        // Needs moreMenu to exist. It is called right after moreMenu is built and after a
        // successful collect toggle, which starts from this menu.
        moreMenu.getMenu().findItem(R.id.action_collect).setTitle(post.isCollection() ? "取消收藏" : "收藏");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_delete:
                deletePost();
                break;
            case R.id.action_collect:
                toggleCollect();
                break;
            case R.id.action_share:
                sharePost();
                break;
            case R.id.action_report:
                reportPost();
                break;
            // Items not listed here return false, so the click is reported as not handled.
            default:
                handled = false;
        }

        return handled;
    }

    private void deletePost() {
        addSubscription(Client.getService(ArticleService.class)
                .delete(new ArticleServiceBean.DeleteReq(post.getPostId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteSubscriber(this)));
    }

    private void reportPost() {
        Intent intent = IntentUtils.newIntent(this, ReportActivity.class);
        intent.putExtra("cm_intent_data1", post);
        startActivity(intent);
    }

    private void sharePost() {
        ToastUtils.showInDevelopment(this);
    }


    private void toggleCollect() {
        final boolean currentCollect = post.isCollection();
        // Sends -1 to undo an existing collection and 1 to collect. The state before the request
        // goes to the subscriber, which flips it on success.
        addSubscription(Client.getService(ArticleService.class)
                .collect(new ArticleServiceBean.CollectReq(post.getPostId(), currentCollect ? -1 : 1))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectSubscriber(this, currentCollect)));
    }

    @Override
    public void finish() {
        // The event is posted before super.finish. This also happens on the early exit in
        // initData, and then the event carries a null post.
        EventBus.getDefault().post(new CollectChangedEvent(post, dataChanged));

        super.finish();
    }

    @Override
    public boolean onLongClick(View v) {
        boolean handled = false;
        // Only the post body text reacts, by copying its text. Returning true consumes the long
        // click there.
        if (v.getId() == R.id.content_text) {
            UiUtils.copyText(this, (TextView) v);
            handled = true;
        }
        return handled;
    }
}
