/*
 * Carries a list of FieldBean entries along with the shared response fields and moves them across
 * Android parcels. writeToParcel and the Parcel constructor must stay in step: base fields first,
 * then the list, which is read back with FieldBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.practice;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class BaseListResponse extends BaseResponse {
    /**
     * May be null. A null list comes back from a parcel as null, and an empty list comes back as
     * an empty ArrayList.
     */
    private List<FieldBean> list;

    public BaseListResponse() {
    }

    public List<FieldBean> getList() {
        return list;
    }

    public void setList(List<FieldBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected BaseListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(FieldBean.CREATOR);
    }

    /**
     * The platform looks this field up by the exact name CREATOR to rebuild instances of this
     * subtype.
     */
    public static final Creator<BaseListResponse> CREATOR = new Creator<BaseListResponse>() {
        @Override
        public BaseListResponse createFromParcel(Parcel source) {
            return new BaseListResponse(source);
        }

        @Override
        public BaseListResponse[] newArray(int size) {
            return new BaseListResponse[size];
        }
    };
}
