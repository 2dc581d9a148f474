/*
 * Retrofit declaration of the post endpoints. When created through Client.getService, each method
 * POSTs its argument as a JSON body via the Gson converter. It returns an Observable that sends
 * the request only when subscribed.
 */
package com.zenrolia.net.api;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ArticleService {

    /**
     * Create, collect, praise, comment, read and delete all return only the common BaseResponse
     * status.
     */
    @POST("/post/create")
    Observable<BaseResponse> add(@Body ArticleServiceBean.AddReq req);

    /**
     * The three personal lists share MyReq. Like the category list and detail queries, they decode
     * into QueryResp.
     */
    @POST("/post/queryMyCollection")
    Observable<ArticleServiceBean.QueryResp> myCollection(@Body ArticleServiceBean.MyReq req);

    @POST("/post/queryMyPublish")
    Observable<ArticleServiceBean.QueryResp> myPublish(@Body ArticleServiceBean.MyReq req);

    @POST("/post/queryMyqQuestion")
    Observable<ArticleServiceBean.QueryResp> myQuestion(@Body ArticleServiceBean.MyReq req);

    @POST("/post/collection")
    Observable<BaseResponse> collect(@Body ArticleServiceBean.CollectReq req);

    @POST("/post/praise")
    Observable<BaseResponse> praise(@Body ArticleServiceBean.PraiseReq req);

    @POST("/post/queryByCid")
    Observable<ArticleServiceBean.QueryResp> queryList(@Body ArticleServiceBean.QueryReq req);

    @POST("/post/queryByPostid")
    Observable<ArticleServiceBean.QueryResp> queryDetail(@Body ArticleServiceBean.QueryDetailReq req);

    @POST("/post/comment")
    Observable<BaseResponse> comment(@Body ArticleServiceBean.CommentReq req);

    @POST("/post/read")
    Observable<BaseResponse> read(@Body ArticleServiceBean.ReadReq req);

    @POST("/post/delete")
    Observable<BaseResponse> delete(@Body ArticleServiceBean.DeleteReq req);
}
