/*
 * Retrofit endpoints for accounts. Login and register decode their own response types, and query
 * fetches users by a QueryReq. Update, password change and logout return only the common status.
 */
package com.zenrolia.net.api;

import com.zenrolia.net.bean.BaseRequest;
import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.UserServiceBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface UserService {

    @POST("/user/login")
    Observable<UserServiceBean.LoginResp> login(@Body UserServiceBean.LoginReq req);

    @POST("/user/regist")
    Observable<UserServiceBean.RegisterResp> register(@Body UserServiceBean.RegisterReq req);

    /**
     * update sends the UserBean itself as the body rather than a request wrapper.
     */
    @POST("/user/update")
    Observable<BaseResponse> update(@Body UserServiceBean.UserBean userBean);

    @POST("/user/changePwd")
    Observable<BaseResponse> changePwd(@Body UserServiceBean.ChangePwdReq req);

    /**
     * SettingActivity calls this with a freshly constructed BaseRequest.
     */
    @POST("/user/loginout")
    Observable<BaseResponse> logout(@Body BaseRequest req);

    @POST("/user/queryByIds")
    Observable<UserServiceBean.QueryResp> query(@Body UserServiceBean.QueryReq req);
}
