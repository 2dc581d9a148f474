/*
 * Retrofit endpoint that POSTs a ReportReq as a JSON body and emits only the common BaseResponse
 * status.
 */
package com.zenrolia.net.api;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ReportServiceBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ReportService {

    @POST("/tsreport/create")
    Observable<BaseResponse> report(@Body ReportServiceBean.ReportReq req);

}
