/*
 * Shared by the kick and cancel-kick requests; it holds only the base request parameters and lets
 * them pass as a Parcelable without adding state.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of kickMember (mpapi/api/mp/showlive/lm/kickMember), cancelKickMember
 * (mpapi/api/mp/showlive/lm/kickMemberCancel).
 */
public class KickMemberParams extends BaseParam {

    public KickMemberParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class alone decides what is written.
        super.writeToParcel(dest, flags);
    }

    protected KickMemberParams(Parcel in) {
        // Reads back exactly what the base write produced, in the same order.
        super(in);
    }

    public static final Parcelable.Creator<KickMemberParams> CREATOR = new Parcelable.Creator<KickMemberParams>() {
        @Override
        public KickMemberParams createFromParcel(Parcel source) {
            return new KickMemberParams(source);
        }

        @Override
        public KickMemberParams[] newArray(int size) {
            // Returns a new array of the given size with every slot null.
            return new KickMemberParams[size];
        }
    };
}
