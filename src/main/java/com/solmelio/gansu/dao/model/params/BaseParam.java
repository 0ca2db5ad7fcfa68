/*
 * Builds the shared key-value parameters sent with requests and carries them across Android
 * Parcels. The constructor fixes siteId and a creation timestamp. getMap then fills one reused
 * HashMap with the site, platform, app version, timestamp, device id, the cached user id when
 * present, and apiSign. Subclasses call super.getMap() and add their own keys to the same map, so
 * callers receive the shared field rather than a copy.
 */
package com.solmelio.gansu.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;

import java.util.HashMap;

/**
 * @Description: 请求基础参数
 */
@SuppressLint("ParcelCreator")
public class BaseParam implements Parcelable {

    /**
     * Shared with subclasses and refilled on each getMap call. Keys written by earlier calls stay
     * in it unless a later call overwrites them.
     */
    protected HashMap<String, String> map;
    protected String siteId;
    /**
     * Set at construction. In getMap, -1 and 0 have special meanings.
     */
    protected long currentTimeMillis;
    protected String versionName;
    protected String platform;
    private boolean isAddTime = true;

    public BaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getAppTheme().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
    }


    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        map.put("siteId", siteId);
        map.put("platform", "android");
        map.put("versionName", ScreenUtils2.getVersionName(AppContext.getContext()));
        // A value of -1 leaves currentTimeMillis out of the map. A value of 0 sends the time of
        // this call. Any other value is sent as stored, so 42 goes out as "42".
        long m = currentTimeMillis;
        if (m != -1) {
            map.put("currentTimeMillis", Long.toString(m == 0 ? System.currentTimeMillis() : m));
        }
        map.put("appId", DeviceIdUtils.getDeviceId());
        // The user is read from the local cache on every call. If the bean is null or its id is
        // empty, no userId is put, and any userId from an earlier call stays in the map.
        UserInfoBean bean = new LocalCacheRepository(AppContext.getContext()).getUserInfo();
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            map.put("userId", bean.getId());
        }

        map.put("apiSign", AppThemeInstance.getInstance().getAppTheme().getApiSign());
        return map;
    }


    /**
     * Returns a new map that holds only the entries whose value is not null, so callers get a
     * separate map without null values.
     */
    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> resultMap = new HashMap<>();
        for (String key : getMap().keySet()) {
            if (getMap().get(key) != null) {
                resultMap.put(key, getMap().get(key));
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
     * Restores the fields in the order writeToParcel wrote them. The map comes back as the
     * serialized HashMap.
     */
    protected BaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.isAddTime = in.readByte() != 0;
    }
}
