package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of givePraise (nacpcapi/api/activity/givePraise), cancelPraise
 * (nacpcapi/api/activity/cancelPraise).
 */
public class PraiseParams extends BaseParam {

    public PraiseParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PraiseParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PraiseParams> CREATOR = new Parcelable.Creator<PraiseParams>() {
        @Override
        public PraiseParams createFromParcel(Parcel source) {
            return new PraiseParams(source);
        }

        @Override
        public PraiseParams[] newArray(int size) {
            return new PraiseParams[size];
        }
    };
}
