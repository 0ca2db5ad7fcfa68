/*
 * Carries no fields beyond BaseParam, so writeToParcel and the Parcel constructor only forward to
 * the base class and the parceled form is the base one.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of createAvRoom (mpapi/api/mp/showlive/lm/createAvRoom).
 */
public class CreateAVRoomParams extends BaseParam {

    /**
     * A new instance holds only what BaseParam's constructor sets.
     */
    public CreateAVRoomParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CreateAVRoomParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilding through this CREATOR returns a CreateAVRoomParams, so the subclass type survives
     * the trip through a Parcel.
     */
    public static final Parcelable.Creator<CreateAVRoomParams> CREATOR = new Parcelable.Creator<CreateAVRoomParams>() {
        @Override
        public CreateAVRoomParams createFromParcel(Parcel source) {
            return new CreateAVRoomParams(source);
        }

        @Override
        public CreateAVRoomParams[] newArray(int size) {
            return new CreateAVRoomParams[size];
        }
    };
}
