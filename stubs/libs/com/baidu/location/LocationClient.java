// Stand-in for the Baidu Location / Map SDK (com.baidu.lbsyun:BaiduMapSDK_*, LocationSDK). The real
// SDK is native code talking to Baidu's servers and the device's GPS: not available here. This one
// hands on to the host's own services: LocationManager's last known fix and Geocoder's addresses
// (HostGeocoder).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.HostGeocoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client. start()/restart()/requestLocation() deliver one BDLocation to each registered
 * listener: the host's last known fix (GPS, else network) with the Geocoder's first address for it,
 * or, with no fix, a failure (TypeCriteriaException: no usable position source).
 */
public class LocationClient {

    private static boolean sAgreePrivacy;

    private final Context mContext;
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context;
        HostGeocoder.get(context);
    }

    public LocationClient(Context context, LocationClientOption option) {
        this(context);
        if (option != null) mOption = option;
    }

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        deliver();
    }

    public void restart() {
        mStarted = true;
        deliver();
    }

    public int requestLocation() {
        if (!mStarted) return 1;
        deliver();
        return 0;
    }

    public void stop() {
        mStarted = false;
    }

    private void deliver() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) return;
                BDLocation location = new BDLocation();
                Location fix = lastKnownFix();
                if (fix == null) {
                    location.setLocType(BDLocation.TypeCriteriaException);
                    location.setLocTypeDescription("location service not available");
                    dispatch(location);
                    return;
                }
                location.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                        ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
                location.setLatitude(fix.getLatitude());
                location.setLongitude(fix.getLongitude());
                location.setRadius(fix.getAccuracy());
                HostGeocoder.find(null, fix.getLatitude(), fix.getLongitude(), addresses -> {
                    if (!addresses.isEmpty()) location.setAddress(addresses.get(0));
                    dispatch(location);
                });
            }
        });
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) mContext.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            // no location permission: no fix
            return null;
        }
    }

    private void dispatch(BDLocation location) {
        if (!mStarted) return;
        for (BDAbstractLocationListener l : new ArrayList<>(mListeners)) {
            l.onReceiveLocation(location);
        }
    }
}
