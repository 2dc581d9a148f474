/*
 * Retrofit endpoints for categories: query takes a single QueryReq and queryBatch takes a
 * QueryBatchReq, and both decode into the same QueryResp type.
 */
package com.zenrolia.net.api;

import com.zenrolia.net.bean.CategoryServiceBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CategoryService {

    @POST("/category/query")
    Observable<CategoryServiceBean.QueryResp> query(@Body CategoryServiceBean.QueryReq req);

    @POST("/category/queryBatch")
    Observable<CategoryServiceBean.QueryResp> queryBatch(@Body CategoryServiceBean.QueryBatchReq req);
}
