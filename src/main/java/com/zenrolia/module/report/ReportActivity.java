/*
 * Lets the user report an article or one of its comments. initData reads the post and the optional
 * comment from the launching intent's extras. The report button sends the trimmed text together
 * with identifiers taken from them. The request is subscribed on a new thread, and
 * ReportSubscriber handles the reply on the main thread, closing the screen on success.
 */
package com.zenrolia.module.report;

import android.view.View;

import com.zenrolia.BaseActivity;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.ReportService;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.CommentServiceBean;
import com.zenrolia.net.bean.ReportServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ReportBinding;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportActivity extends BaseActivity {
    ReportBinding binding;
    ArticleServiceBean.PostBean article;
    CommentServiceBean.CommentWrapper comment;

    @Override
    protected void initData() {
        super.initData();
        binding = getBinding();
        binding.setClickListener(this);

        // A missing extra simply leaves its field null. A wrong type throws ClassCastException, is
        // only printed, and leaves that field and any later one unset.
        try {
            article = (ArticleServiceBean.PostBean) getIntent().getSerializableExtra("cm_intent_data1");
            comment = (CommentServiceBean.CommentWrapper) getIntent().getSerializableExtra("cm_intent_data2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void handleClick(View v, int viewId) {
        super.handleClick(v, viewId);
        if (viewId == R.id.report_btn) {
            submitReport();
        }
    }

    private void submitReport() {
        String reportContent = binding.reportContent.getText().toString().trim();
        // Text that is only whitespace trims to empty, so it is rejected with a toast and nothing
        // is sent.
        if (StringUtils.isEmpty(reportContent)) {
            ToastUtils.showToast(this, "请先填写举报内容哦");
            return;
        }

        // Without a post, or a post without info, categoryType and objectId stay null and the
        // request is still sent with them.
        String categoryType = null;
        if (article != null && article.getPostInfo() != null) {
            categoryType = article.getPostInfo().getCategoryType();
        }
        String objectId = article != null ? article.getPostId() : null;
        String commentId = comment != null ? comment.getCommentId() : null;

        // An empty commentId types the report as "article", otherwise as "comment"; the post's id
        // is sent as objectId in both cases.
        String type = StringUtils.isEmpty(commentId) ? "article" : "comment";

        addSubscription(Client.getService(ReportService.class).report(new ReportServiceBean.ReportReq(categoryType, type, objectId, commentId, reportContent))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReportSubscriber(this))
        );
    }
}
