// Stand-in for the Baidu Location / Map SDK (com.baidu.lbsyun:BaiduMapSDK_*, LocationSDK). The real
// SDK is native code talking to Baidu's servers and the device's GPS: not available here. It gives no
// location: listeners get a failed/empty result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A point of interest. */
public class PoiInfo {
    public String name;
    public String uid;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;

    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLocation() { return location; }
}
