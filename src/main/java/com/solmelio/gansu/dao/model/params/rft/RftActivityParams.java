/*
 * Describes one page of an activity list request for a channel and type, and turns it into string
 * request parameters or an Android Parcel. pageNum and pageSize select the page; the Parcel keeps
 * the order base fields, channelId, type, pageNum, pageSize.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 获取活动列表
 *
 */
public class RftActivityParams extends BaseParam {
    private String channelId;
    private int type;
    private int pageNum;//	是	int	第几页
    private int pageSize;//	是	int	每页大小

    public RftActivityParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        // type 为 0 时传空字符串
        map.put("type", type == 0 ? "" : String.valueOf(type));
        // Paging values are sent as set, with no range check, so unset paging sends "0" for both.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeInt(this.type);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    /**
     * Reads the base fields through super(in), then the four own fields in writeToParcel order;
     * this class has no separate readFromParcel.
     */
    protected RftActivityParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.type = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<RftActivityParams> CREATOR = new Parcelable.Creator<RftActivityParams>() {
        @Override
        public RftActivityParams createFromParcel(Parcel source) {
            return new RftActivityParams(source);
        }

        @Override
        public RftActivityParams[] newArray(int size) {
            return new RftActivityParams[size];
        }
    };
}
