/*
 * Requests the contents of a channel, optionally filtered by a keyword and a color, on top of the
 * list parameters of its base class. getMap takes the base entries first and then adds each of
 * channelCode, keyword, channelId and color only when it is non-empty. version is parceled but not
 * added to the map. Parceling writes the four strings and then the long after the base fields, and
 * the Parcel constructor reads them in that order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

public class GetChannelAllContentsParams extends BaseListParam {

    /**
     * These three fields are public, so callers can assign them directly as well as through the
     * setters. getMap reads whatever they hold at the moment it is called.
     */
    public String channelCode;// 频道code
    public String keyword;// 搜索内容
    public String channelId;// 频道Id
    private String color;// 颜色属性
    private long version;// 版本

    public GetChannelAllContentsParams() {
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getColor() {
        return color;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * If keyword is "news" and everything else is null, the result is the base entries plus
     * keyword=news. TextUtils.isEmpty skips both null and "" values.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(channelCode)) {
            map.put("channelCode", channelCode);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextUtils.isEmpty(color)) {
            map.put("color", color);
        }
        return map;
    }

    public long getVersion() {
        return version;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
        dest.writeString(this.channelCode);
        dest.writeString(this.keyword);
        dest.writeString(this.channelId);
        dest.writeString(this.color);
        // version is the last value written, so the Parcel constructor must read it last with
        // readLong.
        dest.writeLong(this.version);
    }

    protected GetChannelAllContentsParams(Parcel in) {
        super(in);
        this.channelCode = in.readString();
        this.keyword = in.readString();
        this.channelId = in.readString();
        this.color = in.readString();
        this.version = in.readLong();
    }

    public static final Parcelable.Creator<GetChannelAllContentsParams> CREATOR = new Parcelable.Creator<GetChannelAllContentsParams>() {
        @Override
        public GetChannelAllContentsParams createFromParcel(Parcel source) {
            return new GetChannelAllContentsParams(source);
        }

        @Override
        public GetChannelAllContentsParams[] newArray(int size) {
            return new GetChannelAllContentsParams[size];
        }
    };
}
