/*
 * Holds the single Retrofit instance, built at class load from BASE_URL with Gson for bodies and
 * RxJava Observables for results. getService turns any endpoint interface into a callable proxy.
 */
package com.zenrolia.net.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Client {

    // 系统属性zenrolia.api.url / zenrolia.image.url可指向别的服务器（如本机的替身服务器）；
    // 登录、注册、改密码的请求带着账号和密码，默认走HTTPS
    public static final String BASE_URL = System.getProperty("zenrolia.api.url", "https://203.0.113.10:8080/");
    /**
     * Unlike BASE_URL, IMAGE_URL is not final, and the Retrofit instance does not use it.
     */
    public static  String IMAGE_URL = System.getProperty("zenrolia.image.url", "http://203.0.113.10:80/");

    public static final Retrofit REQUEST = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(BASE_URL)
            .build();

    public static <T> T getService(Class<T> clz) {
        return REQUEST.create(clz);
    }

}
