/*
 * Wraps a single StreetBean as the info field of a BaseResponse and parcels it after the parent's
 * fields.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class SpecifyStreetResponse extends BaseResponse {
    private StreetBean info;

    public SpecifyStreetResponse() {
    }

    public StreetBean getInfo() {
        return info;
    }

    public void setInfo(StreetBean info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name of info ahead of its fields. A null info is stored
        // as a null name and read back as null.
        dest.writeParcelable(this.info, flags);
    }

    protected SpecifyStreetResponse(Parcel in) {
        super(in);
        // StreetBean's class loader lets readParcelable resolve the stored class name and rebuild
        // the object through StreetBean.CREATOR.
        this.info = in.readParcelable(StreetBean.class.getClassLoader());
    }

    public static final Creator<SpecifyStreetResponse> CREATOR = new Creator<SpecifyStreetResponse>() {
        @Override
        public SpecifyStreetResponse createFromParcel(Parcel source) {
            return new SpecifyStreetResponse(source);
        }

        @Override
        public SpecifyStreetResponse[] newArray(int size) {
            return new SpecifyStreetResponse[size];
        }
    };
}
