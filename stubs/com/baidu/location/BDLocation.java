/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by the registry): one
 * location fix. Only a fix given by the setting zenrolia.location exists (see LocationClient).
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    public static final int TypeServerError = 4;
    public static final int TypeNetWorkException = 5;
    public static final int TypeCriteriaException = 6;

    int locType = TypeNetWorkLocation;
    String time;
    double latitude;
    double longitude;
    String city;
    String district;
    String street;

    public int getLocType() {
        return locType;
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0;
    }

    public String getCountryCode() {
        return "0";
    }

    public String getCountry() {
        return "中国";
    }

    public String getCityCode() {
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return getCountry() + city + district + (street == null ? "" : street);
    }

    public String getLocationDescribe() {
        return null;
    }

    public float getDirection() {
        return 0;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }

    public float getSpeed() {
        return 0;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }
}
