/*
 * Wraps a list of InstituteBean items together with the shared response fields for parceling.
 * InstituteBean writes no fields, so each element costs only the presence marker that
 * writeTypedList adds, and the rebuilt list keeps the original count and null positions.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class MyInstituteResponse extends BaseResponse {
    /**
     * Null stays null through a parcel round trip.
     */
    private List<InstituteBean> list;

    public MyInstituteResponse() {
    }

    public List<InstituteBean> getList() {
        return list;
    }

    public void setList(List<InstituteBean> list) {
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

    protected MyInstituteResponse(Parcel in) {
        super(in);
        // Must come after super(in) because writeToParcel writes the base part before the list.
        this.list = in.createTypedArrayList(InstituteBean.CREATOR);
    }

    public static final Creator<MyInstituteResponse> CREATOR = new Creator<MyInstituteResponse>() {
        @Override
        public MyInstituteResponse createFromParcel(Parcel source) {
            return new MyInstituteResponse(source);
        }

        @Override
        public MyInstituteResponse[] newArray(int size) {
            return new MyInstituteResponse[size];
        }
    };
}
