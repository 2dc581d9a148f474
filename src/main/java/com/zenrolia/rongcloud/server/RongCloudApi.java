package com.zenrolia.rongcloud.server;

import com.sea_monster.e.ApiCallback;
import com.sea_monster.e.a_2;
import com.zenrolia.config.ApiConfig;

import java.net.URI;

/**
 * 融云应用服务器的接口
 */
public class RongCloudApi {

    public static final String BASE_URL = ApiConfig.HOST + "rongcloud/";

    /** 请求的认证头 */
    public final String authType = "Basic";

    public class RongCloudRequest<T> extends a_2<T> {
        public RongCloudRequest(URI uri, ApiCallback<T> callback) {
            super(uri, callback);
        }
    }
}
