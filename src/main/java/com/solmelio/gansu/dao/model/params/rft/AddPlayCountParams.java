/*
 * Carries one vodId for a play-count request and adds it to the inherited request map. It passes
 * the vodId between Android components as a Parcelable, with base data written and read before it.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of addPlayCount (rftapi/api/rft/addPlayCount).
 */
public class AddPlayCountParams extends BaseParam {

    private String vodId;

    public AddPlayCountParams() {
    }

    /**
     * There is no getter; the value is only read back through getMap and the parcel.
     */
    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This is put before super.getMap(), so if the base method writes a "vodId" key, that
        // value replaces this one. An unset vodId is stored as null.
        map.put("vodId", vodId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.vodId);
    }

    protected AddPlayCountParams(Parcel in) {
        super(in);
        this.vodId = in.readString();
    }

    public static final Parcelable.Creator<AddPlayCountParams> CREATOR = new Parcelable.Creator<AddPlayCountParams>() {
        @Override
        public AddPlayCountParams createFromParcel(Parcel source) {
            return new AddPlayCountParams(source);
        }

        @Override
        public AddPlayCountParams[] newArray(int size) {
            return new AddPlayCountParams[size];
        }
    };
}
