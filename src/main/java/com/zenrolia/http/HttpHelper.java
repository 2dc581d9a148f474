/*
 * Adds request as one more name for HttpRequest's map-based send, so the same POST with uid and
 * token and the same handler messages apply.
 */
package com.zenrolia.http;

import android.content.Context;
import android.os.Handler;

import com.zenrolia.net.HttpRequest;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * HttpRequest under the name that some screens use.
 */
public class HttpHelper<T> extends HttpRequest<T> {

    public HttpHelper(Context context, Handler handler, int what) {
        super(context, handler, what);
    }

    public void request(String url, Map<String, String> params, Type type) {
        send(url, params, type);
    }
}
