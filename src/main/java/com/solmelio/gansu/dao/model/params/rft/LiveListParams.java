/*
 * Carries an int type for the request. It writes the type as text into the inherited request map
 * and as an int into the parcel, after the base data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of isChoiceProgramCategory (rftapi/api/rft/isChoiceProgramCategory),
 * getLiveList.
 */
public class LiveListParams extends BaseParam {

    /**
     * Defaults to 0; with no setType call the map receives "0".
     */
    private int type;

    public LiveListParams() {
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This is put before super.getMap(), so if the base method writes a "type" key, that value
        // wins.
        map.put("type", String.valueOf(type));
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
        dest.writeInt(this.type);
    }

    /**
     * readInt must follow super(in), since writeToParcel writes the type only after the base data.
     */
    protected LiveListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<LiveListParams> CREATOR = new Parcelable.Creator<LiveListParams>() {
        @Override
        public LiveListParams createFromParcel(Parcel source) {
            return new LiveListParams(source);
        }

        @Override
        public LiveListParams[] newArray(int size) {
            return new LiveListParams[size];
        }
    };
}
