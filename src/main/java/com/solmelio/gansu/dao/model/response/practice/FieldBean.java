/*
 * Holds one FieldBean entry with four String fields and the int dayLimit, and writes them into a
 * Parcel after the base response fields. BaseListResponse and StationInfoResponse rebuild their
 * entries through CREATOR. The Parcel constructor reads the same five values in the same order
 * that writeToParcel writes them, so changing one side without the other shifts every later read.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class FieldBean extends BaseResponse {
    private String id;
    private String name;
    private String address;
    private String intro;
    /**
     * Primitive, so it is 0 until set and is never null after a parcel round trip.
     */
    private int dayLimit;

    public FieldBean() {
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

    public int getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Any of these Strings may be null; writeString records the null and readString returns it
        // as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.intro);
        dest.writeInt(this.dayLimit);
    }

    protected FieldBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.intro = in.readString();
        // The final read must be an int to match the final write, or the parcel position is off
        // for anything that follows this bean.
        this.dayLimit = in.readInt();
    }

    public static final Creator<FieldBean> CREATOR = new Creator<FieldBean>() {
        @Override
        public FieldBean createFromParcel(Parcel source) {
            return new FieldBean(source);
        }

        @Override
        public FieldBean[] newArray(int size) {
            return new FieldBean[size];
        }
    };
}
