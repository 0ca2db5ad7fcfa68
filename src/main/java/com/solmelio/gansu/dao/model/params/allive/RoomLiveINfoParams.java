/*
 * Wraps the base request parameters for an AV room's living-info query as a Parcelable; with no
 * fields of its own, its parcel layout equals BaseParam's.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getAvRoomInfo (mpapi/api/mp/showlive/getAvRoomLivingInfo).
 */
public class RoomLiveINfoParams extends BaseParam {

    public RoomLiveINfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written beyond the base fields.
        super.writeToParcel(dest, flags);
    }

    protected RoomLiveINfoParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RoomLiveINfoParams> CREATOR = new Parcelable.Creator<RoomLiveINfoParams>() {
        @Override
        public RoomLiveINfoParams createFromParcel(Parcel source) {
            return new RoomLiveINfoParams(source);
        }

        @Override
        public RoomLiveINfoParams[] newArray(int size) {
            // Returns a null-filled array for the caller to populate.
            return new RoomLiveINfoParams[size];
        }
    };
}
