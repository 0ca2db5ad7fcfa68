/*
 * A plain Parcelable record for one street: an id, a name, a plateId, a boolean flag named from,
 * and coordinates held as strings. writeToParcel writes the six fields in declaration order, and
 * the protected constructor reads them in that same order. No parent class state comes first.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

public class StreetBean implements Parcelable {
    private String id;
    private boolean from;
    private String name;
    private String plateId;
    /**
     * The coordinates stay as strings, and nothing here parses them or checks their range. An
     * unparsable value passes through parceling unchanged.
     */
    private String longitude;
    private String latitude;

    public StreetBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFrom() {
        return from;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // The from flag travels as a single byte: true writes 1 and false writes 0.
        dest.writeByte(this.from ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.plateId);
        dest.writeString(this.longitude);
        // latitude is written last, so it must also be the last value read in the Parcel
        // constructor.
        dest.writeString(this.latitude);
    }

    protected StreetBean(Parcel in) {
        this.id = in.readString();
        // Any nonzero byte reads as true, so a 1 written above restores true and a 0 restores
        // false.
        this.from = in.readByte() != 0;
        this.name = in.readString();
        this.plateId = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    public static final Creator<StreetBean> CREATOR = new Creator<StreetBean>() {
        @Override
        public StreetBean createFromParcel(Parcel source) {
            return new StreetBean(source);
        }

        @Override
        public StreetBean[] newArray(int size) {
            return new StreetBean[size];
        }
    };
}
