/*
 * Sends one id string on top of the base parameters. getMap calls the base first and then puts the
 * id key into the inherited map. The Parcel pair writes and reads the id right after the base
 * state, and a getter and setter expose it.
 */
package com.solmelio.gansu.dao.model.params.practice;

import java.util.HashMap;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of queryProductActivityResourceInfoById
 * (nacpcapi/api/organization/queryProductActivityResourceInfoById), queryPlaceInfoById
 * (nacpcapi/api/organization/queryPlaceInfoById), queryVolunteerTeamById
 * (nacpcapi/api/organization/queryVolunteerTeamInfoById).
 */
public class PracticeDetailsParams extends BaseParam {
    private String id;

    public PracticeDetailsParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Placed after super.getMap(), so this id replaces any id the base might have put. If
        // setId was never called, the value is null.
        map.put("id", id);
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

    protected PracticeDetailsParams(Parcel in) {
        super(in);
        // readString gives back null when a null id was written, so an unset id stays null after a
        // Parcel round trip.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<PracticeDetailsParams> CREATOR = new Parcelable.Creator<PracticeDetailsParams>() {
        @Override
        public PracticeDetailsParams createFromParcel(Parcel source) {
            return new PracticeDetailsParams(source);
        }

        @Override
        public PracticeDetailsParams[] newArray(int size) {
            return new PracticeDetailsParams[size];
        }
    };
}
