/*
 * Stand-in for the sea_monster network library (bundled with RongCloud IMKit 2.x, not served): an
 * HTTP request with its parser, its authorisation header and the callback that gets its outcome on
 * the main thread.
 */
package com.sea_monster.network;

import android.os.Handler;
import android.os.Looper;

import com.sea_monster.exception.BaseException;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Scanner;

public class AbstractHttpRequest<T> {
    private final URI uri;
    private final ApiCallback<T> callback;
    private ResponseParser<T> parser;
    private String authorization;

    public AbstractHttpRequest(URI uri, ApiCallback<T> callback) {
        this.uri = uri;
        this.callback = callback;
    }

    /** 设置解析器和认证头，返回自己 */
    public AbstractHttpRequest<T> setParser(ResponseParser<T> parser, String authorization) {
        this.parser = parser;
        this.authorization = authorization;
        return this;
    }

    /** 发送请求(在调用线程上)，结果交给主线程上的回调 */
    public void run() {
        final Handler main = new Handler(Looper.getMainLooper());
        try {
            HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            OutputStream out = connection.getOutputStream();
            out.close();
            InputStream in = connection.getInputStream();
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            final T result = parser.parse(scanner.hasNext() ? scanner.next() : "");
            in.close();
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(AbstractHttpRequest.this, result);
                }
            });
        } catch (final Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(AbstractHttpRequest.this, new BaseException(e.getMessage(), e));
                }
            });
        }
    }
}
