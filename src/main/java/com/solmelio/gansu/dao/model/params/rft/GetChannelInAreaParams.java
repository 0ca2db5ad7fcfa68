/*
 * Carries a single channel type as a request parameter and through Android Parcels, writing the
 * base fields before its own int.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetChannelInAreaParams extends BaseParam {

    private int type;//频道类型

    public GetChannelInAreaParams() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The type entry is put before the base method runs, and the base result is returned, so
        // "type" is only included if super.getMap() returns the same inherited map.
        map.put("type", String.valueOf(type));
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
    }

    /**
     * Reads only the type int, so the source must already sit past the base class data.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
    }

    protected GetChannelInAreaParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<GetChannelInAreaParams> CREATOR = new Parcelable.Creator<GetChannelInAreaParams>() {
        @Override
        public GetChannelInAreaParams createFromParcel(Parcel source) {
            return new GetChannelInAreaParams(source);
        }

        @Override
        public GetChannelInAreaParams[] newArray(int size) {
            return new GetChannelInAreaParams[size];
        }
    };
}
