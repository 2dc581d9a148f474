/*
 * Wraps one Baidu LocationClient: the constructor applies a default option asking for address
 * details, listeners are attached and detached through it, and start and stop drive location
 * updates.
 */
package com.zenrolia.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位的封装，由App创建一个，发帖页借它取得所在城市和区县
 */
public class LocationHelper {

    private final LocationClient client;
    /**
     * Built lazily once and then reused; callers get the same object, so changes to it alter the
     * default.
     */
    private LocationClientOption defaultOption;

    public LocationHelper(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultOption());
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * Changes only the client's option; getDefaultOption still returns the cached default, so
     * passing that back here restores it.
     */
    public void setOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /** 默认需要地址(城市、区县) */
    public LocationClientOption getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setIsNeedAddress(true);
        }
        return defaultOption;
    }

    /**
     * Reads the option from the client, which may differ from the default after setOption.
     */
    public LocationClientOption getOption() {
        return client.getLocOption();
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
