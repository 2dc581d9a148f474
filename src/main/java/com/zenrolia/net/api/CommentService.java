/*
 * Retrofit endpoints for comments: create returns its own AddResp rather than the bare status,
 * query returns a QueryResp, and delete returns only the common BaseResponse.
 */
package com.zenrolia.net.api;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.CommentServiceBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CommentService {

    @POST("/comment/create")
    Observable<CommentServiceBean.AddResp> add(@Body CommentServiceBean.AddReq req);

    @POST("/comment/query")
    Observable<CommentServiceBean.QueryResp> query(@Body CommentServiceBean.QueryReq req);

    @POST("/comment/delete")
    Observable<BaseResponse> delete(@Body CommentServiceBean.DeleteReq req);

}
