/*
 * Request type with no fields beyond BaseParam; its Parcel form is exactly the base class's,
 * written by super.writeToParcel and read back by super(in).
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of muteUsers (mpapi/api/mp/showlive/shutUpUsers).
 */
public class CanCommentParams extends BaseParam {

    public CanCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CanCommentParams(Parcel in) {
        super(in);
    }

    /**
     * A CREATOR of its own keeps the runtime type CanCommentParams when the object is rebuilt from
     * a Parcel.
     */
    public static final Parcelable.Creator<CanCommentParams> CREATOR = new Parcelable.Creator<CanCommentParams>() {
        @Override
        public CanCommentParams createFromParcel(Parcel source) {
            return new CanCommentParams(source);
        }

        @Override
        public CanCommentParams[] newArray(int size) {
            return new CanCommentParams[size];
        }
    };
}
