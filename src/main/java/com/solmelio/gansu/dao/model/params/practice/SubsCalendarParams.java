/*
 * Collects the fields of a reservation request: id, baseId, date, peopleNum and userId. It turns
 * them into string pairs for the request map or writes them into a Parcel. getMap converts the one
 * int field with String.valueOf, while the Parcel stores it as a raw int. writeToParcel and the
 * Parcel constructor follow one fixed order: base data, id, baseId, date, peopleNum, userId.
 */
package com.solmelio.gansu.dao.model.params.practice;

import java.util.HashMap;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of addReservation (nacpcapi/api/base/addReservation), editReservation
 * (nacpcapi/api/base/editReservation).
 */
public class SubsCalendarParams extends BaseParam {
    private String id;
    private String baseId;
    /**
     * Kept as a plain string and sent as set; no format is checked here.
     */
    private String date;
    /**
     * Defaults to 0 if never set, and the map then sends "0".
     */
    private int peopleNum;
    private String userId;

    public SubsCalendarParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        map.put("baseId", baseId);
        map.put("date", date);
        // String.valueOf turns the int into its decimal text, so peopleNum 3 becomes "3". Unlike
        // the string fields, this value can never be null.
        map.put("peopleNum", String.valueOf(peopleNum));
        map.put("userId", userId);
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
        dest.writeString(this.baseId);
        dest.writeString(this.date);
        // This writeInt must line up with readInt in the constructor. Adding a field on one side
        // but not the other shifts every later value.
        dest.writeInt(this.peopleNum);
        dest.writeString(this.userId);
    }

    protected SubsCalendarParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.baseId = in.readString();
        this.date = in.readString();
        this.peopleNum = in.readInt();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<SubsCalendarParams> CREATOR = new Parcelable.Creator<SubsCalendarParams>() {
        @Override
        public SubsCalendarParams createFromParcel(Parcel source) {
            return new SubsCalendarParams(source);
        }

        @Override
        public SubsCalendarParams[] newArray(int size) {
            return new SubsCalendarParams[size];
        }
    };
}
