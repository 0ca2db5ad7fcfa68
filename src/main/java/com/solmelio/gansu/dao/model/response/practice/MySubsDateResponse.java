/*
 * Carries a list of date strings, fullDates, together with the shared response fields. It moves
 * the list across parcels with the string-list helpers rather than the typed-list helpers, because
 * the elements are plain Strings with no CREATOR.
 */
package com.solmelio.gansu.dao.model.response.practice;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MySubsDateResponse extends BaseResponse {
    /**
     * Null comes back as null, and null elements inside the list also come back as null.
     */
    private List<String> fullDates;

    public MySubsDateResponse() {
    }

    public List<String> getFullDates() {
        return fullDates;
    }

    public void setFullDates(List<String> fullDates) {
        this.fullDates = fullDates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.fullDates);
    }

    protected MySubsDateResponse(Parcel in) {
        super(in);
        // When the written list was not null, this builds a new ArrayList, so later edits to the
        // original list do not show up here.
        this.fullDates = in.createStringArrayList();
    }

    public static final Creator<MySubsDateResponse> CREATOR = new Creator<MySubsDateResponse>() {
        @Override
        public MySubsDateResponse createFromParcel(Parcel source) {
            return new MySubsDateResponse(source);
        }

        @Override
        public MySubsDateResponse[] newArray(int size) {
            return new MySubsDateResponse[size];
        }
    };
}
