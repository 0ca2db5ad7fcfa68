/*
 * Adds a programId to the paging request of BaseListParam. It exposes the programId through the
 * request map and writes it to the parcel after the base data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getProgramVodList (rftapi/api/rft/getProgramVodList).
 */
public class VodProgramListParams extends BaseListParam {

    private String programId;

    public VodProgramListParams() {
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This is put before super.getMap(), so a "programId" entry written by the base method
        // would replace this value. An unset id is stored as null.
        map.put("programId", programId);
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
        dest.writeString(this.programId);
    }

    /**
     * Reads programId only after super(in) has consumed the base data, matching the write order.
     */
    protected VodProgramListParams(Parcel in) {
        super(in);
        this.programId = in.readString();
    }

    public static final Parcelable.Creator<VodProgramListParams> CREATOR = new Parcelable.Creator<VodProgramListParams>() {
        @Override
        public VodProgramListParams createFromParcel(Parcel source) {
            return new VodProgramListParams(source);
        }

        @Override
        public VodProgramListParams[] newArray(int size) {
            return new VodProgramListParams[size];
        }
    };
}
