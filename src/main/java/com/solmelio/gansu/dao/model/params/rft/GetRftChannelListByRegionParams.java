/*
 * Packs a region-based channel query (channel type, area id and level) into string request
 * parameters and into an Android Parcel. Parcel data is written as base fields, then type, areaId
 * and level, and is read back in that same order.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 获取地理位置相关频道
 */
public class GetRftChannelListByRegionParams extends BaseParam {

    private int type;//频道类型
    private String areaId;//查询的id
    private int level;

    public GetRftChannelListByRegionParams() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Entries are put before super.getMap() runs and its result is returned; the ints go out
        // as decimal strings, so unset ones send "0", while an unset areaId is put as null.
        map.put("type", String.valueOf(type));
        map.put("areaId", areaId);
        map.put("level", String.valueOf(level));
        return super.getMap();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.areaId);
        dest.writeInt(this.level);
    }

    /**
     * Reads the three own fields only, so the source must already be past the base class data.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.areaId = source.readString();
        this.level = source.readInt();
    }

    /**
     * The read order here must mirror writeToParcel; a mismatch shifts every later field.
     */
    protected GetRftChannelListByRegionParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.areaId = in.readString();
        this.level = in.readInt();
    }

    public static final Parcelable.Creator<GetRftChannelListByRegionParams> CREATOR = new Parcelable.Creator<GetRftChannelListByRegionParams>() {
        @Override
        public GetRftChannelListByRegionParams createFromParcel(Parcel source) {
            return new GetRftChannelListByRegionParams(source);
        }

        @Override
        public GetRftChannelListByRegionParams[] newArray(int size) {
            return new GetRftChannelListByRegionParams[size];
        }
    };
}
