// Stand-in for the Baidu Location / Map SDK (com.baidu.lbsyun:BaiduMapSDK_*, LocationSDK). The real
// SDK is native code talking to Baidu's servers and the device's GPS: not available here. It gives no
// location: listeners get a failed/empty result.
package com.baidu.mapapi.search.sug;

/** Place-name suggestion request. */
public class SuggestionSearchOption {
    private String mKeyword;
    private String mCity;
    private boolean mCityLimit;

    public SuggestionSearchOption keyword(String keyword) { mKeyword = keyword; return this; }
    public SuggestionSearchOption city(String city) { mCity = city; return this; }
    public SuggestionSearchOption citylimit(boolean limit) { mCityLimit = limit; return this; }
    public String getKeyword() { return mKeyword; }
    public String getCity() { return mCity; }
}
