/*
 * Retrofit endpoint that POSTs a banner query as a JSON body and emits the decoded QueryResp.
 */
package com.zenrolia.net.api;

import com.zenrolia.net.bean.BannerServiceBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface BannerService {

    @POST("/banner/query")
    Observable<BannerServiceBean.QueryResp> query(@Body BannerServiceBean.QueryReq req);

}
