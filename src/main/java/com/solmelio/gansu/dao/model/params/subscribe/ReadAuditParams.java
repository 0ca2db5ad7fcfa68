/*
 * Holds one id for a read-audit request, sends it as the "id" map entry and keeps it across Parcel
 * round trips.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of readAudit (mpapi/api/mp/media/readAudit).
 */
public class ReadAuditParams extends BaseParam {
    private String id;

    public ReadAuditParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("id", id);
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
        dest.writeString(this.id);
    }

    protected ReadAuditParams(Parcel in) {
        // Reads base state and then id, which mirrors the write order in writeToParcel.
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<ReadAuditParams> CREATOR = new Parcelable.Creator<ReadAuditParams>() {
        @Override
        public ReadAuditParams createFromParcel(Parcel source) {
            return new ReadAuditParams(source);
        }

        @Override
        public ReadAuditParams[] newArray(int size) {
            return new ReadAuditParams[size];
        }
    };
}
