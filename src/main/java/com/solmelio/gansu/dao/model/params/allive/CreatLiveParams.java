package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of createLive (mpapi/api/mp/showlive/createShowLive).
 */
public class CreatLiveParams extends BaseParam {

    public CreatLiveParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CreatLiveParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CreatLiveParams> CREATOR = new Parcelable.Creator<CreatLiveParams>() {
        @Override
        public CreatLiveParams createFromParcel(Parcel source) {
            return new CreatLiveParams(source);
        }

        @Override
        public CreatLiveParams[] newArray(int size) {
            return new CreatLiveParams[size];
        }
    };
}
