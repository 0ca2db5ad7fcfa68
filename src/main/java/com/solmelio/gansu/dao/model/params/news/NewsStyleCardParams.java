/*
 * Gathers settings for a style-card request: site code, version and channel id go into the request
 * map, while the style-card JSON path and the pullRefresh flag stay on the object and its parcel.
 * The site code has a getter but no setter here, so it is null unless restored from a parcel.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getStyleCardList (contentapi/api/sharechannel/getStyleCardList),
 * fetchRootPage6 (/), getStyleCardListByChannelId
 * (contentapi/api/content/getStyleCardListByChannelIdV2).
 */
public class NewsStyleCardParams extends BaseParam {

    private String siteCode;
    private String styleCardJsonPath;
    /**
     * Sent as text, so the default 0 goes out as "0" even when setVersion was never called.
     */
    private int version;
    private boolean pullRefresh;
    private String channelId;

    public NewsStyleCardParams() {
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isPullRefresh() {
        return pullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Puts three keys before the base runs; version becomes its decimal string, for example 12
     * becomes "12", and unset strings are kept as null values.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("siteCode", siteCode);
        map.put("version", String.valueOf(version));
        map.put("channelId", channelId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes site code, JSON path, version, the flag as one byte, then channel id; the parcel
     * constructor reads in exactly this order, so a change to one needs the same change to the
     * other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.siteCode);
        dest.writeString(this.styleCardJsonPath);
        dest.writeInt(this.version);
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
        dest.writeString(this.channelId);
    }

    protected NewsStyleCardParams(Parcel in) {
        super(in);
        this.siteCode = in.readString();
        this.styleCardJsonPath = in.readString();
        this.version = in.readInt();
        this.pullRefresh = in.readByte() != 0;
        this.channelId = in.readString();
    }

    public static final Parcelable.Creator<NewsStyleCardParams> CREATOR = new Parcelable.Creator<NewsStyleCardParams>() {
        @Override
        public NewsStyleCardParams createFromParcel(Parcel source) {
            return new NewsStyleCardParams(source);
        }

        @Override
        public NewsStyleCardParams[] newArray(int size) {
            return new NewsStyleCardParams[size];
        }
    };
}
