/*
 * Process-wide holder of the last device location obtained through the Baidu location SDK.
 * startLocation replaces any running client with a fresh high-accuracy, address-resolving client
 * that reports bd09ll coordinates to the single shared listener. The listener accepts only network
 * or GPS fixes: it copies the fix into the holder's fields, then stops, unregisters and discards
 * the client. Any other result restarts the client, up to five times, before it gives up the same
 * way. Getters return null or 0 until a fix arrives, and setters let other code overwrite the
 * cached values.
 */
package com.solmelio.gansu.core.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solmelio.gansu.common.util.AppContext;

public class LocationHelper {
    private String address;
    private String cityCode;
    private BDLocation location;
    private String district;
    private double latitude;
    private double longitude;
    /**
     * Counts the restarts spent on unusable results in the current request; startLocation resets
     * it to 0.
     */
    private int restartCount = 0;
    /**
     * Assigned by startLocation and set to null by the listener once a request finishes or gives
     * up.
     */
    public LocationClient locationClient = null;

    /**
     * One listener instance is reused across requests, which is why startLocation can unregister
     * it from the previous client.
     */
    private LocationListener locationListener = new LocationListener();

    public static LocationHelper getInstance() {
        return InstanceHolder.instance;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public BDLocation getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAddress(String str) {
        this.address = str;
    }

    public void setCityCode(String str) {
        this.cityCode = str;
    }

    public void setLatitude(double d) {
        this.latitude = d;
    }

    public void setLocation(BDLocation bDLocation) {
        this.location = bDLocation;
    }

    public void setLongitude(double d) {
        this.longitude = d;
    }


    public void startLocation() {
        try {

            // Declares privacy consent to the SDK before the client below is constructed.
            LocationClient.setAgreePrivacy(true);
            // Stops and detaches an earlier client so a previous request can no longer deliver
            // results to the shared listener.
            if (locationClient != null) {
                locationClient.stop();
                locationClient.unRegisterLocationListener(locationListener);
            }
            restartCount = 0;
            locationClient = new LocationClient(AppContext.getContext());
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setIsNeedAddress(true);
            option.setCoorType("bd09ll");
            option.setOpenGps(true); // 打开gps
            option.setLocationNotify(true);
            option.setIgnoreKillProcess(false);
            option.SetIgnoreCacheException(true);
            // The Wi-Fi cache timeout is 5 * 60 * 1000 = 300000 ms.
            option.setWifiCacheTimeOut(5 * 60 * 1000);  // 5分钟
            option.setEnableSimulateGps(false);
            locationClient.setLocOption(option);
            locationClient.start();

        } catch (Exception e) {

            // Any exception during setup is printed and swallowed. locationClient then keeps
            // whatever value it held when the failure occurred.
            e.printStackTrace();

        }


    }

    private LocationHelper() {

    }

    public void stopLocation() {


    }

    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            // 非网络/GPS定位结果时重试，最多5次
            if (bdLocation.getLocType() != BDLocation.TypeNetWorkLocation &&
                    bdLocation.getLocType() != BDLocation.TypeGpsLocation) {
                // restartCount is reset by each startLocation call, so the five restarts are
                // counted per request.
                if (restartCount < 5) {
                    // Example: after five unusable results restartCount is 5, so the sixth result
                    // goes to the else branch and the client is released.
                    restartCount++;
                    locationClient.restart();
                } else {
                    // Giving up leaves the previously cached location fields untouched.
                    locationClient.stop();
                    locationClient.unRegisterLocationListener(this);
                    if (locationClient != null) {
                        locationClient = null;
                    }
                }
            } else {
                // A good fix overwrites all cached fields together. district joins the district
                // and street strings with no separator.
                location = bdLocation;
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                address = bdLocation.getAddrStr();
                cityCode = bdLocation.getCityCode();
                district = bdLocation.getDistrict() + bdLocation.getStreet();
                // The client is released after one accepted fix, so each startLocation call yields
                // at most one update.
                if (locationClient != null) {
                    locationClient.stop();
                    locationClient.unRegisterLocationListener(this);
                    locationClient = null;
                }
            }
        }

    }


    /**
     * Holder-class idiom: the JVM creates the single instance lazily and thread-safely on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        private static final LocationHelper instance = new LocationHelper();
    }
}
