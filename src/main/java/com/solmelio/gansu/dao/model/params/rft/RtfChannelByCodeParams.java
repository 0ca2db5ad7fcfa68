/*
 * Builds a paged channel query by code, channel type and an optional keyword, either as string
 * request parameters or as an Android Parcel. The keyword is the only parameter that may be left
 * out: it is sent only when non-empty, while the Parcel always carries it last, possibly as null.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class RtfChannelByCodeParams extends BaseParam {

    private int pageNum;//	是	int	第几页
    private int pageSize;//	是	int	每页大小
    private String code;
    private int channelType;//频道类型
    private String keyword;


    public RtfChannelByCodeParams() {
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
        // Unlike the sibling classes, this assigns the base result back to the map field, so the
        // entries below go into whichever map the base method returns.
        map = super.getMap();
        map.put("code", code);
        // The ints are sent as decimal strings, so unset channelType, pageNum and pageSize each go
        // out as "0".
        map.put("channelType", String.valueOf(channelType));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // TextUtils.isEmpty is true for both null and "", so in either case no keyword entry is
        // put, rather than an empty value being sent.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeInt(this.channelType);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
    }

    /**
     * The read order must match writeToParcel: base fields, code, channelType, pageNum, pageSize,
     * then keyword.
     */
    protected RtfChannelByCodeParams(Parcel in) {
        super(in);
        this.code = in.readString();
        this.channelType = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<RtfChannelByCodeParams> CREATOR = new Parcelable.Creator<RtfChannelByCodeParams>() {
        @Override
        public RtfChannelByCodeParams createFromParcel(Parcel source) {
            return new RtfChannelByCodeParams(source);
        }

        @Override
        public RtfChannelByCodeParams[] newArray(int size) {
            return new RtfChannelByCodeParams[size];
        }
    };
}
