/*
 * Drives a post with images: it receives the map of multipart image parts, uploads them, then
 * chains the article-add request through ArticleAddFunc. It holds the activity, title, content and
 * progress dialog that ArticleAddFunc, UploadErrorAction and AddArticleSubscriber read. Network
 * work runs on the io scheduler, results arrive on the main thread, and the subscription is
 * registered with the activity.
 */
package com.zenrolia.module.community;

import android.app.ProgressDialog;

import okhttp3.RequestBody;

import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.ImageService;
import com.zenrolia.util.ToastUtils;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class UploadSubscriber extends Subscriber {

    final PostActivity activity;
    final String title;
    final String content;
    final ProgressDialog progressDialog;

    UploadSubscriber(PostActivity activity, String title, String content, ProgressDialog progressDialog) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(activity);
        progressDialog.dismiss();
    }

    @Override
    public void onNext(Object mapR) {
        upload((Map<String, RequestBody>) mapR);
    }

    public void upload(Map<String, RequestBody> map) {
        activity.addSubscription(Client.getService(ImageService.class).uploadPostImg(map)
                .flatMap(new ArticleAddFunc(this))
                .doOnError(new UploadErrorAction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddArticleSubscriber(this)));
    }
}
