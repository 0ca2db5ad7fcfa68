/*
 * Element type of MyInstituteResponse with no fields. It writes nothing into a parcel and reads
 * nothing back, so each instance rebuilt through CREATOR is a fresh empty object.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class InstituteBean implements Parcelable {

    public InstituteBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected InstituteBean(Parcel in) {
    }

    public static final Creator<InstituteBean> CREATOR = new Creator<InstituteBean>() {
        @Override
        public InstituteBean createFromParcel(Parcel source) {
            return new InstituteBean(source);
        }

        @Override
        public InstituteBean[] newArray(int size) {
            return new InstituteBean[size];
        }
    };
}
