/*
 * The second stage of a post with images: inside flatMap it turns the image upload response into
 * the article-add request. The paths the server returned are combined with the title and content
 * held by UploadSubscriber and with the activity's chosen category and address. The resulting
 * Observable replaces the upload result downstream.
 */
package com.zenrolia.module.community;

import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ImageServiceBean;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class ArticleAddFunc implements Func1 {

    final UploadSubscriber upload;

    ArticleAddFunc(UploadSubscriber upload) {
        this.upload = upload;
    }

    @Override
    public Object call(Object responseObj) {
        return addArticle((ImageServiceBean.PostImgResp) responseObj);
    }

    public Observable<BaseResponse> addArticle(ImageServiceBean.PostImgResp respBody) {
        List<String> paths = respBody.getPath();
        return Client.getService(ArticleService.class)
                .add(new ArticleServiceBean.AddReq(upload.title, upload.content,
                        upload.activity.category.getCategoryId(), upload.activity.address, paths));
    }
}
