/*
 * Wraps one program id, exposed as the "programId" request parameter and carried through Android
 * Parcels after the base class fields.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class RTFProgramInfoParams extends BaseParam {

    private String programId;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public RTFProgramInfoParams() {
    }

    public String getProgramId() {
        return programId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries are filled first and the return value is dropped; programId then goes into
        // the inherited map, which is returned, replacing any base value with the same key.
        super.getMap();
        map.put("programId", programId);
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
     * Reads the base part through super(in) before the program id, matching the write order.
     */
    protected RTFProgramInfoParams(Parcel in) {
        super(in);
        this.programId = in.readString();
    }

    public static final Parcelable.Creator<RTFProgramInfoParams> CREATOR = new Parcelable.Creator<RTFProgramInfoParams>() {
        @Override
        public RTFProgramInfoParams createFromParcel(Parcel source) {
            return new RTFProgramInfoParams(source);
        }

        @Override
        public RTFProgramInfoParams[] newArray(int size) {
            return new RTFProgramInfoParams[size];
        }
    };
}
