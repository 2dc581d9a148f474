package com.zenrolia.net.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Client {

    public static final String BASE_URL = "http://203.0.113.10:8080/";
    public static  String IMAGE_URL = "http://203.0.113.10:80/";

    public static final Retrofit REQUEST = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(BASE_URL)
            .build();

    public static <T> T getService(Class<T> clz) {
        return REQUEST.create(clz);
    }

}
