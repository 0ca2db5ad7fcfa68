// Stand-in for the Baidu Location / Map SDK (com.baidu.lbsyun:BaiduMapSDK_*, LocationSDK). The real
// SDK is native code talking to Baidu's servers and the device's GPS: not available here. This one
// hands on to the host's own services: LocationManager's last known fix and Geocoder's addresses
// (HostGeocoder).
package com.baidu.location;

/** One location result: a fix with the address found for it, or a failure (no position, no address). */
public class BDLocation {
    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeCacheLocation = 65;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeNone;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private float direction = -1;
    private String addrStr;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String province;
    private String country;
    private String countryCode;
    private String streetNumber;
    private String locTypeDescription;

    public BDLocation() {
    }

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public String getAddrStr() { return addrStr; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getProvince() { return province; }
    public String getLocTypeDescription() { return locTypeDescription; }
    public void setLocTypeDescription(String d) { this.locTypeDescription = d; }
    public String getCountry() { return country; }
    public String getCountryCode() { return countryCode; }
    public String getStreetNumber() { return streetNumber; }

    /** Takes the address fields the app reads from the host's address for this fix. */
    void setAddress(android.location.Address address) {
        addrStr = address.getAddressLine(0);
        city = address.getLocality();
        district = address.getSubLocality();
        street = address.getThoroughfare();
        province = address.getAdminArea();
    }
}
