/*
 * Adds an int type filter to the list parameters of the parent class, for building an exam-list
 * request and for passing through a Parcel. The type entry goes into the inherited map before the
 * parent getMap runs, and the parcel appends type after the parent's fields.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.PublicCloudListCommonParams;

import java.util.HashMap;

public class ExamListParams extends PublicCloudListCommonParams {

    private int type;

    public ExamListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Put before super.getMap(), so if the parent writes a type key too, the parent's value is
        // the one kept.
        map.put("type", String.valueOf(type));
        super.getMap();
        return map;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    protected ExamListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExamListParams> CREATOR = new Parcelable.Creator<ExamListParams>() {
        @Override
        public ExamListParams createFromParcel(Parcel source) {
            return new ExamListParams(source);
        }

        @Override
        public ExamListParams[] newArray(int size) {
            return new ExamListParams[size];
        }
    };
}
