/*
 * Retrofit endpoint that POSTs a SendReq to the identify-code send path and yields only the common
 * status response.
 */
package com.zenrolia.net.api;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.CodeServiceBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CodeService {

    @POST("/identifyCode/send")
    Observable<BaseResponse> send(@Body CodeServiceBean.SendReq req);
}
