/*
 * Holds the base URL for RongCloud app-server calls and a request type bound to an instance of
 * this API.
 */
package com.zenrolia.rongcloud.server;

import com.sea_monster.network.ApiCallback;
import com.sea_monster.network.AbstractHttpRequest;
import com.zenrolia.config.ApiConfig;

import java.net.URI;

/**
 * 融云应用服务器的接口
 */
public class RongCloudApi {

    /**
     * The segment is appended directly to ApiConfig.HOST with no separator added.
     */
    public static final String BASE_URL = ApiConfig.HOST + "rongcloud/";

    /** 请求的认证头 */
    public final String authType = "Basic";

    /**
     * An inner, non-static class, so creating one needs a RongCloudApi instance, for example
     * api.new RongCloudRequest<>(uri, callback).
     */
    public class RongCloudRequest<T> extends AbstractHttpRequest<T> {
        public RongCloudRequest(URI uri, ApiCallback<T> callback) {
            super(uri, callback);
        }
    }
}
