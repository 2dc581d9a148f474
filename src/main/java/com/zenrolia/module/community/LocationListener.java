/*
 * Receives location fixes from the Baidu location SDK for the post screen. Each fix first resets
 * the activity's address to empty. Unless the fix is missing or a server error, the address is
 * then built from the city followed by the district, and either part is skipped when null. The
 * rest of the callback only assembles a multi-line diagnostic text from the fix's fields, adds
 * extra lines chosen by location type, and writes that text to the log.
 */
package com.zenrolia.module.community;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;

class LocationListener implements BDLocationListener {

    final PostActivity activity;

    LocationListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Cleared first so that a missing or failed fix leaves an empty address rather than the
        // one from an earlier callback.
        activity.address = "";
        if (null == bdLocation || bdLocation.getLocType() == BDLocation.TypeServerError) {
            return;
        }
        // This text goes only to the log; the activity receives nothing except the address lines.
        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");
        sb.append(bdLocation.getTime());
        sb.append("\nerror code : ");
        sb.append(bdLocation.getLocType());
        sb.append("\nlatitude : ");
        sb.append(bdLocation.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(bdLocation.getLongitude());
        sb.append("\nradius : ");
        sb.append(bdLocation.getRadius());
        sb.append("\nCountryCode : ");
        sb.append(bdLocation.getCountryCode());
        sb.append("\nCountry : ");
        sb.append(bdLocation.getCountry());
        sb.append("\ncitycode : ");
        sb.append(bdLocation.getCityCode());
        sb.append("\ncity : ");
        sb.append(bdLocation.getCity());
        // City and district are joined with no separator, so a city "A" and a district "B" give
        // "AB"; a null district leaves just the city.
        activity.address += bdLocation.getCity() == null ? "" : bdLocation.getCity();
        sb.append("\nDistrict : ");
        sb.append(bdLocation.getDistrict());
        activity.address += bdLocation.getDistrict() == null ? "" : bdLocation.getDistrict();
        sb.append("\nStreet : ");
        sb.append(bdLocation.getStreet());
        sb.append("\naddr : ");
        sb.append(bdLocation.getAddrStr());
        sb.append("\nDescribe: ");
        sb.append(bdLocation.getLocationDescribe());// 位置语义化信息
        sb.append("\nDirection(not all devices have value): ");
        sb.append(bdLocation.getDirection());// 方向
        sb.append("\nPoi: ");// POI信息
        // Each POI name is followed by a semicolon; a null or empty list adds nothing after the
        // label.
        if (bdLocation.getPoiList() != null && !bdLocation.getPoiList().isEmpty()) {
            for (int i = 0; i < bdLocation.getPoiList().size(); i++) {
                Poi poi = (Poi) bdLocation.getPoiList().get(i);
                sb.append(poi.getName() + ";");
            }
        }
        // At most one of these branches adds a describe line, and a location type that matches
        // none of them adds no description.
        if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
            sb.append("\nspeed : ");
            sb.append(bdLocation.getSpeed());// 速度
            sb.append("\nsatellite : ");
            sb.append(bdLocation.getSatelliteNumber());// 卫星数目
            sb.append("\nheight : ");
            sb.append(bdLocation.getAltitude());// 海拔高度
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");
        } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
            // 运营商信息
            sb.append("\noperationers : ");
            sb.append(bdLocation.getOperators());
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");
        } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");
        } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
            sb.append("\ndescribe : ");
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append("\ndescribe : ");
            sb.append("网络不同导致定位失败，请检查网络是否通畅");
        } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append("\ndescribe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        }
        Log.i(activity.pageName, sb.toString());
    }
}
