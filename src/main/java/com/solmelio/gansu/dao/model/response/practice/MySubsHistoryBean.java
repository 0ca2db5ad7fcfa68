/*
 * Describes one history record with an id, a base id and base name, a date string and a people
 * count, and writes them into a Parcel after the shared response fields. It is the element type of
 * MySubsHistoryResponse, which rebuilds each entry through CREATOR. The Parcel constructor reads
 * the fields in the same order that writeToParcel writes them.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MySubsHistoryBean extends BaseResponse {
    private String id;
    private String baseId;
    private String baseName;
    /**
     * Kept as a String; this class does no parsing or format check on it.
     */
    private String date;
    /**
     * Defaults to 0 when unset.
     */
    private int peopleNum;

    public MySubsHistoryBean() {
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

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.baseId);
        dest.writeString(this.baseName);
        dest.writeString(this.date);
        // peopleNum is written last as an int, so the constructor must read it last with readInt.
        // A Parcel stores no field names and is read strictly by position.
        dest.writeInt(this.peopleNum);
    }

    protected MySubsHistoryBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.baseId = in.readString();
        this.baseName = in.readString();
        this.date = in.readString();
        this.peopleNum = in.readInt();
    }

    public static final Creator<MySubsHistoryBean> CREATOR = new Creator<MySubsHistoryBean>() {
        @Override
        public MySubsHistoryBean createFromParcel(Parcel source) {
            return new MySubsHistoryBean(source);
        }

        @Override
        public MySubsHistoryBean[] newArray(int size) {
            return new MySubsHistoryBean[size];
        }
    };
}
