/*
 * Wraps a single QaDetailBean in a BaseResponse and parcels it as one nested Parcelable after the
 * base fields.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetQaDetailResponse extends BaseResponse {

    private QaDetailBean data;

    public GetQaDetailResponse() {
    }

    public QaDetailBean getData() {
        return data;
    }

    public void setData(QaDetailBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name before the object's own data. A null data field is
        // written as a null marker and restored as null.
        dest.writeParcelable(this.data, flags);
    }

    protected GetQaDetailResponse(Parcel in) {
        super(in);
        // The class loader of QaDetailBean is passed so that the stored class name can be resolved
        // when the object is rebuilt.
        this.data = in.readParcelable(QaDetailBean.class.getClassLoader());
    }

    public static final Creator<GetQaDetailResponse> CREATOR = new Creator<GetQaDetailResponse>() {
        @Override
        public GetQaDetailResponse createFromParcel(Parcel source) {
            return new GetQaDetailResponse(source);
        }

        @Override
        public GetQaDetailResponse[] newArray(int size) {
            return new GetQaDetailResponse[size];
        }
    };
}
