// Stand-in for the Baidu Location / Map SDK (com.baidu.lbsyun:BaiduMapSDK_*, LocationSDK). The real
// SDK is native code talking to Baidu's servers and the device's GPS: not available here. It gives no
// location: listeners get a failed/empty result.
package com.baidu.mapapi.map;

/** The map controller: keeps the camera and location state it is given; draws no tiles. */
public class BaiduMap {

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private MapStatus mStatus = new MapStatus.Builder().build();
    private OnMapStatusChangeListener mListener;
    private boolean mMyLocationEnabled;
    private MyLocationConfiguration mConfiguration;
    private MyLocationData mLocationData;

    BaiduMap() {
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus.Builder b = new MapStatus.Builder()
                .target(update.target != null ? update.target : mStatus.target)
                .zoom(update.zoom != null ? update.zoom : mStatus.zoom);
        mStatus = b.build();
        if (mListener != null) {
            mListener.onMapStatusChangeStart(mStatus);
            mListener.onMapStatusChangeStart(mStatus, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            mListener.onMapStatusChange(mStatus);
            mListener.onMapStatusChangeFinish(mStatus);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }
}
