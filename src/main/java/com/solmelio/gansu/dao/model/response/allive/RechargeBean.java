/*
 * A Parcelable holder for a single String id, written and read as one string, so a null id
 * survives the round trip as null.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeBean implements Parcelable {
    private String id;

    public RechargeBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    /**
     * Reads the only value the writer emits; a new field has to be added at the same position in
     * both this constructor and writeToParcel.
     */
    protected RechargeBean(Parcel in) {
        this.id = in.readString();
    }

    public static final Creator<RechargeBean> CREATOR = new Creator<RechargeBean>() {
        @Override
        public RechargeBean createFromParcel(Parcel source) {
            return new RechargeBean(source);
        }

        @Override
        public RechargeBean[] newArray(int size) {
            return new RechargeBean[size];
        }
    };
}
