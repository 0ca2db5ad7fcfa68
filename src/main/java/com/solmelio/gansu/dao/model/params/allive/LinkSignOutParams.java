/*
 * Wraps the base request parameters for leaving an AV room and makes them Parcelable; with no
 * fields of its own, both parcel directions defer to BaseParam.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of signOutAvRoom (mpapi/api/mp/showlive/lm/signOut).
 */
public class LinkSignOutParams extends BaseParam {

    public LinkSignOutParams() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LinkSignOutParams(Parcel in) {
        super(in);
    }

    /**
     * Required public static field that Android reads to recreate this exact type from a parcel.
     */
    public static final Parcelable.Creator<LinkSignOutParams> CREATOR = new Parcelable.Creator<LinkSignOutParams>() {
        @Override
        public LinkSignOutParams createFromParcel(Parcel source) {
            return new LinkSignOutParams(source);
        }

        @Override
        public LinkSignOutParams[] newArray(int size) {
            return new LinkSignOutParams[size];
        }
    };
}
