/*
 * Describes one station entry with five String fields: id, name, type, address and intro. It
 * writes them into a Parcel after the shared response fields, and StationListResponse rebuilds its
 * list elements through CREATOR. Any of the fields may be null; writeString and readString carry a
 * null through unchanged.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class StationBean extends BaseResponse {
    private String id;
    private String name;
    /**
     * Free text; this class does not check it against any fixed set of values.
     */
    private String type;
    private String address;
    private String intro;

    public StationBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first here, and the Parcel constructor calls super(in) first for the
        // same reason: values are matched by position only.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.address);
        dest.writeString(this.intro);
    }

    protected StationBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.address = in.readString();
        // A field added to writeToParcel needs a read at the same position here.
        this.intro = in.readString();
    }

    public static final Creator<StationBean> CREATOR = new Creator<StationBean>() {
        @Override
        public StationBean createFromParcel(Parcel source) {
            return new StationBean(source);
        }

        @Override
        public StationBean[] newArray(int size) {
            return new StationBean[size];
        }
    };
}
