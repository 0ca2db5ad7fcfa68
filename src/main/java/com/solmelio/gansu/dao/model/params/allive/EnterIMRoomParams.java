/*
 * Request type that adds nothing to BaseParam; both Parcel directions go through the base class,
 * so the Parcel holds only the base fields.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of enterImRoom (mpapi/api/mp/showlive/intoImRoom).
 */
public class EnterIMRoomParams extends BaseParam {

    public EnterIMRoomParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keeping this as the only write keeps it in step with the single super(in) read.
        super.writeToParcel(dest, flags);
    }

    protected EnterIMRoomParams(Parcel in) {
        super(in);
    }

    /**
     * Parcel needs this CREATOR to rebuild this exact subclass.
     */
    public static final Parcelable.Creator<EnterIMRoomParams> CREATOR = new Parcelable.Creator<EnterIMRoomParams>() {
        @Override
        public EnterIMRoomParams createFromParcel(Parcel source) {
            return new EnterIMRoomParams(source);
        }

        @Override
        public EnterIMRoomParams[] newArray(int size) {
            return new EnterIMRoomParams[size];
        }
    };
}
