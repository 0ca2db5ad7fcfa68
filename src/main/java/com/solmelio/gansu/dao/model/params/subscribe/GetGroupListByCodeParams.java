/*
 * Has no fields or map entries of its own; requests built from it carry only what the base class
 * supplies, and its Parcel support passes straight through to the base class. The separate type
 * still needs its own CREATOR so that an instance read back from a Parcel keeps this class.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getGroupListByCode (mpapi/api/mp/media/getGroupListByCode).
 */
public class GetGroupListByCodeParams extends BaseParam {

    public GetGroupListByCodeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Only super(in) is called; this class wrote nothing of its own, so there is nothing more to
     * read.
     */
    protected GetGroupListByCodeParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetGroupListByCodeParams> CREATOR = new Parcelable.Creator<GetGroupListByCodeParams>() {
        @Override
        public GetGroupListByCodeParams createFromParcel(Parcel source) {
            return new GetGroupListByCodeParams(source);
        }

        @Override
        public GetGroupListByCodeParams[] newArray(int size) {
            return new GetGroupListByCodeParams[size];
        }
    };
}
