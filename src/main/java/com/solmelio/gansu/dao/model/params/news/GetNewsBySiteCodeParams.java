/*
 * Extends the list-parameter base with a channel code and a site code, both sent in the request
 * map, plus two flags, pullRefresh and requestStickyNews, that live only on the object and its
 * parcel and never reach the map.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getSiteChannelListByCode
 * (contentapi/api/content/getSiteChannelListByCode).
 */
public class GetNewsBySiteCodeParams extends BaseListParam {

    private String channelCode;
    private String siteCode;
    /**
     * Has a getter but no setter here, so it stays false unless restored from a parcel.
     */
    private boolean pullRefresh;
    private boolean requestStickyNews;

    public GetNewsBySiteCodeParams() {
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public boolean isPullRefresh() {
        return pullRefresh;
    }

    public boolean isRequestStickyNews() {
        return requestStickyNews;
    }

    public void setRequestStickyNews(boolean requestStickyNews) {
        this.requestStickyNews = requestStickyNews;
    }

    /**
     * Only the two code strings are put; neither boolean flag goes into the request map.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("channelCode", channelCode);
        map.put("siteCode", siteCode);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false; for example
     * requestStickyNews true becomes byte 1, and the constructor's readByte() != 0 turns it back
     * into true. Write and read order must stay identical.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelCode);
        dest.writeString(this.siteCode);
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requestStickyNews ? (byte) 1 : (byte) 0);
    }

    protected GetNewsBySiteCodeParams(Parcel in) {
        super(in);
        this.channelCode = in.readString();
        this.siteCode = in.readString();
        this.pullRefresh = in.readByte() != 0;
        this.requestStickyNews = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GetNewsBySiteCodeParams> CREATOR = new Parcelable.Creator<GetNewsBySiteCodeParams>() {
        @Override
        public GetNewsBySiteCodeParams createFromParcel(Parcel source) {
            return new GetNewsBySiteCodeParams(source);
        }

        @Override
        public GetNewsBySiteCodeParams[] newArray(int size) {
            return new GetNewsBySiteCodeParams[size];
        }
    };
}
