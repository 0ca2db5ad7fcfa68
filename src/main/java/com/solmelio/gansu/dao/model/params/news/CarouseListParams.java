/*
 * Describes a request for a channel's carousel list. The channel and site identifiers go into the
 * request map, while a json path, a version number and a pull-refresh flag are carried only in the
 * parceled object. getMap asks the base class for its entries first and then adds each identifier
 * only when it is non-empty. Parceling writes the base fields, four strings, a long and a flag
 * byte, and the Parcel constructor must read them back in the same sequence.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class CarouseListParams extends BaseParam {

    private String channelId;
    private String channelCode;// 频道code
    private String siteCode;// 站点code
    private String carouselJsonPath;// 轮播json路径
    /**
     * version is a primitive long, so it is 0 until set.
     */
    private long version;// 版本
    private boolean isPullRefresh;// 是否强制刷新

    public CarouseListParams() {
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * If channelId is "12" and channelCode and siteCode are null, the result holds the base
     * entries plus channelId=12 only. Because these puts follow super.getMap(), they replace any
     * base entries that use the same keys.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextUtils.isEmpty(channelCode)) {
            map.put("channelCode", channelCode);
        }
        if (!TextUtils.isEmpty(siteCode)) {
            map.put("siteCode", siteCode);
        }
        return map;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public long getVersion() {
        return version;
    }

    public boolean isPullRefresh() {
        return isPullRefresh;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPullRefresh(boolean pullRefresh) {
        isPullRefresh = pullRefresh;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.siteCode);
        dest.writeString(this.carouselJsonPath);
        // version is written with writeLong and read with readLong. Changing its type on only one
        // side would misalign the flag byte that follows.
        dest.writeLong(this.version);
        // true is stored as 1 and false as 0. On reading, any nonzero byte becomes true.
        dest.writeByte(this.isPullRefresh ? (byte) 1 : (byte) 0);
    }

    protected CarouseListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.siteCode = in.readString();
        this.carouselJsonPath = in.readString();
        this.version = in.readLong();
        this.isPullRefresh = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild carousel parameters from a Parcel with the protected
     * constructor.
     */
    public static final Parcelable.Creator<CarouseListParams> CREATOR = new Parcelable.Creator<CarouseListParams>() {
        @Override
        public CarouseListParams createFromParcel(Parcel source) {
            return new CarouseListParams(source);
        }

        @Override
        public CarouseListParams[] newArray(int size) {
            return new CarouseListParams[size];
        }
    };
}
