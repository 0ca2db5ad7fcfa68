/*
 * Holds the four strings of an enrolment request: id, userId, name and phone. getMap lets the base
 * populate the inherited map first and then adds the four keys. The Parcel pair writes and reads
 * them in declaration order after the base state. None of the setters checks its input, so empty
 * or null values pass straight through.
 */
package com.solmelio.gansu.dao.model.params.practice;

import java.util.HashMap;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of signUpActivityById (nacpcapi/api/activity/signUpActivityById).
 */
public class EnrollParam extends BaseParam {
    private String id;
    private String userId;
    private String name;
    private String phone;

    public EnrollParam() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Unset fields are stored as null values under their keys rather than being left out of
        // the map.
        map.put("id", id);
        map.put("userId", userId);
        map.put("name", name);
        map.put("phone", phone);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order id, userId, name, phone must match the reads in EnrollParam(Parcel). Inserting
        // a field in only one of the two places shifts every later string.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
    }

    protected EnrollParam(Parcel in) {
        super(in);
        this.id = in.readString();
        this.userId = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<EnrollParam> CREATOR = new Parcelable.Creator<EnrollParam>() {
        @Override
        public EnrollParam createFromParcel(Parcel source) {
            return new EnrollParam(source);
        }

        @Override
        public EnrollParam[] newArray(int size) {
            return new EnrollParam[size];
        }
    };
}
