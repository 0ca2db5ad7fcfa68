/*
 * Wraps the base parameters for the online-fans request as a Parcelable with no added state, so
 * both directions of parcelling defer to BaseParam.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getOnlineFans (mpapi/api/mp/showlive/getOnlineFans).
 */
public class OnlineFansParams extends BaseParam {

    public OnlineFansParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Anything appended later must be read after super(in) in matching order.
        super.writeToParcel(dest, flags);
    }

    protected OnlineFansParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<OnlineFansParams> CREATOR = new Parcelable.Creator<OnlineFansParams>() {
        @Override
        public OnlineFansParams createFromParcel(Parcel source) {
            return new OnlineFansParams(source);
        }

        // Returns null-filled storage for the unparcelling caller.
        @Override
        public OnlineFansParams[] newArray(int size) {
            return new OnlineFansParams[size];
        }
    };
}
