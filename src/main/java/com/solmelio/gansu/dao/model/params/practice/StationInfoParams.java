package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of queryPracticeSiteInfosByInstituteId
 * (nacpcapi/api/organization/queryPracticeSiteInfosByInstituteId), queryInstituteAffiliated
 * (nacpcapi/api/organization/queryInstituteAffiliated), queryInstituteById
 * (nacpcapi/api/organization/queryInstituteById).
 */
public class StationInfoParams extends BaseParam {

    public StationInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected StationInfoParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<StationInfoParams> CREATOR = new Parcelable.Creator<StationInfoParams>() {
        @Override
        public StationInfoParams createFromParcel(Parcel source) {
            return new StationInfoParams(source);
        }

        @Override
        public StationInfoParams[] newArray(int size) {
            return new StationInfoParams[size];
        }
    };
}
