/*
 * Holds no state of its own beyond BaseParam; writeToParcel and the Parcel constructor forward to
 * the base class, so its parceled layout is BaseParam's.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of fansJoinAvRoom (mpapi/api/mp/showlive/lm/fansJoinAvRoom).
 */
public class FansJoinAVRoomParams extends BaseParam {

    public FansJoinAVRoomParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected FansJoinAVRoomParams(Parcel in) {
        super(in);
    }

    /**
     * Returns FansJoinAVRoomParams instances, so code that unparcels it gets the subclass type
     * back; newArray yields arrays of nulls.
     */
    public static final Parcelable.Creator<FansJoinAVRoomParams> CREATOR = new Parcelable.Creator<FansJoinAVRoomParams>() {
        @Override
        public FansJoinAVRoomParams createFromParcel(Parcel source) {
            return new FansJoinAVRoomParams(source);
        }

        @Override
        public FansJoinAVRoomParams[] newArray(int size) {
            return new FansJoinAVRoomParams[size];
        }
    };
}
