// Stand-in for the Baidu Location / Map SDK (com.baidu.lbsyun:BaiduMapSDK_*, LocationSDK). The real
// SDK is native code talking to Baidu's servers and the device's GPS: not available here. This one
// hands on to the host's own services: LocationManager's last known fix and Geocoder's addresses
// (HostGeocoder).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** Reverse geocoding result: address and nearby POIs. */
public class ReverseGeoCodeResult extends SearchResult {
    String address;
    LatLng location;
    List<PoiInfo> poiList;

    public String getAddress() { return address; }
    public LatLng getLocation() { return location; }
    public List<PoiInfo> getPoiList() { return poiList; }
}
