/*
 * Shows one article passed in through the intent extras: the post and its category id. Non-empty
 * inline content is wrapped in a mobile-sized HTML page and loaded into the WebView. Otherwise the
 * detail is fetched from ArticleService behind a loading dialog. A read request is sent each time
 * setup gets that far. The favourite and like buttons send toggle requests, and finish() posts an
 * ArticleChangedEvent carrying the post and its category id.
 */
package com.zenrolia.module.home;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.zenrolia.BaseActivity;
import com.zenrolia.module.event.ArticleChangedEvent;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ActivityArticleDetailBinding;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;
import com.zenrolia.util.WebViewUtil;

import de.greenrobot.event.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleDetailActivity extends BaseActivity {

    ActivityArticleDetailBinding binding;
    ArticleServiceBean.PostBean post;
    String categoryId;
    ACProgressFlower loadingDialog;

    @Override
    public void initData() {
        // Any exception during setup is caught and printed. If the post extra is absent,
        // post.getContext() throws, so neither the content nor the read request is loaded.
        try {
            binding = getBinding();
            post = (ArticleServiceBean.PostBean) getIntent().getSerializableExtra("cm_intent_data1");
            categoryId = getIntent().getStringExtra("cm_intent_data2");
            binding.setClickHandler(this);
            binding.setPost(post);
            updateActionButtons();
            WebViewUtil.configure(binding.contentWebView);
            binding.contentWebView.setWebChromeClient(new WebChromeClient());
            binding.contentWebView.setWebViewClient(new WebViewClient());
            if (!StringUtils.isEmpty(post.getContext().getContent())) {
                loadHtml(post.getContext().getContent());
            } else {
                loadDetail();
            }
            loadRead();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Does nothing when post is null. handleClick negates these selected states to choose the
     * toggle direction, so they start from the post's collection and good flags.
     */
    final void updateActionButtons() {
        if (post != null) {
            binding.favourBtn.setSelected(post.isCollection());
            binding.upBtn.setSelected(post.isGood());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a new dialog on each call and keeps only the latest one in loadingDialog.
     */
    private void showLoading() {
        loadingDialog = new ACProgressFlower.Builder(this)
                .direction(100)
                .themeColor(Color.WHITE)
                .text("加载中")
                .fadeColor(Color.DKGRAY)
                .build();
        loadingDialog.show();
    }

    /**
     * Requests the full article by post id; ArticleDetailSubscriber receives the result on the
     * main thread.
     */
    private void loadDetail() {
        if (post != null) {
            showLoading();
            ArticleServiceBean.QueryDetailReq req = new ArticleServiceBean.QueryDetailReq(post.getPostId());
            ArticleService service = Client.getService(ArticleService.class);
            addSubscription(service.queryDetail(req).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ArticleDetailSubscriber(this)));
        }
    }

    void loadHtml(String html) {
        html = buildHtml(html);
        // The markup is loaded as is: loadData would read '#' and '%' in it as URL syntax.
        binding.contentWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Wraps the body fragment in a page whose CSS forces every img to 100% width and whose
     * viewport meta sizes the page to the device, so images fit the WebView's width.
     */
    private String buildHtml(String html) {
        String head = "<html><head>" +
                "<style>" +
                "img{width:100% !important;}"
                + "</style>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1, maximum-scale=1,user-scalable=yes\">"
                + "<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\" /></head><body>";

        String tail = "</body></html>";
        return head + html + tail;
    }

    @Override
    protected void handleClick(View v, int id) {
        // Calls handleTitleClick rather than super.handleClick, then dispatches on the view id;
        // each toggle asks for the opposite of the button's current selected state.
        super.handleTitleClick(id);
        if (id == R.id.favourBtn) {
            collectArticle(!binding.favourBtn.isSelected());
        } else if (id == R.id.upBtn) {
            praiseArticle(!binding.upBtn.isSelected());
        } else if (id == R.id.shareBtn) {
            ToastUtils.showInDevelopment(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    private void loadRead() {
        if (post != null) {
            ArticleServiceBean.ReadReq req = new ArticleServiceBean.ReadReq(post.getPostId());
            ArticleService service = Client.getService(ArticleService.class);
            addSubscription(service.read(req).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RedAmountSubscriber(this)));
        }
    }

    /**
     * The wanted state becomes the request type: true sends 1 and false sends -1. Nothing is sent
     * when post is null or UserSession.requireLogin returns false.
     */
    private void collectArticle(final boolean collection) {
        if (post != null && UserSession.requireLogin(this)) {
            int type = collection ? 1 : -1;
            ArticleServiceBean.CollectReq req = new ArticleServiceBean.CollectReq(post.getPostId(), type);
            ArticleService service = Client.getService(ArticleService.class);
            addSubscription(service.collect(req).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CollectionSubscriber(this, type, collection)));
        }
    }

    /**
     * Uses the same mapping as collectArticle, with good true sending 1 and false sending -1; the
     * middle PraiseReq argument is passed as null.
     */
    private void praiseArticle(final boolean good) {
        if (post != null && UserSession.requireLogin(this)) {
            int type = good ? 1 : -1;
            ArticleServiceBean.PraiseReq req = new ArticleServiceBean.PraiseReq(post.getPostId(), null, type);
            ArticleService service = Client.getService(ArticleService.class);
            addSubscription(service.praise(req).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GoodSubscriber(this, type, good)));
        }
    }

    @Override
    public void finish() {
        // The event is posted before super.finish(). ArticleFragment and HomeFragment have onEvent
        // handlers that refresh the matching row when the category id equals their own.
        EventBus.getDefault().post(new ArticleChangedEvent(categoryId, post));
        super.finish();
    }
}
