/*
 * Builds the parameters for public-cloud requests and signs them. getMap fills the shared map with
 * platform, timestamp, appKey, devId and an optional versionName. It then computes a signature
 * over the map's values and stores it under "signature". Subclasses must put their own keys before
 * calling super.getMap(), or the signature will not cover them.
 */
package com.solmelio.gansu.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 公有云请求基础参数
 */
@SuppressLint("ParcelCreator")
public class PublicCloudBaseParam implements Parcelable {

    protected HashMap<String, String> map;
    protected String siteId;
    protected long currentTimeMillis;
    protected String versionName;
    protected String platform;
    protected String appId;

    private boolean isAddTime = true;

    public PublicCloudBaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getAppTheme().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
    }

    /**
     * Appended to the signed values before hashing. createSignature may replace it.
     */
    protected String salt = "YOUR_SIGN_SALT";

    /**
     * 生成签名
     */
    private String createSignature(HashMap<String, String> map) {
        // When salt differs from its preset text, it is replaced by an MD5 computed from appId.
        // That makes the result depend on appId at the time of signing.
        if (!TextUtils.equals(salt, "YOUR_SIGN_SALT")) {
            salt = SignUtils.md5(appId + "YOUR_SECRET_KEY");
        }
        List<String> array = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // A repeated getMap call finds the previous signature still in the shared map.
            // Skipping it keeps the new signature dependent only on the other values.
            if (!TextUtils.equals(entry.getKey(), "signature")) {          //注意这个signature一定要排除
                if (!TextUtils.isEmpty(map.get(entry.getKey()))) {
                    array.add(map.get(entry.getKey()));
                }
            }
        }
        array.add(salt);
        // Sorting makes the signed string independent of HashMap iteration order.
        Collections.sort(array);
        StringBuffer toSign = new StringBuffer();
        for (String anArray : array) {
            toSign.append(anArray);
        }
        return SignUtils.md5(toSign.toString());
    }

    public String getAppId() {
        return appId;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        // An empty appId falls back to a preset value, which is stored in the field, so getAppId
        // returns it from then on.
        if (TextUtils.isEmpty(appId)) {
            appId = "YOUR_APP_ID";
        }
        map.put("platform", "android");
        long m = currentTimeMillis;
        // Same rule as the common parameters: -1 omits the timestamp, 0 uses the current time, and
        // any other value is sent as stored.
        if (m != -1) {
            map.put("timestamp", Long.toString(m == 0 ? System.currentTimeMillis() : m));
        }
        map.put("appKey", appId);
        map.put("devId", DeviceIdUtils.getDeviceId());
        if (!TextUtils.isEmpty(versionName)) {
            map.put("versionName", versionName);
        }
        // Runs last, after every key is in place, so each value put before this line is covered by
        // the signature.
        map.put("signature", createSignature(map));
        return map;
    }

    /**
     * Returns a new map that holds only the non-null entries of the freshly signed map.
     */
    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> resultMap = new HashMap<>();
        HashMap<String, String> originMap = getMap();
        for (String key : originMap.keySet()) {
            if (getMap().get(key) != null) {
                resultMap.put(key, originMap.get(key));
            }
        }
        return resultMap;
    }

    public String getSiteId() {
        return siteId;
    }

    public boolean isAddTime() {
        return isAddTime;
    }

    public void setAddTime(boolean addTime) {
        isAddTime = addTime;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.map);
        dest.writeString(this.siteId);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
        dest.writeByte(this.isAddTime ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them.
     */
    protected PublicCloudBaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.isAddTime = in.readByte() != 0;
    }
}
