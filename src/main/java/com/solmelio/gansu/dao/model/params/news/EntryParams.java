/*
 * Holds an id and a reason for an entry request. getMap adds both to the inherited map after the
 * base entries, and the Parcelable methods carry both after the base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class EntryParams extends BaseParam {

    private String id;
    private String reason;
    public EntryParams() {
    }

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both keys are always put, so a null id or reason goes in as a null value.
        map.put("id", id);
        map.put("reason", reason);
        return map;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Reads only id and reason from the parcel's current position, without any base fields. It
     * lines up with data from writeToParcel only if the read position is already past the base
     * fields.
     */
    public void readFromParcel(Parcel parcel) {
        this.id = parcel.readString();
        this.reason = parcel.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.reason);
    }

    /**
     * Reads the base fields through super(in) and then id and reason, matching the order in
     * writeToParcel.
     */
    protected EntryParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.reason = in.readString();
    }

    public static final Parcelable.Creator<EntryParams> CREATOR = new Parcelable.Creator<EntryParams>() {
        @Override
        public EntryParams createFromParcel(Parcel source) {
            return new EntryParams(source);
        }

        @Override
        public EntryParams[] newArray(int size) {
            return new EntryParams[size];
        }
    };
}
