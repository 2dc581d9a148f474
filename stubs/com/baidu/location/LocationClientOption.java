/*
 * Stand-in for the Baidu location SDK (com.baidu.location): what a location request asks for.
 */
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
