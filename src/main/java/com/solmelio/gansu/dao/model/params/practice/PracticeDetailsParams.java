package com.solmelio.gansu.dao.model.params.practice;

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

    public PracticeDetailsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PracticeDetailsParams(Parcel in) {
        super(in);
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
