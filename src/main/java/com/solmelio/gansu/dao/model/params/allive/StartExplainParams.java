/*
 * Carries no fields of its own, so both endpoints named in the class comment receive only the
 * parameters BaseParam supplies, and every override below passes straight through to the
 * superclass.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of startShopLive (mpapi/api/liveShop/startLive), stopShopLive
 * (mpapi/api/liveShop/stopLive).
 */
public class StartExplainParams extends BaseParam {

    public StartExplainParams() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected StartExplainParams(Parcel in) {
        super(in);
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances; createFromParcel goes
     * through the protected constructor, which reads back exactly what writeToParcel wrote.
     */
    public static final Parcelable.Creator<StartExplainParams> CREATOR = new Parcelable.Creator<StartExplainParams>() {
        @Override
        public StartExplainParams createFromParcel(Parcel source) {
            return new StartExplainParams(source);
        }

        @Override
        public StartExplainParams[] newArray(int size) {
            return new StartExplainParams[size];
        }
    };
}
