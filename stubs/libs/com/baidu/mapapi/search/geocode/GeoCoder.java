// Stand-in for the Baidu Location / Map SDK (com.baidu.lbsyun:BaiduMapSDK_*, LocationSDK). The real
// SDK is native code talking to Baidu's servers and the device's GPS: not available here. This one
// hands on to the host's own services: LocationManager's last known fix and Geocoder's addresses
// (HostGeocoder).
package com.baidu.mapapi.search.geocode;

import android.location.Address;

import com.baidu.mapapi.HostGeocoder;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

/**
 * Geocoder: a reverse geocode answers the host Geocoder's addresses for the point, each one a POI, the
 * first also the result's address; with none it answers NETWORK_ERROR with no address and no POIs.
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (mListener == null) return false;
        final LatLng point = option.getLocation();
        HostGeocoder.find(null, point.latitude, point.longitude, addresses -> {
            if (mListener == null) return;
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            if (addresses.isEmpty()) {
                result.error = SearchResult.ERRORNO.NETWORK_ERROR;
            } else {
                result.address = addresses.get(0).getAddressLine(0);
                result.location = point;
                result.poiList = new ArrayList<>();
                for (Address a : addresses) {
                    PoiInfo poi = new PoiInfo();
                    poi.name = a.getFeatureName();
                    poi.address = a.getAddressLine(0);
                    poi.location = new LatLng(a.getLatitude(), a.getLongitude());
                    result.poiList.add(poi);
                }
            }
            mListener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
