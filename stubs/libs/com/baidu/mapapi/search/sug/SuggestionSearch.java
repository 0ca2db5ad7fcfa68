// Stand-in for the Baidu Location / Map SDK (com.baidu.lbsyun:BaiduMapSDK_*, LocationSDK). The real
// SDK is native code talking to Baidu's servers and the device's GPS: not available here. This one
// hands on to the host's own services: LocationManager's last known fix and Geocoder's addresses
// (HostGeocoder).
package com.baidu.mapapi.search.sug;

import android.location.Address;

import com.baidu.mapapi.HostGeocoder;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

/**
 * Suggestion search: answers the host Geocoder's addresses for the keyword as suggestions (key, district
 * and point); with none it answers NETWORK_ERROR with no suggestions.
 */
public class SuggestionSearch {

    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (mListener == null) return false;
        HostGeocoder.find(option.getKeyword(), 0, 0, addresses -> {
            if (mListener == null) return;
            SuggestionResult result = new SuggestionResult();
            if (addresses.isEmpty()) {
                result.error = SearchResult.ERRORNO.NETWORK_ERROR;
            } else {
                result.suggestionList = new ArrayList<>();
                for (Address a : addresses) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = a.getFeatureName();
                    info.district = a.getSubLocality();
                    info.pt = new LatLng(a.getLatitude(), a.getLongitude());
                    result.suggestionList.add(info);
                }
            }
            mListener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
